package app.repository

import de.ji.schwabe.tebonin.model.Diagnosis

interface DiagnosisRepository {
    /**
     * Nullable; callers in this package throw IllegalStateException when it is unset.
     */
    var diagnosis: Diagnosis?

    val latestDiagnosis: Diagnosis
}
