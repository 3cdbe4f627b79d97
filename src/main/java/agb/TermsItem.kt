package agb

import android.webkit.WebViewClient
import androidx.databinding.ObservableBoolean
import app.base.BaseViewModel
import app.preferences.MaintenancePreferences
import app.repository.UserInformationRepository

/** The terms page (its binding names it app.model.TermsItem): the web page, the "accepted" box and its footer. */
class TermsItem(flagStore: MaintenancePreferences, val userInformationRepository: UserInformationRepository) : BaseViewModel() {
    @JvmField val accepted = ObservableBoolean(flagStore.isAccepted())
    @JvmField val footerVisible = ObservableBoolean(!flagStore.isAccepted())
    @JvmField val webClient = WebViewClient()
}
