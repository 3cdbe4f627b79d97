/*
 * Toggles the enabled flag of the settings item bound to the switch screen whenever the switch
 * flips, ignoring the new checked value itself.
 */
package app.ui.listeners;

import app.ui.binding.SwitchItemBindingImpl;

import app.ui2.BindingExtensionsKt;

import android.widget.CompoundButton;

import app.settings.SettingsState;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SwitchItemBindingImpl screen;

    public CheckedChangeListener(SwitchItemBindingImpl screen) {
        this.screen = screen;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        SettingsState item0 = this.screen.mItem;
        // Flips made before an item is bound do nothing.
        if (item0 != null) {
            BindingExtensionsKt.toggleEnabled(item0.enabled);
        }
    }
}
