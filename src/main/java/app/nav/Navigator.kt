/*
 * Contract for the actions a screen can trigger: starting activities, moving through a navigation
 * graph, popping the back stack, and showing dialogs, snackbars, toasts and time pickers.
 * NavigatorImpl implements it against a host activity, and the default arguments declared here
 * apply whenever callers omit them.
 */
package app.nav

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.ui2.ButtonAction
import com.google.android.material.snackbar.Snackbar
import java.util.Date

interface Navigator {
    fun startActivity2(intent: Intent)
    fun goBack()
    fun navigateToId(id: Int)
    fun navigate(
        destination: NavDirections,
        singleTop: Boolean = false,
        navOptions: NavOptions? = null,
        extras: androidx.navigation.Navigator.Extras? = null,
    )

    fun navigateWithBundle(
        id: Int,
        args: Bundle?,
        singleTop: Boolean = false,
        navOptions: NavOptions? = null,
    )

    fun showAlertDialog(
        title: CharSequence?,
        msg: CharSequence,
        firstButton: ButtonAction?,
        secondButton: ButtonAction?,
        isCancelable: Boolean = true,
        customTitle: Boolean = false,
    ): AlertDialog

    /**
     * In NavigatorImpl a null id pops only the top entry, and a given id stays on the stack.
     */
    fun popUpTo(id: Int?)
    fun showSnackbar(message: String, colorInt: Int): Snackbar
    fun showToast(message: String, duration: Int)
    fun showTimePicker(hour: Int, minute: Int, action: (Date) -> Unit)
    fun refresh()
}
