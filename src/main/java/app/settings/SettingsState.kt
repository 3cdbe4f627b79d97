/*
 * A bindable switch row made of a label resource and an ObservableBoolean. The object holds the
 * flag itself, so a switch bound to it changes the stored state directly.
 */
package app.settings

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean

/**
 * A switch row of the settings: its label and the stored on/off state. The code names it
 * app.settings/settings/items/app.items.SettingsState; each of those is this class (a subclass
 * under the other name, so the one object the profile builds passes every binding that names it).
 */
open class SettingsState(@JvmField val text: Int, @JvmField val enabled: ObservableBoolean) : BaseObservable() {
    /**
     * Always equal to text, so bindings that read either name get the same label.
     */
    @JvmField val titleRes: Int = text
}
