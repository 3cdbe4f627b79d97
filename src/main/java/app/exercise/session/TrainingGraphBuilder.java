package app.exercise.session;

import app.preferences.ExerciseSaver;
import app.preferences.MaintenancePreferences;
import app.repository.ExerciseProgressRepository;
import app.state.StateSetupFunction;
import com.tinder.StateMachine;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import exercise.SessionPlan;

/**
 * Builder lambda that fills in the session graph on the StateMachine.GraphBuilder it receives. It
 * always returns Unit.
 */
public final class TrainingGraphBuilder implements Function1 {

    public final SessionPlan session;
    public final TrainingResultSaver trainer;
    public final MaintenancePreferences feedback;
    public final ExerciseProgressRepository sound;
    public final ExerciseSaver timer;
    public final ExerciseRepos navigator;

    public TrainingGraphBuilder(SessionPlan session, TrainingResultSaver trainer, MaintenancePreferences feedback, ExerciseProgressRepository sound, ExerciseSaver timer, ExerciseRepos navigator) {
        this.session = session;
        this.trainer = trainer;
        this.feedback = feedback;
        this.sound = sound;
        this.timer = timer;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object o) {
        // The cast throws ClassCastException for anything but a GraphBuilder, and the null check
        // rejects a null receiver.
        StateMachine.GraphBuilder $this$create = (StateMachine.GraphBuilder) o;
        Intrinsics.checkNotNullParameter($this$create, "$this$create");
        
        // The machine starts in Resting over the plan's exercises, not in Idle or Ready.
        $this$create.a = new ExerciseSessionState.Resting(session.exercises);
        
        // Summarized and TerminatedExerciseState are put into b directly instead of going through
        // state(), so no binder attaches handlers to them here.
        $this$create.b.put(
            new StateMachine.Matcher<>(ExerciseSessionState.Summarized.class), 
            new StateMachine.GraphBuilder.StateDefinitionBuilder<>().a
        );
        
        $this$create.b.put(
            new StateMachine.Matcher<>(ExerciseSessionState.TerminatedExerciseState.class), 
            new StateMachine.GraphBuilder.StateDefinitionBuilder<>().a
        );
        
        // Ready and Idle share ReadyStateBinder, while Active, Prepared and Resting share
        // RunningStateBinder. Only the int argument tells these registrations apart, so keep each
        // one paired with its state.
        $this$create.state(new StateMachine.Matcher<>(ExerciseSessionState.Ready.class), 
            new ReadyStateBinder(trainer, 0));
            
        $this$create.state(new StateMachine.Matcher<>(ExerciseSessionState.Active.class), 
            new RunningStateBinder(trainer, 0));
            
        $this$create.state(new StateMachine.Matcher<>(ExerciseSessionState.Paused.class), 
            new StateSetupFunction(1, trainer, feedback));
            
        $this$create.state(new StateMachine.Matcher<>(ExerciseSessionState.Prepared.class), 
            new RunningStateBinder(trainer, 1));
            
        $this$create.state(new StateMachine.Matcher<>(ExerciseSessionState.Idle.class), 
            new ReadyStateBinder(trainer, 1));
            
        $this$create.state(new StateMachine.Matcher<>(ExerciseSessionState.Done.class), 
            new CompletedStateBinder(trainer, sound));
            
        $this$create.state(new StateMachine.Matcher<>(ExerciseSessionState.Waiting.class), 
            new ExerciseSessionBinder(trainer, timer, session));
            
        $this$create.state(new StateMachine.Matcher<>(ExerciseSessionState.Resting.class), 
            new RunningStateBinder(trainer, 2));
            
        // One ExerciseSetSaver is added to c, after all states are registered.
        $this$create.c.add(new ExerciseSetSaver(trainer, navigator, sound, session));
        
        return Unit.INSTANCE;
    }
}
