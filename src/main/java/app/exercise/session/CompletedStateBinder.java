/*
 * Defines the Done state's outgoing transitions in a Tinder StateMachine graph. invoke receives
 * that state's definition builder and attaches one handler per event type, for OnStart,
 * OnTerminateTrainingPlan, OnFinishAll and OnQuestionAnswered. Each handler keeps the same builder
 * so that it can call transitionTo when its event fires.
 */
package app.exercise.session;

import com.tinder.StateMachine;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.preferences.MaintenancePreferences;

public final class CompletedStateBinder implements Function1 {
    public final TrainingResultSaver session;
    public final MaintenancePreferences repository;

    @Override
    public final Object invoke(Object it) {
        StateMachine.GraphBuilder.StateDefinitionBuilder machine = (StateMachine.GraphBuilder.StateDefinitionBuilder) it;
        Intrinsics.checkNotNullParameter(machine, "$this$state");
        // Dereferences the saver, so a null saver fails here with a NullPointerException.
        this.session.getClass();
        machine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnStart.class), new ResultTransitionHandler(5, machine));
        machine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnTerminateTrainingPlan.class), new CompletionTransitionHandler(5, machine));
        machine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnFinishAll.class), new StateHandler(machine, 5));
        // The answer handler also reads the maintenance preferences to choose between Resting,
        // Paused, Waiting and Active.
        machine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnQuestionAnswered.class), new StateTransitions(this.repository, machine));
        return Unit.INSTANCE;
    }

    public CompletedStateBinder(TrainingResultSaver trainingResultSaver, MaintenancePreferences maintenancePreferences) {
        this.session = trainingResultSaver;
        this.repository = maintenancePreferences;
    }
}
