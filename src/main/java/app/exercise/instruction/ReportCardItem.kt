/*
 * Fills the card base with the current exercise's text instructions. The steps go into the
 * inherited items list, the texts are observable fields set from outside, and showState ignores
 * the session.
 */
package app.exercise.instruction

import androidx.databinding.ObservableField
import app.exercise.BaseExerciseViewModel
import app.exercise.session.ExerciseSessionState

/**
 * The text instructions of the current exercise: headline, subtitle, duration and the numbered
 * steps (filled in by TextInstructionsFragment).
 */
class ReportCardItem : app.cards.ReportCardItem() {
    /** The step texts as the cards show them (one line each, surrounding blanks dropped). */
    class StepFormatter {
        /**
         * Only trims each step; empty steps are kept as empty rows.
         */
        fun format(steps: List<String>): List<String?> = steps.map { it.trim() }
    }

    /**
     * The same list object as items, so adding steps here updates the bound list.
     */
    val treatmentSteps: MutableList<app.cards.ReportCardEntry> = items
    val headline = ObservableField<String>()
    val instructionSubtitle = ObservableField<String>()
    val subtitle = ObservableField<String>()
    val formatter = StepFormatter()

    override fun showState(state: ExerciseSessionState) {}
}
