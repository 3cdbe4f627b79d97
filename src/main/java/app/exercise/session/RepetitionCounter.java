package app.exercise.session;

import app.repository.RepetitionsHolder;
import app.ui2.ExtensionsKt;
import de.ji.schwabe.tebonin.model.exercise.ExerciseInstructionRepetitions;
import de.ji.schwabe.tebonin.model.exercise.ExerciseInstructionRepetitionsInfo;
import de.ji.schwabe.tebonin.model.exercise.ExerciseState;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import exercise.Exercise;

import java.util.List;

/**
 * Handles OnRetry in Paused. It counts a stored repetition for the current exercise, then returns
 * to Idle or Prepared with that state reset.
 */
public final class RepetitionCounter implements F5.p_2 {
    public final RepetitionsHolder repetitions;
    public final J3.a_2.c_2.a_3 machine;
    public final TrainingResultSaver session;

    @Override
    public final Object j(Object state, Object event) {
        ExerciseSessionState.Paused paused = (ExerciseSessionState.Paused) state;
        ExerciseEvent.OnRetry retryEvent = (ExerciseEvent.OnRetry) event;
        G5.l_2.f(paused, "$this$on");
        List<ExerciseState> exercises = paused.exercises;
        G5.l_2.f(retryEvent, "it");
        ExerciseState resetState = ExerciseState.copyWith$default(paused.currentState(), 0, false, null, 991);
        Exercise exercise = paused.currentState().getExercise();
        RepetitionsHolder repetitionsHolder = repetitions;
        repetitionsHolder.getClass();
        G5.l_2.f(exercise, "exercise");
        l5.a_2<ExerciseInstructionRepetitions> setBoxStore = repetitionsHolder.repetitionsBox;
        QueryBuilder<ExerciseInstructionRepetitions> queryBuilder = setBoxStore.g();
        queryBuilder.e(ExerciseInstructionRepetitionsInfo.exerciseIdProperty, exercise.id);
        Query<ExerciseInstructionRepetitions> query = queryBuilder.b();
        // The query may find no record for this exercise id. A new record then starts at zero
        // completed repetitions.
        ExerciseInstructionRepetitions exerciseInstructionRepetitions = (ExerciseInstructionRepetitions) query.a(new q5.b_2(query));
        if (exerciseInstructionRepetitions == null) {
            exerciseInstructionRepetitions = new ExerciseInstructionRepetitions(0L, exercise.id, 0, 5, null);
        }
        // The count is raised and saved only while below 2, so it steps 0 to 1 to 2 and then stays
        // at 2 without further saves.
        if (exerciseInstructionRepetitions.getCompletedRepetitions() < 2) {
            exerciseInstructionRepetitions.setCompletedRepetitions(exerciseInstructionRepetitions.getCompletedRepetitions() + 1);
            setBoxStore.f(exerciseInstructionRepetitions);
        }
        ExerciseState currentState = paused.currentState();
        this.session.getClass();
        boolean anyStarted = false;
        // Stops at the first exercise that reports isStarted.
        for (ExerciseState exerciseState : exercises) {
            if (exerciseState.isStarted()) {
                anyStarted = true;
                break;
            }
        }
        // a group exercise goes back to idle only while no exercise reports isStarted
        ExerciseSessionState prepared = currentState.getExercise().settings.isGroup && !anyStarted ? new ExerciseSessionState.Idle(ExtensionsKt.replaceExerciseState(exercises, resetState)) : new ExerciseSessionState.Prepared(ExtensionsKt.replaceExerciseState(exercises, resetState));
        return J3.a_2.c_2.a_3.b(machine, paused, prepared);
    }

    public RepetitionCounter(RepetitionsHolder repetitionsHolder, J3.a_2.c_2.a_3 stateBuilder, TrainingResultSaver trainingResultSaver) {
        this.repetitions = repetitionsHolder;
        this.machine = stateBuilder;
        this.session = trainingResultSaver;
    }
}
