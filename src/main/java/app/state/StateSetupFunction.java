/*
 * Holds two unrelated one-argument callbacks, chosen by the type code. Type 0 passes a value to an
 * Observer only while the EventQueue's pending flag is true, clearing the flag in the same atomic
 * step. Any other type receives a state-machine state builder and registers handlers on it for the
 * start, terminate-plan, finish-all and retry events, using the result saver and repetitions
 * holder given at construction. Both uses need the constructor's two objects to match the type, or
 * the casts fail on the first call.
 */
package app.state;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.repository.RepetitionsHolder;
import com.tinder.StateMachine;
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
                // compareAndSet checks and clears in one atomic step: if two calls race after a
                // single pending set, only one reaches the observer; while pending is false the
                // value is dropped.
                if (eventQueue.pending.compareAndSet(true, false)) {
                    observer.onChanged(obj);
                }
                return Unit.INSTANCE;
            default:
                TrainingResultSaver trainingResultSaver = (TrainingResultSaver) obj3;
                RepetitionsHolder repetitionsHolder = (RepetitionsHolder) obj4;
                StateMachine.GraphBuilder.StateDefinitionBuilder stateBuilder = (StateMachine.GraphBuilder.StateDefinitionBuilder) obj;
                Intrinsics.checkNotNullParameter(stateBuilder, "$this$state");
                // Calling getClass() throws NullPointerException on a null saver, before any
                // handler is registered.
                trainingResultSaver.getClass();
                // Case 7 of CompletionTransitionHandler and case 6 of BlockTransitionHandler are the
                // Paused bodies for OnStart and OnFinishAll.
                CompletionTransitionHandler summaryStateHandler = new CompletionTransitionHandler(7, stateBuilder);
                // Each stateBuilder.on call binds one event class to one handler in the state
                // being built.
                stateBuilder.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnStart.class), summaryStateHandler);
                StateHandler summaryStateHandler2 = new StateHandler(stateBuilder, 7);
                stateBuilder.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnTerminateTrainingPlan.class), summaryStateHandler2);
                BlockTransitionHandler finishHandler = new BlockTransitionHandler(6, stateBuilder);
                stateBuilder.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnFinishAll.class), finishHandler);
                // Only the retry handler gets the repetitions holder and the saver along with the
                // builder.
                RepetitionCounter repetitionCounter = new RepetitionCounter(repetitionsHolder, stateBuilder, trainingResultSaver);
                stateBuilder.on(StateMachine.Matcher.Companion.any(ExerciseEvent.OnRetry.class), repetitionCounter);
                // Both branches return the same Unit.INSTANCE, whatever happened.
                return Unit.INSTANCE;
        }
    }
}
