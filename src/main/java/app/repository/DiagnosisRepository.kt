package app.repository

import de.ji.schwabe.tebonin.model.Diagnosis

interface DiagnosisRepository {
    /**
     * Throws IllegalStateException when none is stored.
     */
    fun getDiagnosis(): Diagnosis

    fun getLatestDiagnosis(): Diagnosis?

    fun setDiagnosis(diagnosis: Diagnosis?)
}
