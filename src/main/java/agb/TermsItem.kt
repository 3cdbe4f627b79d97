package agb

import app.preferences.MaintenancePreferences
import app.repository.UserInformationRepository

/** The terms page (its binding names it app.model.TermsItem, which holds the web page, the "accepted" box and its footer). */
class TermsItem(flagStore: MaintenancePreferences, userInformationRepository: UserInformationRepository) :
    app.model.TermsItem(flagStore, userInformationRepository)
