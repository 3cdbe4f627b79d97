/*
 * Provides a third group of session transitions plus a block-progression rule, dispatched by
 * caseIndex in one Function2. Cases 0 to 8 cast captured to a StateDefinitionBuilder and move the
 * session between ExerciseSessionState subtypes. Where the answer or exit handling changes the
 * current exercise, it is rewritten through copyWith and replaced in a new list before the target
 * state is built. The default case ignores captured and, from the last ExerciseBlock and a
 * TrainingResult, decides whether to repeat a block or move to the next. Each instance must be
 * registered for the state and event types its case casts to.
 */
package app.exercise.session;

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

public final class ResultTransitionHandler implements Function2 {

    /**
     * The StateDefinitionBuilder for cases 0 to 8; the default case never reads it.
     */
    public final Object captured;
    /**
     * Branch selector for invoke, fixed when the instance is created.
     */
    public final int caseIndex;

    public ResultTransitionHandler(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (caseIndex) {
            case 0: {
                StateDefinitionBuilder idleStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Idle idleState = (ExerciseSessionState.Idle) p0;
                ExerciseEvent.OnTerminateTrainingPlan event = (ExerciseEvent.OnTerminateTrainingPlan) p1;
                Intrinsics.checkNotNullParameter(idleState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "event");
                // Termination while Idle records the event's reason in TerminatedExerciseState,
                // keeping the list.
                return idleStates.transitionTo(idleState, new ExerciseSessionState.TerminatedExerciseState(idleState.exercises, event.terminationReason), null);
            }

            case 1: {
                StateDefinitionBuilder waitingStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Waiting waitingState = (ExerciseSessionState.Waiting) p0;
                ExerciseEvent.OnStart event = (ExerciseEvent.OnStart) p1;
                Intrinsics.checkNotNullParameter(waitingState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "it");
                // Start in Waiting aborts the session: Summarized with ResultState.ABORTED.
                return waitingStates.transitionTo(waitingState, new ExerciseSessionState.Summarized(waitingState.exercises, ResultState.ABORTED), null);
            }

            case 2: {
                StateDefinitionBuilder waitingStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Waiting waitingState = (ExerciseSessionState.Waiting) p0;
                ExerciseEvent.OnQuestionAnswered event = (ExerciseEvent.OnQuestionAnswered) p1;
                Intrinsics.checkNotNullParameter(waitingState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "event");
                // The answer carried by the event is written into a copy of the current exercise.
                // Waiting is then recreated with the new list, so the machine stays in Waiting and
                // only its data changes.
                ExerciseState state = ExerciseStateCopy.copyWith(waitingState.currentState(), 0, false, event.completionQuestionAnswer, 511);
                ArrayList updatedExercises = ExtensionsKt.replaceExerciseState(waitingState.exercises, state);
                return waitingStates.transitionTo(waitingState, new ExerciseSessionState.Waiting(updatedExercises), null);
            }

            case 3: {
                StateDefinitionBuilder waitingStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Waiting waitingState = (ExerciseSessionState.Waiting) p0;
                ExerciseEvent.OnStop event = (ExerciseEvent.OnStop) p1;
                Intrinsics.checkNotNullParameter(waitingState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "it");
                // Stop from Waiting leads to Active, not to a terminal state, with the list
                // unchanged after a null check.
                List<ExerciseState> exercises = waitingState.exercises;
                Intrinsics.checkNotNullParameter(exercises, "exercises");
                return waitingStates.transitionTo(waitingState, new ExerciseSessionState.Active(exercises), null);
            }

            case 4: {
                StateDefinitionBuilder activeStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Active activeState = (ExerciseSessionState.Active) p0;
                ExerciseEvent.OnFinishAll event = (ExerciseEvent.OnFinishAll) p1;
                Intrinsics.checkNotNullParameter(activeState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "it");
                // FinishAll in Active goes to Resting with the same list.
                return activeStates.transitionTo(activeState, new ExerciseSessionState.Resting(activeState.exercises), null);
            }

            case 5: {
                StateDefinitionBuilder doneStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Done doneState = (ExerciseSessionState.Done) p0;
                ExerciseEvent.OnStart event = (ExerciseEvent.OnStart) p1;
                Intrinsics.checkNotNullParameter(doneState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "it");
                // Start in Done aborts, just as it does in Waiting and Ready.
                return doneStates.transitionTo(doneState, new ExerciseSessionState.Summarized(doneState.exercises, ResultState.ABORTED), null);
            }

            case 6: {
                StateDefinitionBuilder readyStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Ready readyState = (ExerciseSessionState.Ready) p0;
                ExerciseEvent.OnStart event = (ExerciseEvent.OnStart) p1;
                Intrinsics.checkNotNullParameter(readyState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "it");
                // Start in Ready produces Summarized with ResultState.ABORTED and the unchanged
                // list.
                return readyStates.transitionTo(readyState, new ExerciseSessionState.Summarized(readyState.exercises, ResultState.ABORTED), null);
            }

            case 7: {
                StateDefinitionBuilder readyStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Ready readyState = (ExerciseSessionState.Ready) p0;
                ExerciseEvent.OnExitConfirmed event = (ExerciseEvent.OnExitConfirmed) p1;
                Intrinsics.checkNotNullParameter(readyState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "it");
                // Rebuilds the current exercise with copyWith and replaces it in a new list.
                ArrayList updatedExercises = ExtensionsKt.replaceExerciseState(readyState.exercises, ExerciseStateCopy.copyWith(readyState.currentState(), 0, false, null, 767));
                // The current exercise is updated before the move to Paused, which receives the
                // rebuilt list.
                return readyStates.transitionTo(readyState, new ExerciseSessionState.Paused(updatedExercises), null);
            }

            case 8: {
                StateDefinitionBuilder restingStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Resting restingState = (ExerciseSessionState.Resting) p0;
                ExerciseEvent.OnFinishAll event = (ExerciseEvent.OnFinishAll) p1;
                Intrinsics.checkNotNullParameter(restingState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "it");
                // FinishAll in Resting is a self-transition: a fresh Resting state holding the
                // same list.
                return restingStates.transitionTo(restingState, new ExerciseSessionState.Resting(restingState.exercises), null);
            }

            default: {
                // captured is unused here. The next block depends on lastBlock's ordinal and on
                // whether trainingResult marks one named block as completed.
                ExerciseBlock lastBlock = (ExerciseBlock) p0;
                TrainingResult trainingResult = (TrainingResult) p1;
                Intrinsics.checkNotNullParameter(lastBlock, "lastBlock");
                Intrinsics.checkNotNullParameter(trainingResult, "trainingResult");

                // Block wiederholen, bis er abgeschlossen ist, danach zum nächsten Block wechseln
                switch (lastBlock.ordinal()) {
                    // Each of ordinals 8 to 13 names a block and its successor. The successor is
                    // returned once trainingResult marks the named block completed; otherwise the
                    // named block repeats. For example, ordinal 8 with EG_DIRECTION_UPWARD
                    // incomplete returns EG_DIRECTION_UPWARD, and once it is completed returns
                    // EG_DIRECTION_RIGHT.
                    case 8: {
                        ExerciseBlock exerciseBlockEgUpward = ExerciseBlock.EG_DIRECTION_UPWARD;
                        ExerciseBlock exerciseBlockEgRight = ExerciseBlock.EG_DIRECTION_RIGHT;

                        if (trainingResult.isBlockCompleted(exerciseBlockEgUpward)){
                            return exerciseBlockEgRight;
                        }
                        return exerciseBlockEgUpward;
                    }

                    case 9: {
                        ExerciseBlock exerciseBlockEgRight1 = ExerciseBlock.EG_DIRECTION_RIGHT;
                        ExerciseBlock exerciseBlockEgRight2 = ExerciseBlock.EG_DIRECTION_DOWN;

                        // Completing EG_DIRECTION_RIGHT advances to EG_DIRECTION_DOWN; otherwise
                        // EG_DIRECTION_RIGHT is returned again.
                        if (trainingResult.isBlockCompleted(exerciseBlockEgRight1)){
                            return exerciseBlockEgRight2;
                        }
                        return exerciseBlockEgRight1;
                    }

                    case 10: {
                        ExerciseBlock exerciseBlockEgDown = ExerciseBlock.EG_DIRECTION_DOWN;
                        ExerciseBlock exerciseBlockEgLeft = ExerciseBlock.EG_DIRECTION_LEFT;

                        // Completing EG_DIRECTION_DOWN advances to EG_DIRECTION_LEFT.
                        if (trainingResult.isBlockCompleted(exerciseBlockEgDown)){
                            return exerciseBlockEgLeft;
                        }
                        return exerciseBlockEgDown;
                    }

                    case 11: {
                        ExerciseBlock exerciseBlockEgLeft1 = ExerciseBlock.EG_DIRECTION_LEFT;
                        ExerciseBlock exerciseBlockEgDiagonal = ExerciseBlock.EG_DIRECTION_DIAGONAL;

                        // Completing EG_DIRECTION_LEFT advances to EG_DIRECTION_DIAGONAL.
                        if (trainingResult.isBlockCompleted(exerciseBlockEgLeft1)){
                            return exerciseBlockEgDiagonal;
                        }
                        return exerciseBlockEgLeft1;
                    }

                    case 12: {
                        ExerciseBlock exerciseBlockEgDiagonal1 = ExerciseBlock.EG_DIRECTION_DIAGONAL;
                        ExerciseBlock exerciseBlockEgCircle = ExerciseBlock.EG_DIRECTION_CIRCLE;

                        // Completing EG_DIRECTION_DIAGONAL advances to EG_DIRECTION_CIRCLE.
                        if (trainingResult.isBlockCompleted(exerciseBlockEgDiagonal1)){
                            return exerciseBlockEgCircle;
                        }
                        return exerciseBlockEgDiagonal1;
                    }

                    case 13: {
                        ExerciseBlock exerciseBlockEgCircle1 = ExerciseBlock.EG_DIRECTION_CIRCLE;
                        ExerciseBlock exerciseBlockEgDown1 = ExerciseBlock.EG_DIRECTION_DOWN;

                        // After EG_DIRECTION_CIRCLE is completed, the result goes back to
                        // EG_DIRECTION_DOWN rather than to a block outside this chain.
                        if (trainingResult.isBlockCompleted(exerciseBlockEgCircle1)){
                            return exerciseBlockEgDown1;
                        }
                        return exerciseBlockEgCircle1;
                    }

                    default:
                        // Any ordinal outside 8 to 13 returns null, so callers must handle a null
                        // block.
                        return null;
                }
            }
        }
    }
}
