/*
 * Stored diagnosis choices, each with an Identifiable id and a time-slot count (three for acute
 * and chronic, two for the benign variants), convertible to Diagnosis values.
 */
package de.ji.schwabe.tebonin.model

import androidx.annotation.Keep

import identity.Identifiable

@Keep
enum class DiagnosisFlag(override val id: Int, val numTimeSlots: Int) :
    Identifiable {
    ACUTE_VERTIGO(1,3), CHRONIC_VERTIGO(2,3), BENIGN_VERTIGO_LEFT(3,2), BENIGN_VERTIGO_RIGHT(4,2), BENIGN_VERTIGO_BOTH(5,2);


    /**
     * All three benign flags map to DiagnosisCase and differ only in Side; BENIGN_VERTIGO_BOTH
     * becomes LEFT_AND_RIGHT.
     */
    fun toDiagnosis(): Diagnosis = when (this) {
        ACUTE_VERTIGO -> Diagnosis.Acute
        CHRONIC_VERTIGO -> Diagnosis.Chronic
        BENIGN_VERTIGO_LEFT -> Diagnosis.DiagnosisCase(Diagnosis.DiagnosisCase.Side.LEFT)
        BENIGN_VERTIGO_RIGHT -> Diagnosis.DiagnosisCase(Diagnosis.DiagnosisCase.Side.RIGHT)
        BENIGN_VERTIGO_BOTH -> Diagnosis.DiagnosisCase(Diagnosis.DiagnosisCase.Side.LEFT_AND_RIGHT)
    }

}
