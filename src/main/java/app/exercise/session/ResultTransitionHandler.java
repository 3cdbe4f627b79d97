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

/**
 * caseIndex chooses the lambda, and the casts of captured and both arguments must match it,
 * otherwise ClassCastException. Cases 0 to 8 return transitions, and the default picks the next
 * block.
 */
public final class ResultTransitionHandler implements Function2 {

    public final Object captured;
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
                // Terminating keeps the exercise list and carries the event's terminationReason
                // into TerminatedExerciseState.
                return idleStates.transitionTo(idleState, new ExerciseSessionState.TerminatedExerciseState(idleState.exercises, event.terminationReason), null);
            }

            case 1: {
                StateDefinitionBuilder waitingStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Waiting waitingState = (ExerciseSessionState.Waiting) p0;
                ExerciseEvent.OnStart event = (ExerciseEvent.OnStart) p1;
                Intrinsics.checkNotNullParameter(waitingState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "it");
                // OnStart during Waiting ends the session as aborted. Idle, Ready, Done and Paused
                // handle OnStart the same way.
                return waitingStates.transitionTo(waitingState, new ExerciseSessionState.Summarized(waitingState.exercises, ResultState.ABORTED), null);
            }

            case 2: {
                StateDefinitionBuilder waitingStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Waiting waitingState = (ExerciseSessionState.Waiting) p0;
                ExerciseEvent.OnQuestionAnswered event = (ExerciseEvent.OnQuestionAnswered) p1;
                Intrinsics.checkNotNullParameter(waitingState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "event");
                // The answer from the event is written into the current exercise, and the machine
                // stays in Waiting with the rebuilt list.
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
                List<ExerciseState> exercises = waitingState.exercises;
                Intrinsics.checkNotNullParameter(exercises, "exercises");
                // Only the state type changes. The same list goes to Active.
                return waitingStates.transitionTo(waitingState, new ExerciseSessionState.Active(exercises), null);
            }

            case 4: {
                StateDefinitionBuilder activeStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Active activeState = (ExerciseSessionState.Active) p0;
                ExerciseEvent.OnFinishAll event = (ExerciseEvent.OnFinishAll) p1;
                Intrinsics.checkNotNullParameter(activeState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "it");
                return activeStates.transitionTo(activeState, new ExerciseSessionState.Resting(activeState.exercises), null);
            }

            case 5: {
                StateDefinitionBuilder doneStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Done doneState = (ExerciseSessionState.Done) p0;
                ExerciseEvent.OnStart event = (ExerciseEvent.OnStart) p1;
                Intrinsics.checkNotNullParameter(doneState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "it");
                return doneStates.transitionTo(doneState, new ExerciseSessionState.Summarized(doneState.exercises, ResultState.ABORTED), null);
            }

            case 6: {
                StateDefinitionBuilder readyStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Ready readyState = (ExerciseSessionState.Ready) p0;
                ExerciseEvent.OnStart event = (ExerciseEvent.OnStart) p1;
                Intrinsics.checkNotNullParameter(readyState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "it");
                return readyStates.transitionTo(readyState, new ExerciseSessionState.Summarized(readyState.exercises, ResultState.ABORTED), null);
            }

            case 7: {
                StateDefinitionBuilder readyStates = (StateDefinitionBuilder) captured;
                ExerciseSessionState.Ready readyState = (ExerciseSessionState.Ready) p0;
                ExerciseEvent.OnExitConfirmed event = (ExerciseEvent.OnExitConfirmed) p1;
                Intrinsics.checkNotNullParameter(readyState, "$this$on");
                Intrinsics.checkNotNullParameter(event, "it");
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
                // OnFinishAll while already Resting is not ignored. It re-enters Resting with the
                // same list.
                return restingStates.transitionTo(restingState, new ExerciseSessionState.Resting(restingState.exercises), null);
            }

            // The next walking block; the body was moved to TrainingResultSelector.walkingExercises.
            default:
                return ((TrainingResultSelector) captured).walkingExercises((ExerciseBlock) p0, (TrainingResult) p1);
        }
    }
}
