package app.items

import androidx.databinding.ObservableBoolean

/** A switch row of the settings: its label and the stored on/off state (also named settings/items/app.settings.SettingsState). */
class SettingsState(@JvmField val text: Int, @JvmField val enabled: ObservableBoolean) {
    @JvmField val titleRes: Int = text
}
