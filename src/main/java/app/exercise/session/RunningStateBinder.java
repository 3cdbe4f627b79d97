/*
 * Defines one of three state blocks in the exercise graph, chosen by mode: 0 fills the Active
 * state, 1 the Prepared state, and any other value the Resting state. invoke takes that state's
 * definition builder and registers one handler per event, and the number passed to each handler
 * picks its branch. In all three blocks OnStart goes to StateHandler, which moves to Summarized
 * with ABORTED. Every block also handles OnTerminateTrainingPlan and OnFinishAll.
 */
package app.exercise.session;

import com.tinder.StateMachine;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RunningStateBinder implements Function1 {
    public final TrainingResultSaver session;
    /**
     * 0 is Active, 1 is Prepared, and every other value is Resting.
     */
    public final int mode;

    @Override
    public final Object invoke(Object it) {
        switch (mode) {
            case 0:
                // The cast expects a state definition builder; any other argument throws
                // ClassCastException.
                StateMachine.GraphBuilder.StateDefinitionBuilder machine = (StateMachine.GraphBuilder.StateDefinitionBuilder) it;
                Intrinsics.checkNotNullParameter(machine, "$this$state");
                this.session.getClass();
                machine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnStart.class), new StateHandler(machine, 2));
                machine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnTerminateTrainingPlan.class), new BlockTransitionHandler(3, machine));
                machine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnFinishAll.class), new ResultTransitionHandler(4, machine));
                // Active also reacts to OnResume, which the Prepared and Resting blocks do not
                // register.
                machine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnResume.class), new CompletionTransitionHandler(3, machine));
                return Unit.INSTANCE;
            case 1:
                StateMachine.GraphBuilder.StateDefinitionBuilder preparedMachine = (StateMachine.GraphBuilder.StateDefinitionBuilder) it;
                Intrinsics.checkNotNullParameter(preparedMachine, "$this$state");
                this.session.getClass();
                preparedMachine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnStart.class), new StateHandler(preparedMachine, 3));
                preparedMachine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnTerminateTrainingPlan.class), new BlockTransitionHandler(4, preparedMachine));
                preparedMachine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnFinishAll.class), new CompletionTransitionHandler(4, preparedMachine));
                // Once loading finishes, Prepared moves to Idle with the list unchanged.
                preparedMachine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnLoaded.class), new StateHandler(preparedMachine, 4));
                // Prepared can also be paused, a case that the other two blocks do not register.
                preparedMachine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnPause.class), new BlockTransitionHandler(5, preparedMachine));
                return Unit.INSTANCE;
            default:
                StateMachine.GraphBuilder.StateDefinitionBuilder restingMachine = (StateMachine.GraphBuilder.StateDefinitionBuilder) it;
                Intrinsics.checkNotNullParameter(restingMachine, "$this$state");
                // Each branch dereferences the saver first, so a null saver fails while the graph
                // is being built.
                this.session.getClass();
                // Only the Resting block handles OnDismissed and OnRestart.
                restingMachine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnDismissed.class), new CompletionTransitionHandler(8, restingMachine));
                restingMachine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnStart.class), new StateHandler(restingMachine, 8));
                restingMachine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnTerminateTrainingPlan.class), new BlockTransitionHandler(7, restingMachine));
                restingMachine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnFinishAll.class), new ResultTransitionHandler(8, restingMachine));
                restingMachine.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnRestart.class), new CompletionTransitionHandler(9, restingMachine));
                return Unit.INSTANCE;
        }
    }

    public RunningStateBinder(TrainingResultSaver trainingResultSaver, int i) {
        this.mode = i;
        this.session = trainingResultSaver;
    }
}
