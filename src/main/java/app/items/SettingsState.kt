package app.items

import androidx.databinding.ObservableBoolean

/** A switch row of the settings (app.settings.SettingsState, under the name the profile view model uses). */
class SettingsState(text: Int, enabled: ObservableBoolean) : items.SettingsState(text, enabled)
