/*
 * Defines one of two state blocks in the exercise graph, chosen by mode: mode 0 fills the Ready
 * state and any other mode fills the Idle state. In both cases invoke takes the state's definition
 * builder and registers handlers for OnStart, OnTerminateTrainingPlan and OnFinishAll. Ready also
 * registers OnExitConfirmed, and Idle registers OnExitCancelled.
 */
package app.exercise.session;

import com.tinder.StateMachine;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReadyStateBinder implements Function1 {
    public final TrainingResultSaver session;
    /**
     * 0 selects the Ready block; every other value falls through to the Idle block.
     */
    public final int mode;

    @Override
    public final Object invoke(Object it) {
        switch (mode) {
            case 0:
                StateMachine.GraphBuilder.StateDefinitionBuilder machine = (StateMachine.GraphBuilder.StateDefinitionBuilder) it;
                Intrinsics.checkNotNullParameter(machine, "$this$state");
                this.session.getClass();
                machine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnStart.class), new ResultTransitionHandler(6, machine));
                machine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnTerminateTrainingPlan.class), new CompletionTransitionHandler(6, machine));
                // When everything is finished, Ready moves to Resting with the same exercise list.
                machine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnFinishAll.class), new StateHandler(machine, 6));
                machine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnExitConfirmed.class), new ResultTransitionHandler(7, machine));
                return Unit.INSTANCE;
            default:
                StateMachine.GraphBuilder.StateDefinitionBuilder idleMachine = (StateMachine.GraphBuilder.StateDefinitionBuilder) it;
                Intrinsics.checkNotNullParameter(idleMachine, "$this$state");
                this.session.getClass();
                idleMachine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnStart.class), new BlockTransitionHandler(0, idleMachine));
                idleMachine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnTerminateTrainingPlan.class), new ResultTransitionHandler(0, idleMachine));
                idleMachine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnFinishAll.class), new CompletionTransitionHandler(0, idleMachine));
                // Cancelling an exit from Idle returns to Prepared, with a copy of the current
                // exercise state in place of the old one.
                idleMachine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnExitCancelled.class), new StateHandler(idleMachine, 0));
                return Unit.INSTANCE;
        }
    }

    public ReadyStateBinder(TrainingResultSaver trainingResultSaver, int i) {
        this.mode = i;
        this.session = trainingResultSaver;
    }
}
