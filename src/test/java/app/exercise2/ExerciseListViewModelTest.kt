/*
 * Feeds an Active session state with two exercises into ExerciseListViewModel and checks the
 * counters it derives and the way it binds a row. The first exercise has all 3 of its repetitions
 * done, the instruction completed and the completion shown. The second is untouched, so the active
 * index is expected to point at the second row.
 */
package app.exercise2

import android.app.Application
import android.content.Context
import app.exercise.session.ExerciseSessionState
import app.preferences.PreferenceStore
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.model.exercise.ExerciseState
import exercise.Exercise
import me.tatarka.bindingcollectionadapter2.ItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The exercise overview: one row per exercise of the session, their count and total time, bound to the row layout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExerciseListViewModelTest {
    @Test
    fun sessionExercisesGiveCountTotalTimeAndRowLayout() {
        val app: Application = RuntimeEnvironment.getApplication()
        val viewModel = ExerciseListViewModel(PreferenceStore(app.getSharedPreferences("prefs", Context.MODE_PRIVATE)))
        val exercises = listOf(
            ExerciseState(exercise = Exercise.HEAD_SHAKING_GAZE_FIXTATION_SLOW, numRepetitions = 3, numRepetitionsDone = 3, didCompleteInstruction = true,
                didShowExerciseCompletion = true),
            ExerciseState(exercise = Exercise.STANDING_THROWING_BALL, numRepetitions = 2))

        // showState derives the exercise count, the whole minutes, the remaining seconds and the
        // active index from the list.
        viewModel.showState(ExerciseSessionState.Active(exercises))

        // (3 + 1) x 60 s and (2 + 1) x 90 s: 510 s, 8 minutes and 30 seconds.
        assertEquals(listOf(2, 8, 30, 1), listOf(viewModel.totalCount.get(), viewModel.totalMinutesLive.get(),
            viewModel.remainderSeconds.get(), viewModel.activeIndex.get()))
        // The row is built directly and bound through viewTypes at position 0, which checks the
        // variable id and row layout it picks; the row is also expected to expose four items and
        // to count as completed.
        val row = ExerciseViewState(true, false, "1.", exercises[1], exercises[0])
        val binding = ItemBinding.of(viewModel.viewTypes)
        binding.onItemBind(0, row)
        assertEquals(listOf(23, R.layout.item_exercise_overview), listOf(binding.variableId(), binding.layoutRes()))
        assertEquals(listOf(4, true), listOf(listOfNotNull(row.itemOne, row.itemTwo, row.itemThree, row.itemFour).size, row.completed))
    }
}
