package app.profile

/**
 * What the profile view model's screen intents are handed: the screen's listener, a
 * profile.DeviceIdCopier (the device-id row's IntentHandlerAction casts it so).
 */
typealias ProfileEvent = Any
