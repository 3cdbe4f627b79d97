/*
 * Defines the Waiting state's transitions in a Tinder StateMachine graph. invoke gets the state's
 * definition builder and registers a handler for each of ten event types. Every handler gets the
 * builder so that it can call transitionTo when its event fires. OnNextExercise also receives the
 * progress repository and the session plan, and OnExerciseFinished receives the result saver. The
 * numeric first argument selects one branch inside a shared handler class, so the same number
 * means different transitions in different classes.
 */
package app.exercise.session;

import com.tinder.StateMachine;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.repository.ExerciseProgressRepository;
import exercise.SessionPlan;

public final class ExerciseSessionBinder implements Function1 {
    public final TrainingResultSaver session;
    public final ExerciseProgressRepository planner;
    public final SessionPlan timeSlotPlan;

    @Override
    public final Object invoke(Object it) {
        StateMachine.GraphBuilder.StateDefinitionBuilder machine = (StateMachine.GraphBuilder.StateDefinitionBuilder) it;
        Intrinsics.checkNotNullParameter(machine, "$this$state");
        TrainingResultSaver trainingResultSaver = this.session;
        // Only dereferences the saver, so a null saver fails while the state is being built rather
        // than when an event arrives.
        trainingResultSaver.getClass();
        ExerciseProgressRepository exerciseProgressRepository = this.planner;
        machine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnSkipExercise.class), new BlockTransitionHandler(1, machine));
        machine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnStart.class), new ResultTransitionHandler(1, machine));
        machine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnBackPressed.class), new CompletionTransitionHandler(1, machine));
        machine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnTerminateTrainingPlan.class), new StateHandler(machine, 1));
        machine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnFinishAll.class), new BlockTransitionHandler(2, machine));
        machine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnQuestionAnswered.class), new ResultTransitionHandler(2, machine));
        machine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnNextExercise.class), new ProgressUpdater(exerciseProgressRepository, this.timeSlotPlan, machine));
        // Finds the finished exercise in the list and picks Done, Waiting or Active from its flags
        // and from the next exercise's flags.
        machine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnExerciseFinished.class), new StateTransitions(machine, trainingResultSaver));
        machine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnStop.class), new ResultTransitionHandler(3, machine));
        machine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnTimeout.class), new CompletionTransitionHandler(2, machine));
        return Unit.INSTANCE;
    }

    public ExerciseSessionBinder(TrainingResultSaver trainingResultSaver, ExerciseProgressRepository exerciseProgressRepository, SessionPlan sessionPlan) {
        this.session = trainingResultSaver;
        this.planner = exerciseProgressRepository;
        this.timeSlotPlan = sessionPlan;
    }
}
