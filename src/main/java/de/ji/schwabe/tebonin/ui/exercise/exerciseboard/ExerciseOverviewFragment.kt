/*
 * Shows the exercise overview list. It backs the view with ExerciseListViewModel and supplies a
 * toolbar titled from a string resource.
 */
package de.ji.schwabe.tebonin.ui.exercise.exerciseboard

import app.exercise.BaseExerciseFragment
import app.exercise2.ExerciseListViewModel
import app.helper.ViewModelScope
import app.nav.ScreenConfig
import app.nav.ToolbarConfig
import app.ui.binding.ButtonBindingBase
import de.ji.schwabe.tebonin.R

class ExerciseOverviewFragment :
    BaseExerciseFragment<ButtonBindingBase, ExerciseListViewModel>() {
    /**
     * Replaces the base class's view model scope with a GraphScope instance.
     */
    override val viewModelScope: ViewModelScope = ViewModelScope.GraphScope()

    /**
     * lazy defers getString until the first getScreenConfig call, when the fragment has a context.
     * The resolved config is then reused.
     */
    private val topBar: ScreenConfig by lazy {
        ScreenConfig(
            R.color.background_default,
            toolbarConfig = ToolbarConfig(title = getString(R.string.title_exercise_overview))
        )
    }
    override fun getScreenConfig(): ScreenConfig = topBar
    override val layoutId: Int = R.layout.fragment_exercise_overview
}
