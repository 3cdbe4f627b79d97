/*
 * Base fragment for exercise screens. It ties each screen's own view model to a shared flow view
 * model, hands the current session state to the screen, and keeps the screen awake while resumed
 * if a subclass asks. onViewCreated must run first: it assigns exerciseFlowViewModel, which
 * onStart and the view model both read. On view creation and on each start, an OnStart event is
 * sent when the session plan began more than three hours ago.
 */
package app.exercise

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.exercise.flow.ExerciseFlowViewModel
import app.exercise.session.ExerciseEvent
import app.exercise.session.ExerciseSessionState
import app.helper.ViewModelBindingFragment
import app.helper.ViewModelScope
import app.intent.IntentObserver
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Provider

abstract class BaseExerciseFragment<Binding : ViewDataBinding, ViewModel : BaseExerciseViewModel>
    : ViewModelBindingFragment<Binding, ViewModel>()
{
    /**
     * Provider passed to createViewModel in graph scope, so screens created from the same graph
     * can share one flow view model.
     */
    @Inject lateinit var exerciseFlowViewModelProvider: Provider<ExerciseFlowViewModel>

    lateinit var exerciseFlowViewModel: ExerciseFlowViewModel

    final override fun onStart()
    {
        super.onStart()
        val exerciseSessionPlan = exerciseFlowViewModel.sessionPlanSource.sessionPlan
    
        if (exerciseSessionPlan != null)
        {
            // Cutoff is now minus three hours. For example, a plan started at 10:00 and checked at
            // 14:00 gives a cutoff of 11:00, which is after 10:00, so OnStart is sent. A plan
            // started at 12:00 sends nothing.
            val last3Hours = Calendar.getInstance().apply()
            {
                add(Calendar.HOUR, -3)
            }.time
        
            if (last3Hours > exerciseSessionPlan.startedAt)
            {
                exerciseFlowViewModel.sendEvent(ExerciseEvent.OnStart)
            }
        }
    }
    
    override fun onResume()
    {
        super.onResume()
        // Paired with onPause, which clears the flag under the same condition. keepScreenOn
        // defaults to false, so only subclasses that override it keep the screen on.
        if (keepScreenOn()) activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    
    final override fun onPause()
    {
        super.onPause()
        if (keepScreenOn()) activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    
    open fun keepScreenOn() = false
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        // Created before super.onViewCreated runs, so the field is already set for any code that
        // base call reaches.
        exerciseFlowViewModel = createViewModel(ViewModelScope.GraphScope(), exerciseFlowViewModelProvider)
        super.onViewCreated(view, savedInstanceState)
        
        exerciseFlowViewModel.events.observe(viewLifecycleOwner, IntentObserver(1, this))
        // Must be assigned before showState below, because the view model's state getter reads
        // this lateinit field.
        viewModel.exerciseFlowViewModel = exerciseFlowViewModel
        
        val exerciseSessionPlan = exerciseFlowViewModel.sessionPlanSource.sessionPlan
    
        if (exerciseSessionPlan != null)
        {
            val last3Hours = Calendar.getInstance().apply()
            {
                add(Calendar.HOUR, -3)
            }.time
        
            if (last3Hours > exerciseSessionPlan.startedAt)
            {
                exerciseFlowViewModel.sendEvent(ExerciseEvent.OnStart)
            }
        }
        
        // The cast throws ClassCastException if the flow holds any other state type.
        viewModel.showState(exerciseFlowViewModel.state as ExerciseSessionState)
    }
}
