package app.profile;

import F5.Function1;

import G5.Intrinsics;

import t5.q_2;

/**
 * Two unrelated callbacks share this class. The variant decides how target and the argument are
 * cast.
 */
public final class IntentHandlerAction implements Function1 {
    public final int variant;
    public final Object target;

    public IntentHandlerAction(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ProfileViewModel profileViewModel = (ProfileViewModel) this.target;
                BaseCardBinding baseCardBinding = (BaseCardBinding) obj;
                // A null binding fails this parameter check before the launch target is applied.
                Intrinsics.checkNotNullParameter(baseCardBinding, "$this$withIntentHandler");
                baseCardBinding.applyValue(profileViewModel.launchTarget);
                return q_2.a;
            default:
                u5.a_2 collection = (u5.a_2) this.target;
                // Prints "(this Collection)" when the element is the collection itself, which
                // avoids endless recursion.
                return obj == collection ? "(this Collection)" : String.valueOf(obj);
        }
    }
}
