/*
 * Implements Navigator against a host activity fetched from the provider on every call. Navigation
 * reaches the NavController only when the host is a NavActivity; for any other host those calls do
 * nothing. navigate and navigateWithBundle both wrap their arguments in a NavigationAction and
 * share navigateWith, which closes the drawer first and, for singleTop, rebuilds the options so
 * the whole graph is popped. Dialogs, snackbars, toasts and the time picker use the host as their
 * context and are shown before being returned.
 */
package app.nav

import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.intent.BaseActivity
import app.intent.NavActivity
import app.ui2.ButtonAction
import app.ui2.BundleNavigationAction
import app.ui2.DirectionNavigationAction
import app.ui2.NavigationAction
import com.google.android.material.snackbar.Snackbar
import java.util.Date

open class NavigatorImpl(val provider: () -> BaseActivity<*, *>) : Navigator {
    /**
     * Invokes the provider on each call rather than caching it, so every method sees whatever
     * activity the provider returns at that moment.
     */
    fun getHost(): BaseActivity<*, *> = provider()

    override fun startActivity2(intent: Intent) {
        getHost().startActivity(intent)
    }

    /**
     * Only closes the drawer of a BackHandler host; for any other host it does nothing, and it
     * never touches the back stack.
     */
    override fun goBack() {
        (getHost() as? BackHandler)?.closeDrawer()
    }

    override fun showTimePicker(hour: Int, minute: Int, action: (Date) -> Unit) {
        val context = getHost()
        val listener = app.ui2.TimeSetListener(action)
        // The true argument selects 24-hour mode; hour and minute set the time shown at first.
        val dialog =
            TimePickerDialog(context, 2131952048, listener, hour, minute, true)
        dialog.show()
    }

    /**
     * Does nothing unless the host is a NavActivity. A null id pops just the top entry; otherwise
     * the entries above id are popped and id itself stays, since inclusive is false.
     */
    override fun popUpTo(id: Int?) {
        val host = getHost()
        if (host is NavActivity<*, *>) {
            val navController = host.getNavController()
            if (id == null) {
                navController.popBackStack()
            } else {
                navController.popBackStack(id, false)
            }
        }
    }

