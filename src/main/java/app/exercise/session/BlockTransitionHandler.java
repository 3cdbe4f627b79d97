/*
 * Supplies transition lambdas for the session state machine, plus one block-selection function,
 * all behind a single Function2 whose caseIndex picks the behaviour. Cases 0 to 7 cast captured to
 * a StateDefinitionBuilder, p0 to the current ExerciseSessionState subtype and p1 to an
 * ExerciseEvent. They return the builder's transitionTo result with a null side effect. Any other
 * caseIndex treats captured as a TrainingResultSelector and maps the last ExerciseBlock to the
 * next one. The casts are unchecked, so each instance must be registered for exactly the state and
 * event types its case expects, or invoke throws ClassCastException.
 */
package app.exercise.session;

import com.tinder.StateMachine;

import app.diagnosis2.TrainingResultSelector;
import app.ui2.ExtensionsKt;
import com.tinder.StateMachine.GraphBuilder.StateDefinitionBuilder;
import de.ji.schwabe.tebonin.model.exercise.ExerciseState;
import de.ji.schwabe.tebonin.model.exercise.TrainingResult;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import exercise.ExerciseBlock;
import exercise.ResultState;

import java.util.ArrayList;
import java.util.List;

public final class BlockTransitionHandler implements Function2 {

    /**
     * Untyped context cast on every invoke: the owning StateDefinitionBuilder for cases 0 to 7, a
     * TrainingResultSelector for the default case.
     */
    public final Object captured;
    /**
     * Fixed at construction, so a given instance always runs the same branch of invoke.
     */
    public final int caseIndex;

