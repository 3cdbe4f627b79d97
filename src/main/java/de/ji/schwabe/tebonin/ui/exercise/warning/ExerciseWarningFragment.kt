/*
 * Shows the exercise warning screen with the toolbar hidden. Once the view is ready, it copies one
 * navigation flag, goBackToPreparation, from the fragment arguments into the shared
 * ExerciseCountViewModel.
 */
package de.ji.schwabe.tebonin.ui.exercise.warning

import app.ui.binding.ViewBindingBase
import de.ji.schwabe.tebonin.R
import exercise.ExerciseCountViewModel
import exercise.ExerciseWarningArgs
import app.exercise.BaseExerciseFragment
import app.nav.ScreenConfig
import app.nav.ToolbarConfig
import app.nav.Visibility

class ExerciseWarningFragment :
    BaseExerciseFragment<ViewBindingBase, ExerciseCountViewModel>()
{
    override val layoutRes: Int
        get() = R.layout.fragment_exercise_warning

    /**
     * A new ScreenConfig is built on every call. Because the toolbar is GONE, no title or back
     * action is given.
     */
    override fun getScreenConfig(): ScreenConfig {
        return ScreenConfig(
            statusBarColor = R.color.brand_light_orange,
            isLoading = false,
            toolbarConfig = ToolbarConfig(visibility = Visibility.GONE),
        )
    }

    override fun onViewReady() {
        // With no arguments bundle the flag is false. A bundle without the key also ends as false,
        // because the else branch stores false before the value is read back through
        // args.goBackToPreparation.
        val goBackToPreparation = arguments?.let { bundle ->
            val args = ExerciseWarningArgs()
            bundle.classLoader = ExerciseWarningArgs::class.java.classLoader
            if (bundle.containsKey("goBackToPreparation")) {
                args.arguments["goBackToPreparation"] = bundle.getBoolean("goBackToPreparation")
            } else {
                args.arguments["goBackToPreparation"] = false
            }
            args.goBackToPreparation
        } ?: false
        viewModel.goBackToPreparation = goBackToPreparation
    }
}
