package settings

import androidx.databinding.ObservableBoolean

/** app.settings.SettingsState under the name the switch_item binding uses. */
open class SettingsState(text: Int, enabled: ObservableBoolean) : app.settings.SettingsState(text, enabled)
