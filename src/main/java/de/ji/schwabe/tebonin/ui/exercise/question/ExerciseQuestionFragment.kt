/*
 * Shows a question during an exercise. Its screen config passes false as the second argument and
 * sets no back action on the toolbar.
 */
package de.ji.schwabe.tebonin.ui.exercise.question

import app.exercise.BaseExerciseFragment
import app.exercise.question.ExerciseViewModel
import app.nav.BackAction
import app.nav.ScreenConfig
import app.nav.ToolbarConfig
import app.ui.binding.SettingsPanelBinding
import de.ji.schwabe.tebonin.R

class ExerciseQuestionFragment : BaseExerciseFragment<SettingsPanelBinding, ExerciseViewModel>() {
    /**
     * BackAction.NONE is fixed and does not depend on the exercise state.
     */
    override fun getScreenConfig(): ScreenConfig = ScreenConfig(
            R.color.background_default,
            false,
            toolbarConfig = ToolbarConfig(backAction = BackAction.NONE)
        )
    override val layoutId: Int = R.layout.fragment_exercise_question
}
