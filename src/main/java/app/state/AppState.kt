package app.state

/**
 * The app state handed to LockManager (constants.ConstantProvider(2)); LockManager reads nothing from it.
 */
class AppState
