package app.exercise.session;

import app.preferences.MaintenancePreferences;
import app.ui2.ExtensionsKt;
import de.ji.schwabe.tebonin.model.exercise.ExerciseState;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * The constructors fix mode and target type together. Mode 0 handles OnExerciseFinished in Waiting
 * with a TrainingResultSaver, and mode 1 handles OnQuestionAnswered in Done with
 * MaintenancePreferences.
 */
public final class StateTransitions implements F5.p_2 {
    public final Object target;
    public final J3.a_2.c_2.a_3 machine;
    public final int mode;

    @Override
    public final Object j(Object state, Object event) {
        switch (mode) {
            case 0:
                TrainingResultSaver target = (TrainingResultSaver) this.target;
                ExerciseSessionState.Waiting waiting = (ExerciseSessionState.Waiting) state;
                ExerciseEvent.OnExerciseFinished exerciseFinished = (ExerciseEvent.OnExerciseFinished) event;
                G5.l_2.f(waiting, "$this$on");
                G5.l_2.f(exerciseFinished, "event");
                List<ExerciseState> exercises = waiting.exercises;
                // Matches on exercise identity (==), not equals. If no entry matches,
                // NoSuchElementException is thrown.
                Iterator iterator = exercises.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = iterator.next();
                    ExerciseState current = (ExerciseState) next;
                    if (current.getExercise() == exerciseFinished.completedExercise) {
                        target.getClass();
                        // indexOf compares with equals, so with equal duplicates it returns the
                        // first equal entry.
                        int indexOf = exercises.indexOf(next);
                        // Checks run in order. Awaiting an answer gives Done. A pending completion
                        // or the last exercise gives Active with the current state rewritten.
                        // Otherwise, if the next exercise already completed its instruction, the
                        // state stays Waiting, else it becomes Active. With three exercises, index
                        // 2 is the last and yields Active.
                        return J3.a_2.c_2.a_3.b(machine, waiting, current.isAwaitingAnswer() ? new ExerciseSessionState.Done(exercises, 0) : ((!current.isExerciseCompletionPending() && !(indexOf == exercises.size() - 1)) ? exercises.get(indexOf + 1).getDidCompleteInstruction() ? new ExerciseSessionState.Waiting(exercises) : new ExerciseSessionState.Active(ExtensionsKt.replaceExerciseState(exercises, ExerciseState.copyWith$default(current, 0, false, null, 895))) : new ExerciseSessionState.Active(ExtensionsKt.replaceExerciseState(exercises, ExerciseState.copyWith$default(current, 0, false, null, 895)))));
                    }
                }
            default:
                MaintenancePreferences preferences = (MaintenancePreferences) this.target;
                ExerciseSessionState.Done done = (ExerciseSessionState.Done) state;
                ExerciseEvent.OnQuestionAnswered questionAnswered = (ExerciseEvent.OnQuestionAnswered) event;
                G5.l_2.f(done, "$this$on");
                G5.l_2.f(questionAnswered, "event");
                // The answer is written into the current state before any branch, so every outcome
                // carries it.
                List<ExerciseState> updatedExercises = ExtensionsKt.replaceExerciseState(done.exercises, ExerciseState.copyWith$default(done.currentState(), 0, false, questionAnswered.completionQuestionAnswer, 383));
                if (!preferences.isTrainingEnabled()) {
                    return J3.a_2.c_2.a_3.b(machine, done, new ExerciseSessionState.Resting(updatedExercises, 0));
                }
                if (questionAnswered.shouldShowInstructionsAgain) {
                    return J3.a_2.c_2.a_3.b(machine, done, new ExerciseSessionState.Paused(updatedExercises, 0));
                }
                // This reads the Done state's current exercise, not the updated list.
                if (!done.currentState().isAllRepetitionsDone()) {
                    return J3.a_2.c_2.a_3.b(machine, done, new ExerciseSessionState.Waiting(updatedExercises));
                }
                // rest as soon as one exercise is not ready to advance
                for (ExerciseState candidate : updatedExercises) {
                    if (!candidate.isReadyToAdvance()) {
                        return J3.a_2.c_2.a_3.b(machine, done, new ExerciseSessionState.Resting(updatedExercises, 0));
                    }
                }
                // Reached only when every exercise is ready to advance. An empty list also reaches
                // it.
                return J3.a_2.c_2.a_3.b(machine, done, new ExerciseSessionState.Active(updatedExercises));
        }
    }

    public StateTransitions(J3.a_2.c_2.a_3 stateBuilder, TrainingResultSaver trainingResultSaver) {
        this.mode = 0;
        this.machine = stateBuilder;
        this.target = trainingResultSaver;
    }

    public StateTransitions(MaintenancePreferences maintenancePreferences, J3.a_2.c_2.a_3 stateBuilder) {
        this.mode = 1;
        this.target = maintenancePreferences;
        this.machine = stateBuilder;
    }
}
