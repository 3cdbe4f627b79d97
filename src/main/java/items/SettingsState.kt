package items

import androidx.databinding.ObservableBoolean

/** app.settings.SettingsState under the name the profile screen's binding uses. */
open class SettingsState(text: Int, enabled: ObservableBoolean) : settings.SettingsState(text, enabled)
