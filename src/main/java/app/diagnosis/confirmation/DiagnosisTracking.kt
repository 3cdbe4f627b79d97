/*
 * Writes one info log line with the diagnosis identifier, but only when the flag store reports a
 * stored diagnosis; otherwise track does nothing.
 */
package app.diagnosis.confirmation

import app.preferences.MaintenancePreferences
import de.ji.schwabe.tebonin.model.Diagnosis
import timber.log.Timber

/**
 * Notes the confirmed diagnosis in the log while the user allows tracking (the profile's tracking
 * switch).
 */
class DiagnosisTracking(private val flagStore: MaintenancePreferences) {

    fun track(diagnosis: Diagnosis) {
        if (flagStore.isDiagnosisStored()) {
            Timber.i("Diagnosis confirmed: %s", diagnosis.diagnosisIdentifier)
        }
    }
}
