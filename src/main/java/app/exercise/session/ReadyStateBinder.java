package app.exercise.session;

/**
 * Mode 0 binds the Ready state, and every other mode binds Idle. StateHandler branches 6 and 0
 * cast to those states.
 */
public final class ReadyStateBinder implements F5.l_2 {
    public final TrainingResultSaver session;
    public final int mode;

    @Override
    public final Object b(Object it) {
        switch (mode) {
            case 0:
                J3.a_2.c_2.a_3 machine = (J3.a_2.c_2.a_3) it;
                G5.l_2.f(machine, "$this$state");
                this.session.getClass();
                // The number given to each handler selects its branch and must fit the state bound
                // here.
                machine.a(new J3.a_2.d_2<>(ExerciseEvent.OnStart.class), new ResultTransitionHandler(6, machine));
                machine.a(new J3.a_2.d_2<>(ExerciseEvent.OnTerminateTrainingPlan.class), new CompletionTransitionHandler(6, machine));
                machine.a(new J3.a_2.d_2<>(ExerciseEvent.OnFinishAll.class), new StateHandler(machine, 6));
                machine.a(new J3.a_2.d_2<>(ExerciseEvent.OnExitConfirmed.class), new ResultTransitionHandler(7, machine));
                return t5.q_2.a;
            default:
                J3.a_2.c_2.a_3 idleMachine = (J3.a_2.c_2.a_3) it;
                G5.l_2.f(idleMachine, "$this$state");
                this.session.getClass();
                idleMachine.a(new J3.a_2.d_2<>(ExerciseEvent.OnStart.class), new BlockTransitionHandler(0, idleMachine));
                idleMachine.a(new J3.a_2.d_2<>(ExerciseEvent.OnTerminateTrainingPlan.class), new ResultTransitionHandler(0, idleMachine));
                idleMachine.a(new J3.a_2.d_2<>(ExerciseEvent.OnFinishAll.class), new CompletionTransitionHandler(0, idleMachine));
                idleMachine.a(new J3.a_2.d_2<>(ExerciseEvent.OnExitCancelled.class), new StateHandler(idleMachine, 0));
                return t5.q_2.a;
        }
    }

    public ReadyStateBinder(TrainingResultSaver trainingResultSaver, int i) {
        this.mode = i;
        this.session = trainingResultSaver;
    }
}
