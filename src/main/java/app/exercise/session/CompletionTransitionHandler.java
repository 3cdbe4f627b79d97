/*
 * Holds a second set of session transitions selected by caseIndex, most of them moving between
 * ExerciseSessionState subtypes with an unchanged exercise list. Two cases derive their target
 * from the exercises. Case 3 (Resume in Active) checks whether every exercise is ready to advance.
 * Case 9 (Restart in Resting) weighs the severity-rating flag, then an exercise awaiting an
 * answer, then repetition completion. The default case serves no state: it finds the next
 * delimiter in a CharSequence for a delimited-ranges search. Each instance must be paired with the
 * argument types its case casts to.
 */
package app.exercise.session;

import com.tinder.StateMachine;

import app.ui2.ExtensionsKt;
import com.tinder.StateMachine.Graph.State.TransitionTo;
import com.tinder.StateMachine.GraphBuilder.StateDefinitionBuilder;
import de.ji.schwabe.tebonin.model.exercise.ExerciseState;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import exercise.ResultState;

import java.util.ArrayList;
import java.util.List;

public final class CompletionTransitionHandler implements Function2 {

    /**
     * Either the owning StateDefinitionBuilder (cases 0 to 9) or a char array of delimiters
     * (default case), cast on each invoke.
     */
    public final Object captured;
    /**
     * Chooses the branch of invoke; set once, so an instance always behaves the same way.
     */
    public final int caseIndex;

