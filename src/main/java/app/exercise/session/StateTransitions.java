/*
 * Holds two transitions of the exercise graph that compute their target from the exercise flags;
 * the constructor used selects which one. Mode 0 handles OnExerciseFinished in Waiting, and mode 1
 * handles OnQuestionAnswered in Done. Each builds the next state from the exercise list and
 * returns the builder's transitionTo result. The target field holds the result saver in mode 0 and
 * the maintenance preferences in mode 1, and invoke casts it back according to mode.
 */
package app.exercise.session;

import com.tinder.StateMachine;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

import app.preferences.MaintenancePreferences;
import app.ui2.ExtensionsKt;
import de.ji.schwabe.tebonin.model.exercise.ExerciseState;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class StateTransitions implements Function2 {
    public final Object target;
    public final StateMachine.GraphBuilder.StateDefinitionBuilder machine;
    public final int mode;

    @Override
    public final Object invoke(Object state, Object event) {
        switch (mode) {
            case 0:
                TrainingResultSaver target = (TrainingResultSaver) this.target;
                ExerciseSessionState.Waiting waiting = (ExerciseSessionState.Waiting) state;
                ExerciseEvent.OnExerciseFinished exerciseFinished = (ExerciseEvent.OnExerciseFinished) event;
                Intrinsics.checkNotNullParameter(waiting, "$this$on");
                Intrinsics.checkNotNullParameter(exerciseFinished, "event");
                List<ExerciseState> exercises = waiting.exercises;
                Iterator iterator = exercises.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    ExerciseState current = (ExerciseState) next;
                    // The match is by reference identity with the event's exercise. If no entry
                    // matches, the loop reaches the end and throws NoSuchElementException.
                    if (current.getExercise() == exerciseFinished.completedExercise) {
                        target.getClass();
                        // indexOf compares with equals and returns the first equal entry.
                        int indexOf = exercises.indexOf(next);
                        // An exercise awaiting an answer leads to Done. Otherwise, if completion
                        // is not pending and the entry is not last, the next entry decides:
                        // Waiting when it has completed its instruction, else Active. The pending
                        // case and the last case are also Active. Example with three exercises:
                        // finishing index 1 looks at index 2, while finishing index 2 goes
                        // straight to Active with the current entry replaced by its copy.
                        return machine.transitionTo(waiting, current.isAwaitingAnswer() ? new ExerciseSessionState.Done(exercises) : ((!current.isExerciseCompletionPending() && !(indexOf == exercises.size() - 1)) ? exercises.get(indexOf + 1).getDidCompleteInstruction() ? new ExerciseSessionState.Waiting(exercises) : new ExerciseSessionState.Active(ExtensionsKt.replaceExerciseState(exercises, ExerciseStateCopy.copyWith(current, 0, true, null, 895))) : new ExerciseSessionState.Active(ExtensionsKt.replaceExerciseState(exercises, ExerciseStateCopy.copyWith(current, 0, true, null, 895)))), null);
                    }
                }
            default:
                MaintenancePreferences preferences = (MaintenancePreferences) this.target;
                ExerciseSessionState.Done done = (ExerciseSessionState.Done) state;
                ExerciseEvent.OnQuestionAnswered questionAnswered = (ExerciseEvent.OnQuestionAnswered) event;
                Intrinsics.checkNotNullParameter(done, "$this$on");
                Intrinsics.checkNotNullParameter(questionAnswered, "event");
                List<ExerciseState> updatedExercises = ExtensionsKt.replaceExerciseState(done.exercises, ExerciseStateCopy.copyWith(done.currentState(), 0, true, questionAnswered.completionQuestionAnswer, 383));
                // With training disabled, the answer is still recorded in the list, but the
                // session rests.
                if (!preferences.isTrainingEnabled()) {
                    return machine.transitionTo(done, new ExerciseSessionState.Resting(updatedExercises), null);
                }
                if (questionAnswered.shouldShowInstructionsAgain) {
                    return machine.transitionTo(done, new ExerciseSessionState.Paused(updatedExercises), null);
                }
                // Checks the state from before the answer was stored, while the loop below checks
                // the updated list.
                if (!done.currentState().isAllRepetitionsDone()) {
                    return machine.transitionTo(done, new ExerciseSessionState.Waiting(updatedExercises), null);
                }
                // rest as soon as one exercise is not ready to advance
                for (ExerciseState candidate : updatedExercises) {
                    if (!candidate.isReadyToAdvance()) {
                        return machine.transitionTo(done, new ExerciseSessionState.Resting(updatedExercises), null);
                    }
                }
                // This line is also reached with an empty list, since the loop then runs no
                // checks.
                return machine.transitionTo(done, new ExerciseSessionState.Active(updatedExercises), null);
        }
    }

    public StateTransitions(StateMachine.GraphBuilder.StateDefinitionBuilder stateBuilder, TrainingResultSaver trainingResultSaver) {
        this.mode = 0;
        this.machine = stateBuilder;
        this.target = trainingResultSaver;
    }

    public StateTransitions(MaintenancePreferences maintenancePreferences, StateMachine.GraphBuilder.StateDefinitionBuilder stateBuilder) {
        this.mode = 1;
        this.target = maintenancePreferences;
        this.machine = stateBuilder;
    }
}
