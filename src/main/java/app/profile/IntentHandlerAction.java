/*
 * Single-argument function with two behaviours chosen by the constructor variant. Variant 0 copies
 * a device id into the argument using the view model's privacy policy version and returns
 * Unit.INSTANCE. Any other variant turns the argument into text relative to the target collection.
 */
package app.profile;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import profile.DeviceIdCopier;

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
                DeviceIdCopier baseCardBinding = (DeviceIdCopier) obj;
                Intrinsics.checkNotNullParameter(baseCardBinding, "$this$withIntentHandler");
                baseCardBinding.copyDeviceId(profileViewModel.getPrivacyPolicyVersion());
                return Unit.INSTANCE;
            default:
                java.util.Collection collection = (java.util.Collection) this.target;
                // Reference identity, not equals, selects the placeholder; a null argument becomes
                // "null".
                return obj == collection ? "(this Collection)" : String.valueOf(obj);
        }
    }
}