    public BlockTransitionHandler(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (caseIndex) {
            case 0: {
                StateDefinitionBuilder idleStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Idle idleState = (ExerciseSessionState.Idle) p0;
                ExerciseEvent.OnStart event = (ExerciseEvent.OnStart) p1;
                // Both arguments are null-checked before use, so a null state or event throws
                // instead of producing a transition.
                Intrinsics.checkNotNullParameter(idleState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "it");
                // Start while Idle ends the session at once: the exercise list passes unchanged
                // into Summarized marked ABORTED.
                return idleStates.transitionTo(idleState, new ExerciseSessionState.Summarized(idleState.exercises, ResultState.ABORTED), null);
            }

            case 1: {
                StateDefinitionBuilder waitingStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Waiting waitingState = (ExerciseSessionState.Waiting) p0;
                ExerciseEvent.OnSkipExercise event = (ExerciseEvent.OnSkipExercise) p1;
                Intrinsics.checkNotNullParameter(waitingState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "it");
                // The current exercise is rebuilt through copyWith and swapped into a new list.
                // The machine then stays in Waiting with that list, so a skip is a self-transition
                // that only changes data.
                ExerciseState state = ExerciseStateCopy.copyWith(waitingState.currentState(), 0, false, null, 1015);
                ArrayList updatedExercises = ExtensionsKt.replaceExerciseState(waitingState.exercises, state);
                return waitingStates.transitionTo(waitingState, new ExerciseSessionState.Waiting(updatedExercises), null);
            }

            case 2: {
                StateDefinitionBuilder waitingStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Waiting waitingState = (ExerciseSessionState.Waiting) p0;
                ExerciseEvent.OnFinishAll event = (ExerciseEvent.OnFinishAll) p1;
                Intrinsics.checkNotNullParameter(waitingState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "it");
                // FinishAll from Waiting goes to Resting with the list unchanged.
                return waitingStates.transitionTo(waitingState, new ExerciseSessionState.Resting(waitingState.exercises), null);
            }

            case 3: {
                StateDefinitionBuilder activeStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Active activeState = (ExerciseSessionState.Active) p0;
                ExerciseEvent.OnTerminateTrainingPlan event = (ExerciseEvent.OnTerminateTrainingPlan) p1;
                Intrinsics.checkNotNullParameter(activeState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "event");
                // The event's terminationReason is carried into TerminatedExerciseState, whose
                // definition in TrainingGraphBuilder registers no handlers.
                return activeStates.transitionTo(activeState, new ExerciseSessionState.TerminatedExerciseState(activeState.exercises, event.terminationReason), null);
            }

            case 4: {
                StateDefinitionBuilder preparedStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Prepared preparedState = (ExerciseSessionState.Prepared) p0;
                ExerciseEvent.OnTerminateTrainingPlan event = (ExerciseEvent.OnTerminateTrainingPlan) p1;
                Intrinsics.checkNotNullParameter(preparedState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "event");
                return preparedStates.transitionTo(preparedState, new ExerciseSessionState.TerminatedExerciseState(preparedState.exercises, event.terminationReason), null);
            }

            case 5: {
                StateDefinitionBuilder preparedStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Prepared preparedState = (ExerciseSessionState.Prepared) p0;
                ExerciseEvent.OnPause event = (ExerciseEvent.OnPause) p1;
                Intrinsics.checkNotNullParameter(preparedState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "it");
                // Pause from Prepared moves to Waiting, not Paused, keeping the same list after a
                // second null check on it.
                List<ExerciseState> exercises = preparedState.exercises;
                Intrinsics.checkNotNullParameter(exercises, "exercises");
                return preparedStates.transitionTo(preparedState, new ExerciseSessionState.Waiting(exercises), null);
            }

            case 6: {
                StateDefinitionBuilder pausedStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Paused pausedState = (ExerciseSessionState.Paused) p0;
                ExerciseEvent.OnFinishAll event = (ExerciseEvent.OnFinishAll) p1;
                Intrinsics.checkNotNullParameter(pausedState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "it");
                // FinishAll from Paused goes to Resting with the list unchanged.
                return pausedStates.transitionTo(pausedState, new ExerciseSessionState.Resting(pausedState.exercises), null);
            }

            case 7: {
                StateDefinitionBuilder restingStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Resting restingState = (ExerciseSessionState.Resting) p0;
                ExerciseEvent.OnTerminateTrainingPlan event = (ExerciseEvent.OnTerminateTrainingPlan) p1;
                Intrinsics.checkNotNullParameter(restingState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "event");
                // Termination from Resting records the event's reason the same way as from Active
                // and Prepared.
                return restingStates.transitionTo(restingState, new ExerciseSessionState.TerminatedExerciseState(restingState.exercises, event.terminationReason), null);
            }

            default: {
                // Here captured is a TrainingResultSelector. The second argument is null-checked
                // but otherwise ignored, because the choice depends only on lastBlock and, for
                // ordinal 2, on the latest stored result.
                TrainingResultSelector selector = (TrainingResultSelector) captured;
                ExerciseBlock lastBlock = (ExerciseBlock) p0;
                TrainingResult unusedResult = (TrainingResult) p1;
                Intrinsics.checkNotNullParameter(lastBlock, "lastBlock");
                Intrinsics.checkNotNullParameter(unusedResult, "<unused var>");
                // The mapping is keyed on ordinal, so it depends on the declaration order of
                // ExerciseBlock; reordering the enum changes which block follows which.
                switch (lastBlock.ordinal()) {
                    case 0:
                        return ExerciseBlock.VISION_DIFFICULTY_FIRST_BLOCK;

                    case 1:
                        return ExerciseBlock.VISION_DIFFICULTY_TWO_SECOND_BLOCK;

                    case 2:
                        // Ordinal 2 reads the provider's latest result rather than the passed one.
                        // If it exists and REGULAR_TRAINING is completed, SEVERITY follows;
                        // otherwise REGULAR_TRAINING repeats. A missing result counts as not
                        // completed.
                        TrainingResult result = selector.getTrainingResultProvider().getLatestTrainingResult();
                        if (result != null && result.isBlockCompleted(ExerciseBlock.REGULAR_TRAINING)) {
                            return ExerciseBlock.SEVERITY;
                        } else {
                            return ExerciseBlock.REGULAR_TRAINING;
                        }

                    default:
                        // Ordinal 17 leads to SEVERITY; every other ordinal from 3 upward falls
                        // back to REGULAR_TRAINING.
                        if (lastBlock.ordinal() == 17) {
                            return ExerciseBlock.SEVERITY;
                        } else {
                            return ExerciseBlock.REGULAR_TRAINING;
                        }
                }
            }
        }
    }
}
