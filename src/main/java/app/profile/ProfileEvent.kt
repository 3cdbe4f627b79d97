package app.profile

/** The listener the profile view model sends its screen intents to. */
typealias ProfileEvent = profile.DeviceIdCopier
