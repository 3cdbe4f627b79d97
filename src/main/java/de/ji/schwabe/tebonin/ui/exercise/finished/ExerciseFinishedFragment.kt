/*
 * Shows the screen after an exercise is finished. The toolbar's back action depends on the
 * exercise state held by the view model.
 */
package de.ji.schwabe.tebonin.ui.exercise.finished

import app.exercise.BaseExerciseFragment
import app.exercise.finished.ExerciseFinishedViewModel
import app.nav.BackAction
import app.nav.ScreenConfig
import app.nav.ToolbarConfig
import app.ui.binding.TermsBaseBinding
import de.ji.schwabe.tebonin.R

class ExerciseFinishedFragment :
    BaseExerciseFragment<TermsBaseBinding, ExerciseFinishedViewModel>() {
    /**
     * The config is rebuilt on every call. If exerciseState.isFinishScreenOnly is true, the
     * toolbar gets BackAction.NONE; otherwise it gets BackAction.BACK.
     */
    override fun getScreenConfig(): ScreenConfig = ScreenConfig(
            R.color.background_default,
            false,
            toolbarConfig = ToolbarConfig(
                backAction = if (viewModel.exerciseState.isFinishScreenOnly) BackAction.NONE else BackAction.BACK
            )
        )
    override val layoutId: Int = R.layout.fragment_exercise_finished
}
