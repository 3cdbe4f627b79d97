/*
 * Holds the simple transitions of the exercise graph, one per branch value. invoke casts its
 * arguments to the state and event that the branch expects, checks them for null, and returns the
 * builder's transitionTo result with a new state built from the old exercise list. Binders create
 * one instance per event registration and pass in the builder and the branch. If a branch is
 * paired with the wrong state, it throws ClassCastException when the event fires. Summarized and
 * TerminatedExerciseState targets are the ones that ExerciseSetSaver saves as results.
 */
package app.exercise.session;

import com.tinder.StateMachine;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

import app.ui2.ExtensionsKt;
import de.ji.schwabe.tebonin.model.exercise.ExerciseState;
import exercise.ResultState;

import java.util.List;

public final class StateHandler implements Function2 {
    public final StateMachine.GraphBuilder.StateDefinitionBuilder machine;
    public final int branch;

    @Override
    public final Object invoke(Object state, Object event) {
        // Branches 0 to 7 are listed explicitly; any other value, 8 included, runs the Resting
        // case.
        switch (branch) {
            case 0:
                ExerciseSessionState.Idle idle = (ExerciseSessionState.Idle) state;
                ExerciseEvent.OnExitCancelled exitCancelled = (ExerciseEvent.OnExitCancelled) event;
                Intrinsics.checkNotNullParameter(idle, "$this$on");
                Intrinsics.checkNotNullParameter(exitCancelled, "it");
                // Idle cancelling an exit goes back to Prepared, with a copy of the current
                // exercise state in place of the old one.
                return machine.transitionTo(idle, new ExerciseSessionState.Prepared(ExtensionsKt.replaceExerciseState(idle.exercises, ExerciseStateCopy.copyWith(idle.currentState(), 0, true, null, 959))), null);
            case 1:
                ExerciseSessionState.Waiting waiting = (ExerciseSessionState.Waiting) state;
                ExerciseEvent.OnTerminateTrainingPlan onTerminateTrainingPlan = (ExerciseEvent.OnTerminateTrainingPlan) event;
                Intrinsics.checkNotNullParameter(waiting, "$this$on");
                Intrinsics.checkNotNullParameter(onTerminateTrainingPlan, "event");
                // The termination reason is taken from the event, and ExerciseSetSaver later
                // stores it.
                return machine.transitionTo(waiting, new ExerciseSessionState.TerminatedExerciseState(waiting.exercises, onTerminateTrainingPlan.terminationReason), null);
            case 2:
                ExerciseSessionState.Active active = (ExerciseSessionState.Active) state;
                ExerciseEvent.OnStart onStart = (ExerciseEvent.OnStart) event;
                Intrinsics.checkNotNullParameter(active, "$this$on");
                Intrinsics.checkNotNullParameter(onStart, "it");
                // Starting again from Active closes the session as ABORTED.
                return machine.transitionTo(active, new ExerciseSessionState.Summarized(active.exercises, ResultState.ABORTED), null);
            case 3:
                ExerciseSessionState.Prepared prepared = (ExerciseSessionState.Prepared) state;
                ExerciseEvent.OnStart preparedStart = (ExerciseEvent.OnStart) event;
                Intrinsics.checkNotNullParameter(prepared, "$this$on");
                Intrinsics.checkNotNullParameter(preparedStart, "it");
                // Branch 3 is the same abort as branch 2, but typed for Prepared.
                return machine.transitionTo(prepared, new ExerciseSessionState.Summarized(prepared.exercises, ResultState.ABORTED), null);
            case 4:
                ExerciseSessionState.Prepared preparing = (ExerciseSessionState.Prepared) state;
                ExerciseEvent.OnLoaded onLoaded = (ExerciseEvent.OnLoaded) event;
                Intrinsics.checkNotNullParameter(preparing, "$this$on");
                Intrinsics.checkNotNullParameter(onLoaded, "it");
                List<ExerciseState> exercises = preparing.exercises;
                Intrinsics.checkNotNullParameter(exercises, "exercises");
                // Nothing in OnLoaded is used here; the list passes through unchanged.
                return machine.transitionTo(preparing, new ExerciseSessionState.Idle(exercises), null);
            case 5:
                ExerciseSessionState.Done done = (ExerciseSessionState.Done) state;
                ExerciseEvent.OnFinishAll onFinishAll = (ExerciseEvent.OnFinishAll) event;
                Intrinsics.checkNotNullParameter(done, "$this$on");
                Intrinsics.checkNotNullParameter(onFinishAll, "it");
                // Done and Ready both move to Resting on OnFinishAll and keep their list.
                return machine.transitionTo(done, new ExerciseSessionState.Resting(done.exercises), null);
            case 6:
                ExerciseSessionState.Ready ready = (ExerciseSessionState.Ready) state;
                ExerciseEvent.OnFinishAll readyFinishAll = (ExerciseEvent.OnFinishAll) event;
                Intrinsics.checkNotNullParameter(ready, "$this$on");
                Intrinsics.checkNotNullParameter(readyFinishAll, "it");
                return machine.transitionTo(ready, new ExerciseSessionState.Resting(ready.exercises), null);
            case 7:
                ExerciseSessionState.Paused paused = (ExerciseSessionState.Paused) state;
                ExerciseEvent.OnTerminateTrainingPlan pausedTerminate = (ExerciseEvent.OnTerminateTrainingPlan) event;
                Intrinsics.checkNotNullParameter(paused, "$this$on");
                Intrinsics.checkNotNullParameter(pausedTerminate, "event");
                // Paused termination mirrors branch 1, with the reason read from the event.
                return machine.transitionTo(paused, new ExerciseSessionState.TerminatedExerciseState(paused.exercises, pausedTerminate.terminationReason), null);
            default:
                ExerciseSessionState.Resting resting = (ExerciseSessionState.Resting) state;
                ExerciseEvent.OnStart restingStart = (ExerciseEvent.OnStart) event;
                Intrinsics.checkNotNullParameter(resting, "$this$on");
                Intrinsics.checkNotNullParameter(restingStart, "it");
                // Resting, Active and Prepared all treat OnStart as an abort.
                return machine.transitionTo(resting, new ExerciseSessionState.Summarized(resting.exercises, ResultState.ABORTED), null);
        }
    }

    /**
     * Here the branch comes after the builder, the reverse of the order used by the transition
     * handlers that the binders create alongside.
     */
    public StateHandler(StateMachine.GraphBuilder.StateDefinitionBuilder stateBuilder, int i) {
        this.branch = i;
        this.machine = stateBuilder;
    }
}
