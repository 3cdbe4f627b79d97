package app.nav

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.navigation.j_2
import androidx.navigation.n_2
import androidx.navigation.r_2
import app.profile.ReminderSelectedAction
import app.ui2.ButtonAction
import com.google.android.material.snackbar.Snackbar

/**
 * Navigation and dialog operations that screens call without knowing their host activity.
 */
interface Navigator {
    fun startActivity2(intent: Intent)
    fun goBack()
    fun navigateToId(id: Int)
    fun navigate(
        destination: j_2,
        singleTop: Boolean = false,
        navOptions: n_2? = null,
        extras: r_2.a_2? = null,
    )

    fun navigateWithBundle(
        id: Int,
        args: Bundle?,
        singleTop: Boolean = false,
        navOptions: n_2? = null,
    )

    /**
     * Returns the dialog after it is already shown, so the caller can dismiss it later.
     */
    fun showAlertDialog(
        title: CharSequence?,
        msg: CharSequence,
        firstButton: ButtonAction?,
        secondButton: ButtonAction?,
        isCancelable: Boolean = true,
        customTitle: Boolean = false,
    ): AlertDialog

    /**
     * A null id is allowed and takes a separate path from a concrete destination id.
     */
    fun popUpTo(id: Int?)
    fun showSnackbar(message: String, colorInt: Int): Snackbar
    fun showTimePicker(hour: Int, minute: Int, action: ReminderSelectedAction)
    fun refresh()
}
