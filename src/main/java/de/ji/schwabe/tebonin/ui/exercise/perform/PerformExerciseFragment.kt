/*
 * Shows the screen on which an exercise is performed. It asks the base class to keep the screen
 * on, and it halts the view model's countdown and marks the step paused whenever the fragment
 * stops.
 */
package de.ji.schwabe.tebonin.ui.exercise.perform

import app.exercise.BaseExerciseFragment
import app.nav.ScreenConfig
import app.nav.ToolbarConfig
import app.ui.binding.ExerciseActionsBinding
import de.ji.schwabe.tebonin.R
import ui.exercise.perform.PerformExerciseViewModel

class PerformExerciseFragment :
    BaseExerciseFragment<ExerciseActionsBinding, PerformExerciseViewModel>() {
    override fun getScreenConfig(): ScreenConfig = ScreenConfig(
            R.color.background_default,
            toolbarConfig = ToolbarConfig(title = getString(R.string.title_perform_exercise))
        )
    override val layoutId: Int = R.layout.fragment_perform_exercise
    /**
     * Answers the base class's keepScreenOn hook with true for this screen.
     */
    override fun keepScreenOn() = true
    /**
     * Runs when the screen stops. It stops the countdown first, then flags the step as paused.
     */
    override fun onStop() {
        // super.onStop runs before the view model is touched.
        super.onStop()
        val model = viewModel
        model.stopCountdown()
        // This stays true after any stop, including when the app goes to the background mid-step.
        model.isStepPaused.set(true)
    }
}
