/*
 * Shows an exercise pause screen, backed by ExercisePauseViewModel, with a default background and
 * a titled toolbar.
 */
package de.ji.schwabe.tebonin.ui.exercise.pause

import app.exercise.BaseExerciseFragment
import app.exercise.pause.ExercisePauseViewModel
import app.nav.ScreenConfig
import app.nav.ToolbarConfig
import app.ui.binding.BaseDataBinding
import de.ji.schwabe.tebonin.R

class ExercisePauseFragment :
    BaseExerciseFragment<BaseDataBinding, ExercisePauseViewModel>() {
    /**
     * The toolbar title is a fixed literal, not a string resource.
     */
    override fun getScreenConfig(): ScreenConfig = ScreenConfig(
            R.color.background_default,
            toolbarConfig = ToolbarConfig(title = "Exercise Pause Fragment")
        )
    override val layoutId: Int = R.layout.fragment_exercise_pause
}
