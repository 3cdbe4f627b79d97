/*
 * Property-style extensions over two functions so that bindings can read them as properties; each
 * read calls the function again.
 */
package app.exercise2

import app.exercise.session.ExerciseSessionState
import app.preferences.MaintenancePreferences

// The exercise list reads these in property form; the session state and the preferences declare them as functions.
val ExerciseSessionState.currentState get() = currentState()

val MaintenancePreferences.isConfigured get() = isConfigured()
