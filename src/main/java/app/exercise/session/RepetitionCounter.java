/*
 * Handles a retry while paused. It rebuilds the current exercise state, raises a stored
 * per-exercise repetition count, and moves the machine to Idle or Prepared. The count lives in an
 * ObjectBox box of ExerciseInstructionRepetitions looked up by exercise id; it is created on the
 * first retry and capped at 2. The next state depends on the current exercise's group setting and
 * on whether any exercise in the paused list has started.
 */
package app.exercise.session;

import com.tinder.StateMachine;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

import app.repository.RepetitionsHolder;
import app.ui2.ExtensionsKt;
import de.ji.schwabe.tebonin.model.exercise.ExerciseInstructionRepetitions;
import de.ji.schwabe.tebonin.model.exercise.ExerciseInstructionRepetitionsInfo;
import de.ji.schwabe.tebonin.model.exercise.ExerciseState;
import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import exercise.Exercise;

import java.util.List;

public final class RepetitionCounter implements Function2 {
    public final RepetitionsHolder repetitions;
    public final StateMachine.GraphBuilder.StateDefinitionBuilder machine;
    public final TrainingResultSaver session;

    @Override
    public final Object invoke(Object state, Object event) {
        ExerciseSessionState.Paused paused = (ExerciseSessionState.Paused) state;
        ExerciseEvent.OnRetry retryEvent = (ExerciseEvent.OnRetry) event;
        Intrinsics.checkNotNullParameter(paused, "$this$on");
        List<ExerciseState> exercises = paused.exercises;
        Intrinsics.checkNotNullParameter(retryEvent, "it");
        // The copy is made before the count is touched, and it replaces the current entry in the
        // list built below.
        ExerciseState resetState = ExerciseStateCopy.copyWith(paused.currentState(), 0, true, null, 991);
        Exercise exercise = paused.currentState().getExercise();
        RepetitionsHolder repetitionsHolder = repetitions;
        repetitionsHolder.getClass();
        Intrinsics.checkNotNullParameter(exercise, "exercise");
        Box<ExerciseInstructionRepetitions> setBoxStore = repetitionsHolder.repetitionsBox;
        QueryBuilder<ExerciseInstructionRepetitions> queryBuilder = setBoxStore.query();
        queryBuilder.equal(ExerciseInstructionRepetitionsInfo.exerciseIdProperty, exercise.getId());
        Query<ExerciseInstructionRepetitions> query = queryBuilder.build();
        // findFirst returns the first stored match or null; null means no count is stored yet for
        // this exercise.
        ExerciseInstructionRepetitions exerciseInstructionRepetitions = query.findFirst();
        if (exerciseInstructionRepetitions == null) {
            exerciseInstructionRepetitions = new ExerciseInstructionRepetitions(0L, exercise.getId(), 0);
        }
        // Increments and saves only while the count is below 2. A stored 0 becomes 1 and a stored
        // 1 becomes 2; at 2 the record is left as it is and not written. A record created just
        // above is written with 1.
        if (exerciseInstructionRepetitions.getCompletedRepetitions() < 2) {
            exerciseInstructionRepetitions.setCompletedRepetitions(exerciseInstructionRepetitions.getCompletedRepetitions() + 1);
            setBoxStore.put(exerciseInstructionRepetitions);
        }
        ExerciseState currentState = paused.currentState();
        this.session.getClass();
        boolean anyStarted = false;
        // Scans the list from the paused state, so the old flags of the current exercise count,
        // not those of the copy.
        for (ExerciseState exerciseState : exercises) {
            if (exerciseState.isStarted()) {
                anyStarted = true;
                break;
            }
        }
        // a group exercise goes back to idle only while no exercise reports isStarted
        ExerciseSessionState prepared = currentState.getExercise().settings.isGroup && !anyStarted ? new ExerciseSessionState.Idle(ExtensionsKt.replaceExerciseState(exercises, resetState)) : new ExerciseSessionState.Prepared(ExtensionsKt.replaceExerciseState(exercises, resetState));
        return machine.transitionTo(paused, prepared, null);
    }

    public RepetitionCounter(RepetitionsHolder repetitionsHolder, StateMachine.GraphBuilder.StateDefinitionBuilder stateBuilder, TrainingResultSaver trainingResultSaver) {
        this.repetitions = repetitionsHolder;
        this.machine = stateBuilder;
        this.session = trainingResultSaver;
    }
}
