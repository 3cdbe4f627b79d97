package state

/** The profile warning screen's model as its binding (fragment_profile_warning) names it; warningprofile.WarningProfileViewModel is one. */
interface ItemState
