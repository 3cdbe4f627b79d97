/*
 * Routes IntentEvents to one of two navigators, chosen by the type code fixed at construction: an
 * activity's lifecycle helper or a fragment's screen delegate. Each branch casts the owner,
 * rejects a null event and hands the navigator to the event's handle method. A null navigator
 * raises an uninitialized-property exception, so the owner must set it up before the first event
 * is emitted.
 */
package app.intent;

import app.event.IntentEvent;
import app.helper.ViewModelBindingFragment;
import kotlin.jvm.internal.Intrinsics;
import app.nav.FragmentNavigator2;
import app.nav.NavigatorImpl;

import androidx.lifecycle.Observer;

/**
 * A type of 0 means owner is a BaseActivity. Any other value means a BaseExerciseFragment (read as
 * its base class, ViewModelBindingFragment). A
 * mismatched owner fails with ClassCastException on the first change.
 */
public final class IntentObserver implements Observer {
    /**
     * Read on every change, never reassigned, so one observer always takes the same branch.
     */
    public final int type;
    public final Object owner;

    public IntentObserver(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                BaseActivity baseActivity = (BaseActivity) this.owner;
                IntentEvent intentEvent = (IntentEvent) obj;
                Intrinsics.checkNotNullParameter(intentEvent, "intent");
                // The helper is read at each change, so one assigned after registration but before
                // the first event is still used.
                NavigatorImpl navigatorImpl = baseActivity.lifecycleHelper;
                if (navigatorImpl != null) {
                    intentEvent.handle(navigatorImpl);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonIntentionHelper");
                    throw null;
                }
            // Every non-zero type lands here, not only 1; type 5, for example, still treats the
            // owner as a ViewModelBindingFragment.
            default:
                ViewModelBindingFragment baseExerciseFragment = (ViewModelBindingFragment) this.owner;
                IntentEvent intentEvent2 = (IntentEvent) obj;
                Intrinsics.checkNotNullParameter(intentEvent2, "intent");
                FragmentNavigator2 fragmentNavigator2 = baseExerciseFragment.getScreenDelegate();
                if (fragmentNavigator2 != null) {
                    intentEvent2.handle(fragmentNavigator2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonIntentionHelper");
                    throw null;
                }
        }
    }
}
