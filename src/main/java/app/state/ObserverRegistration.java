/*
 * Delivers one IntentEvent to an EventQueue when invoked: at once if the queue is active,
 * otherwise by adding it to the queue's backlog. Returns the ScreenArgs singleton.
 */
package app.state;

import app.core.ScreenArgs;
import app.event.IntentEvent;
import app.function.Function0;

public final class ObserverRegistration implements Function0 {
    public final EventQueue queue;
    public final IntentEvent event;

    public ObserverRegistration(EventQueue eventQueue, IntentEvent intentEvent) {
        this.queue = eventQueue;
        this.event = intentEvent;
    }

    @Override
    public final Object invoke() {
        EventQueue eventQueue = this.queue;
        if (eventQueue.active) {
            eventQueue.dispatch(this.event);
        } else {
            eventQueue.queued.add(this.event);
        }
        return ScreenArgs.INSTANCE;
    }
}
