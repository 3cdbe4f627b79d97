/*
 * Shows an exercise's text instructions as a list of step cards. On each resume it reads the
 * current exercise from the view model state. It fills the headline, subtitle and duration, then
 * rebuilds the treatmentSteps list from the formatted step texts paired with their numbers.
 */
package de.ji.schwabe.tebonin.ui.exercise.instruction

import app.exercise.BaseExerciseFragment
import app.exercise.instruction.ItemState
import app.exercise.instruction.ReportCardItem
import app.nav.ScreenConfig
import app.nav.ToolbarConfig
import app.ui.binding.ButtonsBinding
import de.ji.schwabe.tebonin.R

class TextInstructionsFragment :
    BaseExerciseFragment<ButtonsBinding, ReportCardItem>() {
    override fun getScreenConfig(): ScreenConfig =
        ScreenConfig(
            R.color.background_default,
            toolbarConfig = ToolbarConfig(title = getString(R.string.title_perform_exercise))
        )
    override val layoutId: Int = R.layout.fragment_text_instructions

    override fun onResume() {
        super.onResume()
        val state = viewModel.state
        val items = mutableListOf<Pair<String, Int?>>()
        val texts = mutableListOf<String?>()
        val numbers = mutableListOf<Int?>()
        val treatmentSteps = viewModel.treatmentSteps
        // The list is cleared first, because onResume runs again on every return to the screen and
        // would otherwise append duplicate cards.
        treatmentSteps.clear()
        val exercise = state.currentState().exercise
        viewModel.headline.set(exercise.headline)
        val instructionSubtitle = viewModel.instructionSubtitle
        val instruction = exercise.instruction
        instructionSubtitle.set(instruction.subtitle)
        viewModel.subtitle.set(instruction.duration)
        texts.addAll(viewModel.formatter.format(state.currentState().exercise.textSteps.steps))
        numbers.addAll(state.currentState().exercise.textSteps.numbers)
        // A null text becomes an empty string. When numbers is shorter than texts, getOrNull pairs
        // the extra cards with a null number.
        texts.forEachIndexed { index, cardText ->
            items.add(Pair(cardText ?: "", numbers.getOrNull(index)))
        }
        // The first card opens the list and the last one closes it; a single card does both.
        items.forEachIndexed { index, pair ->
            if (index == 0) {
                // A lone card gets both flags only when there is exactly one text and exactly one
                // number. One text with no numbers gets (true, false) and no closing flag.
                if (texts.size == 1 && numbers.size == 1)
                    treatmentSteps.add(
                        ItemState(pair.first, pair.second, true, true)
                    ) else
                    treatmentSteps.add(
                        ItemState(pair.first, pair.second, true, false)
                    )
            } else if (index == texts.lastIndex) {
                // For three texts the flags come out as (true,false), (false,false), (false,true).
                treatmentSteps.add(
                    ItemState(pair.first, pair.second, false, true)
                )
            } else {
                treatmentSteps.add(
                    ItemState(pair.first, pair.second, false, false)
                )
            }
        }
    }
}