    override fun showSnackbar(message: String, colorInt: Int): Snackbar {
        val view = getHost().binding.root
        // colorInt is a color resource id, resolved to a color value here.
        val backgroundColor = ContextCompat.getColor(view.context, colorInt)

        // Light text on dark backgrounds, dark text on light ones
        val textColor =
            if (ColorUtils.calculateLuminance(backgroundColor) < 0.5) {
                // For example, pure black has luminance 0.0 and picks this color, while pure white
                // has 1.0 and picks the one below.
                ContextCompat.getColor(view.context, 2131099840)
            } else {
                ContextCompat.getColor(view.context, 2131099684)
            }

        val colorSpan = ForegroundColorSpan(textColor)
        val spannable = SpannableStringBuilder(message).apply {
            // The span covers the whole message from 0 to length, and being inclusive at both ends
            // it also colors text later inserted at either edge.
            setSpan(colorSpan, 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        val snackbar = Snackbar.make(view, spannable, Snackbar.LENGTH_SHORT)
        snackbar.view.setBackgroundColor(backgroundColor)
        snackbar.show()
        // Returned already shown, so the caller can dismiss it or add an action.
        return snackbar
    }

    override fun showToast(message: String, duration: Int) {
        Toast.makeText(getHost(), message, duration).show()
    }

    /**
     * Does nothing here; subclasses such as FragmentNavigator2 override it.
     */
    override fun refresh() {
    }

    override fun navigate(
        destination: NavDirections,
        singleTop: Boolean,
        navOptions: NavOptions?,
        extras: androidx.navigation.Navigator.Extras?,
    ) {
        // Wraps the arguments so both navigation entry points share navigateWith.
        navigateWith(DirectionNavigationAction(destination, singleTop, navOptions, extras))
    }

    override fun navigateToId(id: Int) {
        // goBack runs first, so a BackHandler host handles a back press before the id check.
        // Navigation is skipped only when id equals the current destination's id; no current
        // destination never matches, so navigation then proceeds.
        goBack()
        val host = getHost()
        if (host is NavActivity<*, *>) {
            val navController = host.getNavController()
            if (navController.currentDestination?.id != id) {
                navController.navigate(id, null, null, null)
            }
        }
    }

    override fun showAlertDialog(
        title: CharSequence?,
        msg: CharSequence,
        firstButton: ButtonAction?,
        secondButton: ButtonAction?,
        isCancelable: Boolean,
        customTitle: Boolean,
    ): AlertDialog {
        // The host activity is the dialog's context, so the dialog is attached to that activity.
        val context = getHost()

        val builder =
            AlertDialog.Builder(context).apply {
                setMessage(msg)

                // A null title leaves the dialog without any title.
                title?.let {
                    if (customTitle) {
                        val textView =
                            android.widget.TextView(context).apply {
                                layoutParams =
                                    android.view.ViewGroup.LayoutParams(
                                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                                    )
                                isSingleLine = false
                                text = title
                                val horizontalPadding =
                                    context.resources.getDimensionPixelSize(2131165276)
                                setPadding(
                                    horizontalPadding,
                                    horizontalPadding,
                                    horizontalPadding,
                                    5,
                                )
                                // The single-argument setTextSize takes scaled pixels.
                                setTextSize(16f)
                                setTypeface(null, Typeface.BOLD)
                                setTextColor(Color.BLACK)
                            }
                        setCustomTitle(textView)
                    } else {
                        setTitle(title)
                    }
                }

                // A null button is not added; clicking an added one runs its action, and the
                // dialog then dismisses.
                firstButton?.let {
                    setPositiveButton(it.text) { _, _ ->
                        it.action()
                    }
                }

                secondButton?.let {
                    setNegativeButton(it.text) { _, _ ->
                        it.action()
                    }
                }

                setCancelable(isCancelable)
            }

        val alertDialog = builder.create()
        alertDialog.show()

        return alertDialog
    }

    /**
     * Closes the drawer through goBack first, then navigates only when the host is a NavActivity
     * and does nothing otherwise.
     */
    fun navigateWith(action: NavigationAction) {
        goBack()
        val host = getHost()
        if (host is NavActivity<*, *>) {
            val navController = host.getNavController()

            // Pops everything up to and including the graph root before navigating
            val cachedOptions =
                if (action.singleTop) {
                    // getGraph() throws when no graph is set.
                    val graph = navController.graph
                    // Only singleTop and the four animations are taken from the caller's options,
                    // with false and -1 when they are absent. popUpTo is always the graph, inclusive.
                    val graphId = graph.id
                    val options = action.navOptions
                    NavOptions.Builder()
                        .setLaunchSingleTop(options?.shouldLaunchSingleTop() ?: false)
                        .setPopUpTo(graphId, true)
                        .setEnterAnim(options?.enterAnim ?: -1)
                        .setExitAnim(options?.exitAnim ?: -1)
                        .setPopEnterAnim(options?.popEnterAnim ?: -1)
                        .setPopExitAnim(options?.popExitAnim ?: -1)
                        .build()
                } else {
                    // Without singleTop the caller's options pass through unchanged, including
                    // null.
                    action.navOptions
                }

            // NavigationAction is sealed and these when expressions have no else branch, so a new
            // subtype will not compile until it is handled here.
            val destinationId =
                when (action) {
                    is DirectionNavigationAction -> action.directions.actionId
                    is BundleNavigationAction -> action.destinationId
                }

            val args =
                when (action) {
                    is DirectionNavigationAction -> action.directions.arguments
                    is BundleNavigationAction -> action.arguments
                }

            // For a DirectionNavigationAction the id passed is the action id of its NavDirections,
            // not a destination id.
            navController.navigate(destinationId, args, cachedOptions, action.extras)
        }
    }

    override fun navigateWithBundle(
        id: Int,
        args: Bundle?,
        singleTop: Boolean,
        navOptions: NavOptions?,
    ) {
        navigateWith(BundleNavigationAction(id, args, singleTop, navOptions))
    }
}
