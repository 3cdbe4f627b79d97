/*
 * Shows the vertigo severity rating step of an exercise, bound to its own view model, with a
 * toolbar that offers a back action.
 */
package de.ji.schwabe.tebonin.ui.exercise.vertigoseverityrating

import app.exercise.BaseExerciseFragment
import app.exercise.vertigoseverityrating.ExerciseVertigoSeverityViewModel
import app.nav.BackAction
import app.nav.ScreenConfig
import app.nav.ToolbarConfig
import app.ui.binding.TermsBaseBinding
import de.ji.schwabe.tebonin.R

class ExerciseVertigoSeverityFragment :
    BaseExerciseFragment<TermsBaseBinding, ExerciseVertigoSeverityViewModel>() {
    /**
     * Only toolbarConfig is given, so every other ScreenConfig parameter keeps its default; the
     * back action is always BACK.
     */
    override fun getScreenConfig(): ScreenConfig = ScreenConfig(
            toolbarConfig = ToolbarConfig(backAction = BackAction.BACK)
        )
    override val layoutId: Int = R.layout.fragment_vertigo_severity_rating
}
