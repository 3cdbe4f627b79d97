/*
 * Passes each IntentEvent from the observed stream to the owning fragment's intent listener by
 * calling the event's handle method with that listener.
 */
package app.helper;

import app.event.IntentEvent;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class IntentForwarder implements Observer {
    public final IntentBindingFragment owner;

    public IntentForwarder(IntentBindingFragment intentBindingFragment) {
        this.owner = intentBindingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        IntentBindingFragment intentBindingFragment = this.owner;
        IntentEvent intentEvent = (IntentEvent) obj;
        // The cast lets a null value through, so this check is what rejects a null event.
        Intrinsics.checkNotNullParameter(intentEvent, "intent");
        intentEvent.handle(intentBindingFragment.getIntentListener());
    }
}
