package app.exercise.session;

import app.ui2.ExtensionsKt;
import de.ji.schwabe.tebonin.model.exercise.ExerciseState;
import exercise.ResultState;

import java.util.List;

/**
 * One class serves several state and event pairs, and branch picks the pair. It must match the
 * state and event the binder registered it for, or the casts below throw ClassCastException.
 */
public final class StateHandler implements F5.p_2 {
    public final J3.a_2.c_2.a_3 machine;
    public final int branch;

    @Override
    public final Object j(Object state, Object event) {
        // Binders pass 0 for Idle, 1 for Waiting, 2 for Active, 3 and 4 for Prepared, 5 for Done,
        // 6 for Ready, and 8 for Resting, which falls to default.
        switch (branch) {
            case 0:
                ExerciseSessionState.Idle idle = (ExerciseSessionState.Idle) state;
                ExerciseEvent.OnExitCancelled exitCancelled = (ExerciseEvent.OnExitCancelled) event;
                G5.l_2.f(idle, "$this$on");
                G5.l_2.f(exitCancelled, "it");
                // Cancelling the exit rewrites only the current exercise state and moves Idle to
                // Prepared. Every other entry in the list carries over unchanged.
                return J3.a_2.c_2.a_3.b(machine, idle, new ExerciseSessionState.Prepared(ExtensionsKt.replaceExerciseState(idle.exercises, ExerciseState.copyWith$default(idle.currentState(), 0, false, null, 959))));
            case 1:
                ExerciseSessionState.Waiting waiting = (ExerciseSessionState.Waiting) state;
                ExerciseEvent.OnTerminateTrainingPlan onTerminateTrainingPlan = (ExerciseEvent.OnTerminateTrainingPlan) event;
                G5.l_2.f(waiting, "$this$on");
                G5.l_2.f(onTerminateTrainingPlan, "event");
                return J3.a_2.c_2.a_3.b(machine, waiting, new ExerciseSessionState.TerminatedExerciseState(onTerminateTrainingPlan.terminationReason, waiting.exercises));
            case 2:
                ExerciseSessionState.Active active = (ExerciseSessionState.Active) state;
                ExerciseEvent.OnStart onStart = (ExerciseEvent.OnStart) event;
                G5.l_2.f(active, "$this$on");
                G5.l_2.f(onStart, "it");
                // OnStart in Active, Prepared or Resting never restarts. It ends the session as
                // Summarized with ABORTED and keeps the exercise list as it is.
                return J3.a_2.c_2.a_3.b(machine, active, new ExerciseSessionState.Summarized(active.exercises, ResultState.ABORTED));
            case 3:
                ExerciseSessionState.Prepared prepared = (ExerciseSessionState.Prepared) state;
                ExerciseEvent.OnStart preparedStart = (ExerciseEvent.OnStart) event;
                G5.l_2.f(prepared, "$this$on");
                G5.l_2.f(preparedStart, "it");
                return J3.a_2.c_2.a_3.b(machine, prepared, new ExerciseSessionState.Summarized(prepared.exercises, ResultState.ABORTED));
            case 4:
                ExerciseSessionState.Prepared preparing = (ExerciseSessionState.Prepared) state;
                ExerciseEvent.OnLoaded onLoaded = (ExerciseEvent.OnLoaded) event;
                G5.l_2.f(preparing, "$this$on");
                G5.l_2.f(onLoaded, "it");
                List<ExerciseState> exercises = preparing.exercises;
                G5.l_2.f(exercises, "exercises");
                // OnLoaded moves Prepared to Idle with the same list.
                return J3.a_2.c_2.a_3.b(machine, preparing, new ExerciseSessionState.Idle(exercises));
            case 5:
                ExerciseSessionState.Done done = (ExerciseSessionState.Done) state;
                ExerciseEvent.OnFinishAll onFinishAll = (ExerciseEvent.OnFinishAll) event;
                G5.l_2.f(done, "$this$on");
                G5.l_2.f(onFinishAll, "it");
                // OnFinishAll in Done or Ready goes to Resting without touching the list.
                return J3.a_2.c_2.a_3.b(machine, done, new ExerciseSessionState.Resting(done.exercises));
            case 6:
                ExerciseSessionState.Ready ready = (ExerciseSessionState.Ready) state;
                ExerciseEvent.OnFinishAll readyFinishAll = (ExerciseEvent.OnFinishAll) event;
                G5.l_2.f(ready, "$this$on");
                G5.l_2.f(readyFinishAll, "it");
                return J3.a_2.c_2.a_3.b(machine, ready, new ExerciseSessionState.Resting(ready.exercises));
            case 7:
                ExerciseSessionState.Paused paused = (ExerciseSessionState.Paused) state;
                ExerciseEvent.OnTerminateTrainingPlan pausedTerminate = (ExerciseEvent.OnTerminateTrainingPlan) event;
                G5.l_2.f(paused, "$this$on");
                G5.l_2.f(pausedTerminate, "event");
                return J3.a_2.c_2.a_3.b(machine, paused, new ExerciseSessionState.TerminatedExerciseState(pausedTerminate.terminationReason, paused.exercises));
            // Any branch value not listed lands here, so an unmatched value fails on the Resting
            // cast.
            default:
                ExerciseSessionState.Resting resting = (ExerciseSessionState.Resting) state;
                ExerciseEvent.OnStart restingStart = (ExerciseEvent.OnStart) event;
                G5.l_2.f(resting, "$this$on");
                G5.l_2.f(restingStart, "it");
                return J3.a_2.c_2.a_3.b(machine, resting, new ExerciseSessionState.Summarized(resting.exercises, ResultState.ABORTED));
        }
    }

    public StateHandler(J3.a_2.c_2.a_3 stateBuilder, int i) {
        this.branch = i;
        this.machine = stateBuilder;
    }
}
