/*
 * A view model's requests to its screen are wrapped as blocks in IntentEvents and emitted on
 * commonIntentions. These requests cover navigation, back, starting an activity, dialogs,
 * snackbars and toasts. The view model therefore never holds a view or a Navigator, and the host
 * runs each block against its Navigator. OverviewEvents travel on the separate dispatched stream.
 * Databinding's Observable is implemented through a callback registry owned by each instance.
 */
package app.base

import android.content.Intent
import android.os.Bundle
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.event.IntentEvent
import app.nav.Navigator
import app.overview.OverviewEvent
import app.state.LiveEvent
import app.ui2.ButtonAction

/**
 * Base of every screen's view model: navigation, dialogs and messages are sent as events that the
 * hosting fragment or activity runs against its [Navigator].
 */
abstract class BaseViewModel : ViewModel(), Observable {

    // Bindings observe the view model itself (updateRegistration).
    private val callbacks = PropertyChangeRegistry()

    /**
     * Adding and removing only delegate to the registry. Nothing in this class calls notifyChange,
     * so bindings see changes only through observable fields or subclasses.
     */
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.add(callback)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.remove(callback)

    val commonIntentions = LiveEvent<IntentEvent<Navigator>>()

    /** Permission request codes and what runs once all their permissions are granted. */
    val permissionGrantListeners = mutableMapOf<Int, () -> Unit>()

    /** Events dispatched to the screen (dispatch). */
    val dispatched = LiveEvent<OverviewEvent>()

    fun dispatch(event: OverviewEvent) = dispatched.emit(event)

    fun sendIntent(block: Navigator.() -> Unit) = commonIntentions.emit(IntentEvent(block))

    /**
     * Both navigate overloads defer the call: the block runs when the host handles the event, not
     * when navigate returns.
     */
    fun navigate(
        directions: NavDirections,
        singleTop: Boolean = false,
        navOptions: NavOptions? = null,
        navigatorExtras: androidx.navigation.Navigator.Extras? = null,
    ) = sendIntent { navigate(directions, singleTop, navOptions, navigatorExtras) }

    fun navigate(
        destinationId: Int,
        args: Bundle? = null,
        singleTop: Boolean = false,
        navOptions: NavOptions? = null,
    ) = sendIntent { navigateWithBundle(destinationId, args, singleTop, navOptions) }

    fun popBack() = sendIntent { popUpTo(null) }

    /**
     * Only delegates to popBack, so it emits the same event.
     */
    fun dismiss() = popBack()

    fun startActivity(intent: Intent) = sendIntent { startActivity2(intent) }

    fun showDialog(
        title: String? = null,
        message: String,
        positive: ButtonAction? = null,
        negative: ButtonAction? = null,
        cancelable: Boolean = true,
    ) = sendIntent { showAlertDialog(title, message, positive, negative, cancelable) }

    fun showMessage(message: String, colorRes: Int) = sendIntent { showSnackbar(message, colorRes) }

    fun showToast(message: String, duration: Int) = sendIntent { showToast(message, duration) }

    /** Back press from the host; true when this view model handled it. */
    open fun onBackPressed(): Boolean = consumeOne()

    /**
     * onBackPressed returns whatever this gives. The default false leaves the back press to the
     * host.
     */
    open fun consumeOne(): Boolean = false

    /**
     * The mask argument is accepted but not read; every argument is passed through as given.
     */
    companion object {
        /** navigate(directions, ...) in the static form the bindings call (the mask marks defaulted arguments, passed as their defaults). */
        @JvmStatic
        fun navigateWithArgs(vm: BaseViewModel, directions: NavDirections, singleTop: Boolean, navOptions: NavOptions?, extras: androidx.navigation.Navigator.Extras?, mask: Int) =
            vm.navigate(directions, singleTop, navOptions, extras)
    }
}
