/*
 * Base view model for exercise screens. It reads the session state from, and forwards events and
 * back presses to, the shared flow view model that the fragment injects.
 */
package app.exercise

import androidx.databinding.ObservableField
import app.base.BaseViewModel
import app.exercise.flow.ExerciseFlowViewModel
import app.exercise.session.ExerciseEvent
import app.exercise.session.ExerciseSessionState
import de.ji.schwabe.tebonin.R

abstract class BaseExerciseViewModel : BaseViewModel()
{
    /**
     * Set by BaseExerciseFragment.onViewCreated; reading state or calling sendEvent before then
     * throws.
     */
    lateinit var exerciseFlowViewModel: ExerciseFlowViewModel
    
    init
    {
        // The instance is created but not kept.
        ObservableField<Any?>()
    }
    
    val state get() = exerciseFlowViewModel.state as ExerciseSessionState
    
    open fun sendEvent(exerciseEvent: ExerciseEvent) = exerciseFlowViewModel.sendEvent(exerciseEvent)
    
    override fun onBackPressed(): Boolean
    {
        exerciseFlowViewModel.onBackPressed()
        // Always finishes the exercise after notifying the flow, and always returns true.
        navigate(destinationId = R.id.action_finishExercise)
        return true
    }
    
    abstract fun showState(state: ExerciseSessionState)
}
