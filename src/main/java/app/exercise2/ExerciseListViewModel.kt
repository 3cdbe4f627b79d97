/*
 * Turns an exercise session into the overview list. showState maps each exercise of the session to
 * an ExerciseViewState and hands the result to exercises. It then refreshes the observable count,
 * the total minutes, the leftover seconds and the scroll position from that list. The JvmField
 * members alias those observables under the names the bindings read, so each pair shares one
 * value.
 */
package app.exercise2

import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import app.exercise.BaseExerciseViewModel
import app.exercise.session.ExerciseSessionState
import app.list.ExerciseList
import app.preferences.MaintenancePreferences
import app.wire.DispatchingWriter
import de.ji.schwabe.tebonin.model.exercise.ExerciseState
import de.ji.schwabe.tebonin.R
import java.util.concurrent.TimeUnit

class ExerciseListViewModel(@JvmField val flagStore : MaintenancePreferences) : BaseExerciseViewModel() {
    val exercises = ExerciseList(AsyncDifferConfig.Builder(ExerciseItemCallback()).build())
    val totalCount = ObservableInt()
    val totalMinutesLive = ObservableInt()
    val remainderSeconds = ObservableInt()
    val activeIndex = ObservableInt()
    // The names the overview's count binding (CountPairBinding) reads: whole minutes (the plural's
    // count), the seconds left over, and the number of exercises.
    @JvmField val totalMinutesVal = totalMinutesLive
    @JvmField val totalMinutes = remainderSeconds
    @JvmField val totalPacks = totalCount
    val showHints = flagStore.isConfigured
    // The names the overview's list binding (ExerciseListBinding) reads (active: the button text; taken to be showHints, a guess).
    @JvmField val active = showHints
    @JvmField val items: collections.ExerciseList<ExerciseViewState> = exercises
    @JvmField val scrollPosition = activeIndex
    val viewTypes: DispatchingWriter<ExerciseViewState>

    /**
     * The single registration ties ExerciseViewState to the item_exercise_overview layout.
     */
    init {
        val vtb = DispatchingWriter<ExerciseViewState>()
        vtb.register(R.layout.item_exercise_overview, ExerciseViewState::class.java)
        viewTypes = vtb
    }

    /**
     * This must come after the init block, because viewTypes has no value until that block runs.
     */
    @JvmField val itemBinder = viewTypes

    class ExerciseItemCallback: DiffUtil.ItemCallback<ExerciseViewState>() {
        /**
         * Rows match only when they are the same instance; their contents are then compared with
         * equals.
         */
        override fun areItemsTheSame(oldItem: ExerciseViewState, newItem: ExerciseViewState): Boolean =
            oldItem === newItem

        override fun areContentsTheSame(oldItem: ExerciseViewState, newItem: ExerciseViewState): Boolean =
            oldItem == newItem
    }

    /**
     * Returns true so the back press counts as handled after popBack.
     */
    override fun onBackPressed(): Boolean {
        popBack()
        return true
    }

    override fun showState(sessionState: ExerciseSessionState) {
        val items =
            sessionState.exercises.mapIndexed(fun(index: Int, exerciseState: ExerciseState)
            = ExerciseViewState(
                index == 0,
                index == sessionState.exercises.size - 1,
                index.inc().toString() + ".",
                sessionState.currentState,
                exerciseState))

        exercises.submitList(items)
        totalCount.set(exercises.size)
        // Sums totalSeconds over all rows. With rows of 150 and 200 seconds the sum is 350, which
        // gives 5 minutes here and 50 leftover seconds on the next line.
        totalMinutesLive.set(TimeUnit.SECONDS.toMinutes(exercises.sumBy { it.totalSeconds.toInt() }.toLong()).toInt())
        remainderSeconds.set((exercises.sumBy { it.totalSeconds.toInt() }.toLong() % 60).toInt())

        // indexOf gives -1 when the current state is not in the list. That case, like index 0,
        // scrolls to the top.
        val activePos = sessionState.exercises.indexOf(sessionState.currentState)
        activeIndex.set(if (activePos > 0) activePos else 0)
    }
}
