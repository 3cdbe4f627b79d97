/*
 * Shows the preparation step before an exercise. It sets a default background, passes false as the
 * second argument and gives the toolbar an exercise title.
 */
package de.ji.schwabe.tebonin.ui.exercise.preparation

import app.exercise.BaseExerciseFragment
import app.exercise.preparation.ExercisePreparationViewModel
import app.nav.ScreenConfig
import app.nav.ToolbarConfig
import app.ui.binding.ButtonsBinding
import de.ji.schwabe.tebonin.R

class ExercisePreparationFragment :
    BaseExerciseFragment<ButtonsBinding, ExercisePreparationViewModel>() {
    /**
     * getString here requires the fragment to be attached when the config is requested.
     */
    override fun getScreenConfig(): ScreenConfig = ScreenConfig(
            R.color.background_default,
            false,
            toolbarConfig = ToolbarConfig(title = getString(R.string.title_perform_exercise))
        )
    override val layoutId: Int = R.layout.fragment_exercise_preparation
}
