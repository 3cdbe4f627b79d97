/*
 * Holds the privacy page's state: the preference store, and a countries helper that stays null
 * until something assigns it.
 */
package app.privacy

import app.base.BaseViewModel
import app.preferences.MaintenancePreferences
import app.support.MultilingualCountriesHelper

/** The privacy page (also named privacy.PrivacyItem); its binding picks the page for the locale. */
class PrivacyItem(val flagStore: MaintenancePreferences) : BaseViewModel() {
    @JvmField var countriesHelper: MultilingualCountriesHelper? = null
}
