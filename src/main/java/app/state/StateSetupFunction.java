package app.state;

import app.core.ScreenArgs;
import app.function.Function1;
import app.internal.Intrinsics;
import app.repository.RepetitionsHolder;
import app.statemachine.StateMachine;
import app.exercise.session.BlockTransitionHandler;
import app.exercise.session.CompletionTransitionHandler;
import app.exercise.session.ExerciseEvent;
import app.exercise.session.RepetitionCounter;
import app.exercise.session.StateHandler;
import app.exercise.session.TrainingResultSaver;

import androidx.lifecycle.Observer;

public final class StateSetupFunction implements Function1 {
    public final int type;
    public final Object first;
    public final Object second;

    public StateSetupFunction(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        Object obj3 = this.first;
        Object obj4 = this.second;
        switch (i) {
            case 0:
                EventQueue eventQueue = (EventQueue) obj3;
                Observer observer = (Observer) obj4;
                // compareAndSet clears the pending flag atomically. Of several concurrent callers,
                // only one delivers each pending value to the observer.
                if (eventQueue.pending.compareAndSet(true, false)) {
                    observer.onChanged(obj);
                }
                return ScreenArgs.INSTANCE;
            default:
                TrainingResultSaver trainingResultSaver = (TrainingResultSaver) obj3;
                RepetitionsHolder repetitionsHolder = (RepetitionsHolder) obj4;
                StateMachine.Builder.StateBuilder stateBuilder = (StateMachine.Builder.StateBuilder) obj;
                Intrinsics.checkNotNullParameter(stateBuilder, "$this$state");
                // This is only a null check. A null saver throws NullPointerException before any
                // handler is registered.
                trainingResultSaver.getClass();
                BlockTransitionHandler summaryStateHandler = new BlockTransitionHandler(7, stateBuilder);
                // OnStart, OnTerminateTrainingPlan and OnRetry are registered with onEvent.
                // OnFinishAll goes through namedQuery instead.
                stateBuilder.onEvent(new StateMachine.StateKey<>(ExerciseEvent.OnStart.class), summaryStateHandler);
                StateHandler summaryStateHandler2 = new StateHandler(stateBuilder, 7);
                stateBuilder.onEvent(new StateMachine.StateKey<>(ExerciseEvent.OnTerminateTrainingPlan.class), summaryStateHandler2);
                CompletionTransitionHandler finishHandler = new CompletionTransitionHandler(6, stateBuilder);
                stateBuilder.namedQuery(new StateMachine.StateKey<>(ExerciseEvent.OnFinishAll.class), finishHandler);
                // The retry handler keeps the holder, the builder and the saver. Only this handler
                // receives the repetitions holder.
                RepetitionCounter repetitionCounter = new RepetitionCounter(repetitionsHolder, stateBuilder, trainingResultSaver);
                stateBuilder.onEvent(new StateMachine.StateKey<>(ExerciseEvent.OnRetry.class), repetitionCounter);
                // Both branches return the same ScreenArgs.INSTANCE, whatever happened.
                return ScreenArgs.INSTANCE;
        }
    }
}
