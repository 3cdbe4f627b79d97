package app.exercise.session;

import app.repository.ExerciseProgressRepository;
import exercise.SessionPlan;

/**
 * Binds handlers for Waiting, the state that StateHandler 1 and StateTransitions mode 0 cast to.
 */
public final class ExerciseSessionBinder implements F5.l_2 {
    public final TrainingResultSaver session;
    public final ExerciseProgressRepository planner;
    public final SessionPlan timeSlotPlan;

    @Override
    public final Object b(Object it) {
        J3.a_2.c_2.a_3 machine = (J3.a_2.c_2.a_3) it;
        G5.l_2.f(machine, "$this$state");
        TrainingResultSaver trainingResultSaver = this.session;
        trainingResultSaver.getClass();
        ExerciseProgressRepository exerciseProgressRepository = this.planner;
        // Each index selects one branch inside its handler class, so a class and index pair must
        // fit this state's cast.
        machine.a(new J3.a_2.d_2<>(ExerciseEvent.OnSkipExercise.class), new BlockTransitionHandler(1, machine));
        machine.a(new J3.a_2.d_2<>(ExerciseEvent.OnStart.class), new ResultTransitionHandler(1, machine));
        machine.a(new J3.a_2.d_2<>(ExerciseEvent.OnBackPressed.class), new CompletionTransitionHandler(1, machine));
        machine.a(new J3.a_2.d_2<>(ExerciseEvent.OnTerminateTrainingPlan.class), new StateHandler(machine, 1));
        machine.a(new J3.a_2.d_2<>(ExerciseEvent.OnFinishAll.class), new BlockTransitionHandler(2, machine));
        machine.a(new J3.a_2.d_2<>(ExerciseEvent.OnQuestionAnswered.class), new ResultTransitionHandler(2, machine));
        // Only OnNextExercise receives the progress repository and the session plan.
        machine.a(new J3.a_2.d_2<>(ExerciseEvent.OnNextExercise.class), new ProgressUpdater(exerciseProgressRepository, this.timeSlotPlan, machine));
        // Passing the machine first selects StateTransitions mode 0.
        machine.a(new J3.a_2.d_2<>(ExerciseEvent.OnExerciseFinished.class), new StateTransitions(machine, trainingResultSaver));
        machine.a(new J3.a_2.d_2<>(ExerciseEvent.OnStop.class), new ResultTransitionHandler(3, machine));
        machine.a(new J3.a_2.d_2<>(ExerciseEvent.OnTimeout.class), new CompletionTransitionHandler(2, machine));
        return t5.q_2.a;
    }

    public ExerciseSessionBinder(TrainingResultSaver trainingResultSaver, ExerciseProgressRepository exerciseProgressRepository, SessionPlan sessionPlan) {
        this.session = trainingResultSaver;
        this.planner = exerciseProgressRepository;
        this.timeSlotPlan = sessionPlan;
    }
}
