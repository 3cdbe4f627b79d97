/*
 * Acute and Chronic are singletons. Each DiagnosisCase takes its DiagnosisFlag from its Side
 * entry, which also carries the option label. The identifier and the reset threshold are computed
 * instead of stored: the identifier lowercases the flag name, and the threshold is 3 for every
 * diagnosis.
 */
package de.ji.schwabe.tebonin.model

import androidx.annotation.StringRes
import de.ji.schwabe.tebonin.R
import java.io.Serializable
import java.util.Date

/**
 * The user's diagnosis, one per [DiagnosisFlag] (see DiagnosisFlag.toDiagnosis). Serializable: it is
 * a navigation argument. Written from its callers; other names in the code point here:
 * None, FullVideoVariant, Unilateral, DailyFeedback = [Acute]; Other, FullVideoCase, Bilateral,
 * Completed = [Chronic] (None/Other from the order of the choice buttons, the rest guessed: each pair
 * stands for the two diagnoses that are not a case); TwoSlot = [DiagnosisCase] (the two-slot diagnosis).
 * The code gives no identifier strings or reset threshold: the identifier is the flag name in lower
 * case, the threshold 3 days (the example in ActiveTrainingRepository).
 */
sealed class Diagnosis(
    val diagnosisFlag: DiagnosisFlag,
    @StringRes val stringRes: Int,
) : Serializable {

    /**
     * For example, ACUTE_VERTIGO becomes "acute_vertigo"; Kotlin's lowercase ignores the device
     * locale, so the result is the same in every language.
     */
    val diagnosisIdentifier: String get() = diagnosisFlag.name.lowercase()

    val resetTrainingProgressThresholdInDays: Int get() = 3

    object Acute : Diagnosis(DiagnosisFlag.ACUTE_VERTIGO, R.string.diagnosis_acute) {
        /**
         * Returns the existing object so that deserializing does not make a second Acute; object
         * equality is identity, so a copy would fail == and when checks.
         */
        private fun readResolve(): Any = Acute
    }

    object Chronic : Diagnosis(DiagnosisFlag.CHRONIC_VERTIGO, R.string.diagnosis_chronic) {
        private fun readResolve(): Any = Chronic
    }

    /** Benign positional vertigo on a [side]; [startDate] is when this diagnosis was made. */
    data class DiagnosisCase(@JvmField val side: Side) : Diagnosis(side.diagnosisFlag, R.string.diagnosis_benign) {
        /**
         * This field is outside the constructor, so data-class equals, hashCode and copy ignore
         * it. Two cases with the same side are equal whatever their dates, and copy() gets a fresh
         * date.
         */
        val startDate: Date = Date()

        enum class Side(@StringRes @JvmField val optionText: Int, val diagnosisFlag: DiagnosisFlag) {
            LEFT(R.string.side_left, DiagnosisFlag.BENIGN_VERTIGO_LEFT),
            RIGHT(R.string.side_right, DiagnosisFlag.BENIGN_VERTIGO_RIGHT),
            LEFT_AND_RIGHT(R.string.side_both, DiagnosisFlag.BENIGN_VERTIGO_BOTH)
        }
    }
}
