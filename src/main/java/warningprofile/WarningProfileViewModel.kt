package warningprofile

import app.base.BaseViewModel

/** The warning-profile page; its layout is static. */
class WarningProfileViewModel : BaseViewModel(), state.ItemState
