/*
 * Observes the view model's intents once, when the view first becomes ready.
 */
package app.helper

import androidx.databinding.ViewDataBinding
import app.base.AppNavigator

abstract class IntentBindingFragment<Binding : ViewDataBinding, IL : Any, VM : AppNavigator<IL>> : ViewModelBindingFragment<Binding, VM>() {

    abstract val intentListener: IL

    override fun onViewReady() {
        // Owned by the fragment rather than its view, so the observer survives view recreation.
        viewModel.intents.observe(this, IntentForwarder(this))
    }
}
