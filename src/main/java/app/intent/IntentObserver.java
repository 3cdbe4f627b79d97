package app.intent;

import app.event.IntentEvent;
import app.exercise.BaseExerciseFragment;
import app.internal.Intrinsics;
import app.nav.FragmentNavigator2;
import app.nav.NavigatorImpl;

import androidx.lifecycle.Observer;

/**
 * A type of 0 means owner is a BaseActivity. Any other value means a BaseExerciseFragment. A
 * mismatched owner fails with ClassCastException on the first change.
 */
public final class IntentObserver implements Observer {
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
                int i = BaseActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(intentEvent, "intent");
                NavigatorImpl navigatorImpl = baseActivity.lifecycleHelper;
                // The helper must be assigned before any event arrives. A null helper throws a
                // property-access error naming commonIntentionHelper. If that call ever returned,
                // throw null would raise NullPointerException.
                if (navigatorImpl != null) {
                    intentEvent.handle(navigatorImpl);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonIntentionHelper");
                    throw null;
                }
            default:
                BaseExerciseFragment baseExerciseFragment = (BaseExerciseFragment) this.owner;
                IntentEvent intentEvent2 = (IntentEvent) obj;
                int i2 = BaseExerciseFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(intentEvent2, "intent");
                FragmentNavigator2 fragmentNavigator2 = baseExerciseFragment.screenDelegate;
                // Same rule as the activity branch. The fragment's screenDelegate must be set
                // before events are observed.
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
