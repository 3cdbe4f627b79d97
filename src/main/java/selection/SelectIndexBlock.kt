/*
 * A suspend function object that fixes a state and an index at construction and, when invoked with
 * a scope, forwards both to save.
 */
package selection

import kotlinx.coroutines.CoroutineScope

/**
 * Run when the rating is confirmed (ResultHistoryBinding2): stores and uploads the level at
 * [index] of [state].
 */
class SelectIndexBlock(private val state: ExerciseSelectionState, private val index: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.save(index, scope)
    }
}
