/*
 * Fragment base that delivers a view model's queued intents to the listener this fragment creates.
 */
package app.exercise

import androidx.databinding.ViewDataBinding

abstract class BaseIntentFragment<Binding : ViewDataBinding, IntentListener, ViewModel : BaseIntentViewModel<IntentListener>>
    : BaseExerciseFragment<Binding, ViewModel>()
{
    abstract fun createIntentListener() : IntentListener
    
    final override fun onViewReady()
    {
        // Observes with the fragment itself as lifecycle owner.
        viewModel.intents.observe(this, IntentListenerWrapper(this))
    }
}
