package app.exercise.session;

import app.preferences.MaintenancePreferences;

/**
 * Binds handlers for Done. StateHandler 5 casts to Done, and StateTransitions built with
 * preferences first runs mode 1.
 */
public final class CompletedStateBinder implements F5.l_2 {
    public final TrainingResultSaver session;
    public final MaintenancePreferences repository;

    @Override
    public final Object b(Object it) {
        J3.a_2.c_2.a_3 machine = (J3.a_2.c_2.a_3) it;
        G5.l_2.f(machine, "$this$state");
        this.session.getClass();
        machine.a(new J3.a_2.d_2<>(ExerciseEvent.OnStart.class), new ResultTransitionHandler(5, machine));
        machine.a(new J3.a_2.d_2<>(ExerciseEvent.OnTerminateTrainingPlan.class), new CompletionTransitionHandler(5, machine));
        machine.a(new J3.a_2.d_2<>(ExerciseEvent.OnFinishAll.class), new StateHandler(machine, 5));
        // Passing preferences first selects mode 1. Swapping the argument order would select mode
        // 0 and its Waiting cast.
        machine.a(new J3.a_2.d_2<>(ExerciseEvent.OnQuestionAnswered.class), new StateTransitions(this.repository, machine));
        return t5.q_2.a;
    }

    public CompletedStateBinder(TrainingResultSaver trainingResultSaver, MaintenancePreferences maintenancePreferences) {
        this.session = trainingResultSaver;
        this.repository = maintenancePreferences;
    }
}
