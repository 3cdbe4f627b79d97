package app.exercise.session;

/**
 * Mode 0 binds Active, mode 1 binds Prepared, and any other value binds Resting. This follows the
 * casts in StateHandler branches 2, 3 and 4, and default.
 */
public final class RunningStateBinder implements F5.l_2 {
    public final TrainingResultSaver session;
    public final int mode;

    @Override
    public final Object b(Object it) {
        switch (mode) {
            case 0:
                J3.a_2.c_2.a_3 machine = (J3.a_2.c_2.a_3) it;
                G5.l_2.f(machine, "$this$state");
                this.session.getClass();
                machine.a(new J3.a_2.d_2<>(ExerciseEvent.OnStart.class), new StateHandler(machine, 2));
                machine.a(new J3.a_2.d_2<>(ExerciseEvent.OnTerminateTrainingPlan.class), new BlockTransitionHandler(3, machine));
                machine.a(new J3.a_2.d_2<>(ExerciseEvent.OnFinishAll.class), new ResultTransitionHandler(4, machine));
                machine.a(new J3.a_2.d_2<>(ExerciseEvent.OnResume.class), new CompletionTransitionHandler(3, machine));
                return t5.q_2.a;
            case 1:
                J3.a_2.c_2.a_3 preparedMachine = (J3.a_2.c_2.a_3) it;
                G5.l_2.f(preparedMachine, "$this$state");
                this.session.getClass();
                // Prepared routes OnStart and OnLoaded to separate StateHandler branches, 3 to
                // abort and 4 to move to Idle.
                preparedMachine.a(new J3.a_2.d_2<>(ExerciseEvent.OnStart.class), new StateHandler(preparedMachine, 3));
                preparedMachine.a(new J3.a_2.d_2<>(ExerciseEvent.OnTerminateTrainingPlan.class), new BlockTransitionHandler(4, preparedMachine));
                preparedMachine.a(new J3.a_2.d_2<>(ExerciseEvent.OnFinishAll.class), new CompletionTransitionHandler(4, preparedMachine));
                preparedMachine.a(new J3.a_2.d_2<>(ExerciseEvent.OnLoaded.class), new StateHandler(preparedMachine, 4));
                preparedMachine.a(new J3.a_2.d_2<>(ExerciseEvent.OnPause.class), new BlockTransitionHandler(5, preparedMachine));
                return t5.q_2.a;
            default:
                J3.a_2.c_2.a_3 restingMachine = (J3.a_2.c_2.a_3) it;
                G5.l_2.f(restingMachine, "$this$state");
                this.session.getClass();
                restingMachine.a(new J3.a_2.d_2<>(ExerciseEvent.OnDismissed.class), new CompletionTransitionHandler(8, restingMachine));
                // Branch 8 has no case in StateHandler and is handled by its default Resting
                // branch.
                restingMachine.a(new J3.a_2.d_2<>(ExerciseEvent.OnStart.class), new StateHandler(restingMachine, 8));
                restingMachine.a(new J3.a_2.d_2<>(ExerciseEvent.OnTerminateTrainingPlan.class), new BlockTransitionHandler(7, restingMachine));
                restingMachine.a(new J3.a_2.d_2<>(ExerciseEvent.OnFinishAll.class), new ResultTransitionHandler(8, restingMachine));
                restingMachine.a(new J3.a_2.d_2<>(ExerciseEvent.OnRestart.class), new CompletionTransitionHandler(9, restingMachine));
                return t5.q_2.a;
        }
    }

    public RunningStateBinder(TrainingResultSaver trainingResultSaver, int i) {
        this.mode = i;
        this.session = trainingResultSaver;
    }
}
