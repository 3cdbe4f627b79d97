/*
 * Holds the terms page's bindable state, seeded once from the stored acceptance flag: accepted
 * starts as the flag, and the footer shows only while the terms are not yet accepted.
 */
package app.model

import android.webkit.WebViewClient
import androidx.databinding.ObservableBoolean
import app.base.BaseViewModel
import app.preferences.MaintenancePreferences
import app.repository.UserInformationRepository

/** The terms page as its binding (TermsContentBinding) names it: the web page, the "accepted" box and its footer. agb.TermsItem is the screen's. */
open class TermsItem(flagStore: MaintenancePreferences, val userInformationRepository: UserInformationRepository) : BaseViewModel() {
    @JvmField val accepted = ObservableBoolean(flagStore.isAccepted())
    /**
     * At construction this is always the opposite of accepted, but nothing here ties the two
     * together later.
     */
    @JvmField val footerVisible = ObservableBoolean(!flagStore.isAccepted())
    @JvmField val webClient = WebViewClient()
}
