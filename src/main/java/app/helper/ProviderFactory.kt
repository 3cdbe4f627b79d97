/*
 * Ignores the requested class and returns whatever the provider yields, cast unchecked. A mismatch
 * surfaces as ClassCastException where the caller uses the result.
 */
package app.helper

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Creates a view model with the injected provider when the store has none under the key.
 */
class ProviderFactory(private val provider: Provider<out ViewModel>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = provider.get() as T
}
