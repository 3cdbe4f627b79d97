/*
 * Forwards each IntentEvent seen by this observer to the owning fragment's screen delegate, and
 * the event handles itself against that delegate. The delegate must be set before the first event
 * arrives: a null delegate raises Kotlin's uninitialized-property exception.
 */
package app.helper;

import app.event.IntentEvent;
import kotlin.jvm.internal.Intrinsics;
import app.nav.FragmentNavigator2;

import androidx.lifecycle.Observer;

public final class CommonIntentionObserver implements Observer {
    public final ViewModelBindingFragment owner;

    public CommonIntentionObserver(ViewModelBindingFragment viewModelBindingFragment) {
        this.owner = viewModelBindingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ViewModelBindingFragment viewModelBindingFragment = this.owner;
        IntentEvent intentEvent = (IntentEvent) obj;
        Intrinsics.checkNotNullParameter(intentEvent, "intent");
        FragmentNavigator2 fragmentNavigator2 = viewModelBindingFragment.getScreenDelegate();
        if (fragmentNavigator2 != null) {
            intentEvent.handle(fragmentNavigator2);
        } else {
            // The helper always throws, so the throw null after it is never reached and only ends
            // the branch for Java's flow analysis.
            Intrinsics.throwUninitializedPropertyAccessException("commonIntentionHelper");
            throw null;
        }
    }
}
