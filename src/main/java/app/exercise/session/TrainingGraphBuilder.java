/*
 * Builds the session state machine's graph when invoked with a StateMachine.GraphBuilder. It sets
 * Resting over the plan's exercises as the initial state, registers one definition for each
 * ExerciseSessionState subtype and installs a single transition listener. Every binder and the
 * listener receive trainer; the other collaborators go only to the binders or listener that take
 * them. Returns Unit, as the builder lambda requires.
 */
package app.exercise.session;

import app.preferences.MaintenancePreferences;
import app.repository.ExerciseProgressRepository;
import app.repository.RepetitionsHolder;
import app.state.StateSetupFunction;
import com.tinder.StateMachine;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import exercise.SessionPlan;

public final class TrainingGraphBuilder implements Function1 {

    /**
     * Supplies the initial exercise list and is also passed to the Waiting binder and the
     * transition listener.
     */
    public final SessionPlan session;
    public final TrainingResultSaver trainer;
    public final MaintenancePreferences feedback;
    public final ExerciseProgressRepository sound;
    public final RepetitionsHolder timer;
    public final ExerciseRepos navigator;

    public TrainingGraphBuilder(SessionPlan session, TrainingResultSaver trainer, MaintenancePreferences feedback, ExerciseProgressRepository sound, RepetitionsHolder timer, ExerciseRepos navigator) {
        this.session = session;
        this.trainer = trainer;
        this.feedback = feedback;
        this.sound = sound;
        this.timer = timer;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object o) {
        StateMachine.GraphBuilder $this$create = (StateMachine.GraphBuilder) o;
        Intrinsics.checkNotNullParameter($this$create, "$this$create");
        
        // The session starts in Resting, not Idle, holding the plan's exercise list.
        $this$create.initialState(new ExerciseSessionState.Resting(session.exercises));
        
        // Summarized and TerminatedExerciseState get empty definitions, so no binder attaches
        // handlers to them here.
        $this$create.state(
            StateMachine.Matcher.Companion.any(ExerciseSessionState.Summarized.class), 
            definition -> Unit.INSTANCE
        );
        
        $this$create.state(
            StateMachine.Matcher.Companion.any(ExerciseSessionState.TerminatedExerciseState.class), 
            definition -> Unit.INSTANCE
        );
        
        // The same binder classes serve several states with different int arguments:
        // ReadyStateBinder for Ready (0) and Idle (1), RunningStateBinder for Active (0), Prepared
        // (1) and Resting (2).
        $this$create.state(StateMachine.Matcher.Companion.any(ExerciseSessionState.Ready.class), 
            new ReadyStateBinder(trainer, 0));
            
        $this$create.state(StateMachine.Matcher.Companion.any(ExerciseSessionState.Active.class), 
            new RunningStateBinder(trainer, 0));
            
        // Paused is the only state set up through StateSetupFunction and the only one that
        // receives timer.
        $this$create.state(StateMachine.Matcher.Companion.any(ExerciseSessionState.Paused.class), 
            new StateSetupFunction(1, trainer, timer));
            
        $this$create.state(StateMachine.Matcher.Companion.any(ExerciseSessionState.Prepared.class), 
            new RunningStateBinder(trainer, 1));
            
        $this$create.state(StateMachine.Matcher.Companion.any(ExerciseSessionState.Idle.class), 
            new ReadyStateBinder(trainer, 1));
            
        // Done is the only state whose binder also receives feedback.
        $this$create.state(StateMachine.Matcher.Companion.any(ExerciseSessionState.Done.class), 
            new CompletedStateBinder(trainer, feedback));
            
        // Waiting's binder is the only one given sound and the session plan.
        $this$create.state(StateMachine.Matcher.Companion.any(ExerciseSessionState.Waiting.class), 
            new ExerciseSessionBinder(trainer, sound, session));
            
        $this$create.state(StateMachine.Matcher.Companion.any(ExerciseSessionState.Resting.class), 
            new RunningStateBinder(trainer, 2));
            
        // One ExerciseSetSaver listens to the transitions, after all states are registered.
        $this$create.onTransition(new ExerciseSetSaver(trainer, navigator, feedback, session));
        
        return Unit.INSTANCE;
    }
}