    public CompletionTransitionHandler(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (caseIndex) {
            case 0: {
                StateDefinitionBuilder idleStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Idle idleState = (ExerciseSessionState.Idle) p0;
                ExerciseEvent.OnFinishAll event = (ExerciseEvent.OnFinishAll) p1;
                Intrinsics.checkNotNullParameter(idleState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "it");
                // FinishAll while Idle goes straight to Resting with the same list.
                return idleStates.transitionTo(idleState, new ExerciseSessionState.Resting(idleState.exercises), null);
            }

            case 1: {
                StateDefinitionBuilder waitingStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Waiting waitingState = (ExerciseSessionState.Waiting) p0;
                ExerciseEvent.OnBackPressed event = (ExerciseEvent.OnBackPressed) p1;
                Intrinsics.checkNotNullParameter(waitingState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "it");
                // Going back keeps the list as is.
                return waitingStates.transitionTo(waitingState, new ExerciseSessionState.Paused(waitingState.exercises), null);
            }

            case 2: {
                StateDefinitionBuilder waitingStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Waiting currentState = (ExerciseSessionState.Waiting) p0;
                ExerciseEvent.OnTimeout event = (ExerciseEvent.OnTimeout) p1;
                Intrinsics.checkNotNullParameter(currentState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "it");
                // Timeout moves Waiting to Done; the list is passed on untouched.
                return waitingStates.transitionTo(currentState, new ExerciseSessionState.Done(currentState.exercises), null);
            }

            case 3: {
                StateDefinitionBuilder runningStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Active runningState = (ExerciseSessionState.Active) p0;
                ExerciseEvent.OnResume event = (ExerciseEvent.OnResume) p1;
                Intrinsics.checkNotNullParameter(runningState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "it");

                // The current exercise is rebuilt with copyWith (passing true where the skip and
                // exit cases pass false) and swapped into a new list. Both the readiness check and
                // the target state use this updated list, not the old one.
                ArrayList updatedExercises = ExtensionsKt.replaceExerciseState(
                        runningState.exercises,
                        ExerciseStateCopy.copyWith(runningState.currentState(), 0, true, null, 895)
                );
                // Prüfen, ob tatsächlich Übungen zurückgegeben wurden und ob mindestens eine nicht abgeschlossen ist
                boolean allReady = true;
                // The scan stops at the first exercise that is not ready to advance; an empty list
                // leaves allReady true.
                for (Object exercise : updatedExercises) {
                    if (!((ExerciseState) exercise).isReadyToAdvance()) {
                        allReady = false;
                        break;
                    }
                }
                // For example, three exercises with one not ready go to Resting. An empty list, or
                // one where all are ready, falls through to Summarized with COMPLETED.
                if (!updatedExercises.isEmpty() && !allReady){
                    return runningStates.transitionTo(runningState, new ExerciseSessionState.Resting(updatedExercises), null);
                }

                return runningStates.transitionTo(runningState, new ExerciseSessionState.Summarized(updatedExercises, ResultState.COMPLETED), null);
            }

            case 4: {
                StateDefinitionBuilder preparedStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Prepared pausedState = (ExerciseSessionState.Prepared) p0;
                ExerciseEvent.OnFinishAll event = (ExerciseEvent.OnFinishAll) p1;
                Intrinsics.checkNotNullParameter(pausedState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "it");
                // FinishAll in Prepared goes to Resting with the list unchanged.
                return preparedStates.transitionTo(pausedState, new ExerciseSessionState.Resting(pausedState.exercises), null);
            }

            case 5: {
                StateDefinitionBuilder completedBuilder = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Done errorState = (ExerciseSessionState.Done) p0;
                ExerciseEvent.OnTerminateTrainingPlan event1 = (ExerciseEvent.OnTerminateTrainingPlan) p1;
                Intrinsics.checkNotNullParameter(errorState, "$this$on");
                Intrinsics.checkNotNullParameter(event1, "event");
                // Termination from Done keeps the list and records the event's terminationReason.
                return completedBuilder.transitionTo(errorState, new ExerciseSessionState.TerminatedExerciseState(errorState.exercises, event1.terminationReason), null);
            }

            case 6: {
                StateDefinitionBuilder readyBuilder = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Ready readyState = (ExerciseSessionState.Ready) p0;
                ExerciseEvent.OnTerminateTrainingPlan event2 = (ExerciseEvent.OnTerminateTrainingPlan) p1;
                Intrinsics.checkNotNullParameter(readyState, "$this$on");
                Intrinsics.checkNotNullParameter(event2, "event");
                // Termination from Ready is handled exactly like termination from Done.
                return readyBuilder.transitionTo(readyState, new ExerciseSessionState.TerminatedExerciseState(readyState.exercises, event2.terminationReason), null);
            }

            case 7: {
                StateDefinitionBuilder pausedBuilder = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Paused pausedState2 = (ExerciseSessionState.Paused) p0;
                ExerciseEvent.OnStart event3 = (ExerciseEvent.OnStart) p1;
                Intrinsics.checkNotNullParameter(pausedState2, "$this$on");
                Intrinsics.checkNotNullParameter(event3, "it");
                // Start while Paused aborts: the list goes into Summarized with
                // ResultState.ABORTED.
                return pausedBuilder.transitionTo(pausedState2, new ExerciseSessionState.Summarized(pausedState2.exercises, ResultState.ABORTED), null);
            }

            case 8: {
                StateDefinitionBuilder restingStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Resting restingState = (ExerciseSessionState.Resting) p0;
                ExerciseEvent.OnDismissed event4 = (ExerciseEvent.OnDismissed) p1;
                Intrinsics.checkNotNullParameter(restingState, "$this$on");
                Intrinsics.checkNotNullParameter(event4, "it");
                // Dismissal moves Resting to Paused without changing the list.
                return restingStates.transitionTo(restingState, new ExerciseSessionState.Paused(restingState.exercises), null);
            }

            case 9: {
                StateDefinitionBuilder restingBuilder = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Resting restingState2 = (ExerciseSessionState.Resting) p0;
                ExerciseEvent.OnRestart event5 = (ExerciseEvent.OnRestart) p1;
                Intrinsics.checkNotNullParameter(restingState2, "$this$on");
                Intrinsics.checkNotNullParameter(event5, "it");
                List<ExerciseState> waitingExercises = restingState2.exercises;
                // Holds the first exercise that has finished all repetitions and still awaits an
                // answer, or null if there is none.
                ExerciseState awaiting = null;
                for (ExerciseState exerciseState : waitingExercises) {
                    if (exerciseState.isAllRepetitionsDone() && exerciseState.isAwaitingAnswer()) {
                        awaiting = exerciseState;
                        break;
                    }
                }
                // True only when every exercise has all repetitions done; an empty list leaves it
                // true.
                boolean allExercisesComplete = true;
                for (ExerciseState exerciseState : waitingExercises) {
                    if (!exerciseState.isAllRepetitionsDone()) {
                        allExercisesComplete = false;
                        break;
                    }
                }

                // Severity-Modus hat Vorrang
                TransitionTo transition;
                // Only the current exercise's flag is read. When it is set, the session goes to
                // Ready even if another exercise awaits an answer or all repetitions are done.
                if (restingState2.currentState().getShouldShowSeverityRating()) {
                    Intrinsics.checkNotNullParameter(waitingExercises, "exercises");
                    transition = restingBuilder.transitionTo(
                            restingState2,
                            new ExerciseSessionState.Ready(waitingExercises),
                            null
                    );
                }else if (awaiting != null) {
                    // Reached when the flag is off and some exercise has all repetitions done but
                    // still awaits an answer. For example, two finished exercises, the second
                    // awaiting an answer, lead to Done rather than Summarized.
                    transition = restingBuilder.transitionTo(
                            restingState2,
                            new ExerciseSessionState.Done(waitingExercises),
                            null
                    );
                } else if (allExercisesComplete) {
                    // Unlike the other branches, this one builds TransitionTo directly with
                    // TrainingStartEvent as the side effect instead of going through transitionTo.
                    transition = new TransitionTo<>(
                            new ExerciseSessionState.Summarized(waitingExercises, ResultState.COMPLETED),
                            TrainingStart.TrainingStartEvent.INSTANCE
                    );
                } else {
                    // Fallback when the flag is off, nothing awaits an answer and at least one
                    // exercise still has repetitions left. An empty list never gets here, because
                    // allExercisesComplete stays true for it.
                    transition = restingBuilder.transitionTo(
                            restingState2,
                            new ExerciseSessionState.Paused(waitingExercises),
                            null
                    );
                }
                return transition;
            }

            default: {
                // In the default case captured holds the delimiter characters, p0 the text and p1
                // the boxed start index. Unboxing a null index throws NullPointerException.
                char[] delimiters = (char[]) captured;
                CharSequence $this$findAnyOf = (CharSequence) p0;
                int startIndex = (Integer) p1;
                Intrinsics.checkNotNullParameter($this$findAnyOf, "$this$DelimitedRangesSequence");
                // The search is case-sensitive (ignoreCase false) and yields -1 when no delimiter
                // occurs at or after startIndex.
                int index = StringsKt.indexOfAny($this$findAnyOf, delimiters, startIndex, false);
                // The match position is paired with length 1 because every delimiter is a single
                // char; no match gives null. For example, delimiters {','} on "a,b" from index 0
                // give (1, 1).
                return index < 0 ? null : new Pair<>(index, 1);
            }
        }
    }
}
