/*
 * Shows the first-exercise onboarding cards. The toolbar choice depends on whether the view
 * model's flow is completed.
 */
package de.ji.schwabe.tebonin.ui.exercise.onboarding.firstexercise

import app.cards.CardViewModel
import app.helper.ViewModelBindingFragment
import app.nav.ScreenConfig
import app.nav.ToolbarConfig
import app.nav.Visibility
import app.ui.binding.ButtonBindingBase
import de.ji.schwabe.tebonin.R

class ExerciseOnboardingFragment :
    ViewModelBindingFragment<ButtonBindingBase, CardViewModel>() {
    /**
     * This is re-evaluated on each call. A completed flow gets only the background colour;
     * otherwise the toolbar is set to Visibility.VISIBLE.
     */
    override fun getScreenConfig(): ScreenConfig
        = if (viewModel.flow.isCompleted) {
            ScreenConfig(R.color.background_default)
        } else {
            ScreenConfig(
                R.color.background_default,
                toolbarConfig = ToolbarConfig(visibility = Visibility.VISIBLE)
            )
        }
    override val layoutId: Int = R.layout.fragment_exercise_onboarding
}
