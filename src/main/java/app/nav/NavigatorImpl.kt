package app.nav

import android.app.TimePickerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AlertDialog
import androidx.navigation.j_2
import androidx.navigation.n_2
import androidx.navigation.r_2
import app.intent.BaseActivity
import app.intent.NavActivity
import app.ui2.ButtonAction
import app.ui2.BundleNavigationAction
import app.ui2.DirectionNavigationAction
import app.ui2.NavigationAction
import com.google.android.material.snackbar.Snackbar
import app.profile.ReminderSelectedAction
import x.b_2
import z.a_2

/**
 * The host is fetched from provider on every call rather than stored. Navigation calls do nothing
 * unless the host is a NavActivity.
 */
open class NavigatorImpl(val provider: () -> BaseActivity<*, *>) : Navigator {
    fun getHost(): BaseActivity<*, *> = provider()

    override fun startActivity2(intent: Intent) {
        getHost().startActivity(intent)
    }

    /**
     * Does nothing when the host does not implement BackHandler.
     */
    override fun goBack() {
        (getHost() as? BackHandler)?.onBackPressed()
    }

    override fun showTimePicker(hour: Int, minute: Int, action: ReminderSelectedAction) {
        val context = getHost()
        val listener = app.ui2.TimeSetListener(action)
        val dialog =
            TimePickerDialog(context, 2131952048, listener, hour, minute, true)
        dialog.show()
    }

    override fun popUpTo(id: Int?) {
        val host = getHost()
        if (host is NavActivity) {
            val navController = host.navController
            // With an id, a() runs only when h returns true.
            if (id == null) {
                navController.g()
            } else {
                val popped = navController.h(id, false)
                if (popped) {
                    navController.a()
                }
            }
        }
    }

    override fun showSnackbar(message: String, colorInt: Int): Snackbar {
        val view = getHost().binding.root
        val backgroundColor = b_2.a(view.context, colorInt)

        // Light text on dark backgrounds, dark text on light ones
        val textColor =
            if (a_2.a(backgroundColor) < 0.5) {
                b_2.a(view.context, 2131099840)
            } else {
                b_2.a(view.context, 2131099684)
            }

        val colorSpan = ForegroundColorSpan(textColor)
        val spannable = SpannableStringBuilder(message).apply {
            // The span covers the whole message, and INCLUSIVE_INCLUSIVE gives text added at
            // either end the same color.
            setSpan(colorSpan, 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        val snackbar = Snackbar.make(view, spannable, Snackbar.LENGTH_SHORT)
        // Set on the snackbar's own view after make(), so it replaces the themed background.
        snackbar.view.setBackgroundColor(backgroundColor)
        snackbar.show()
        return snackbar
    }

    /**
     * Does nothing in this class; FragmentNavigator2 overrides it.
     */
    override fun refresh() {
    }

    override fun navigate(
        destination: j_2,
        singleTop: Boolean,
        navOptions: n_2?,
        extras: r_2.a_2?,
    ) {
        navigateWith(DirectionNavigationAction(destination, singleTop, navOptions, extras))
    }

    override fun navigateToId(id: Int) {
        // goBack runs first, so a BackHandler host handles a back press before the id check.
        // Navigation is skipped only when id equals c()?.h; a null c() never matches, so
        // navigation then proceeds.
        goBack()
        val host = getHost()
        if (host is NavActivity) {
            val navController = host.navController
            if (navController.c()?.h != id) {
                navController.e(id, null, null, null)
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
        val context = getHost()

        val builder =
            AlertDialog.Builder(context).apply {
                setMessage(msg)

                title?.let {
                    if (customTitle) {
                        // The custom title may wrap over several lines. Its bottom padding is a
                        // fixed 5 px, while the other sides use the dimension resource.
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
                                // A plain float size is read as sp.
                                setTextSize(16f)
                                setTypeface(null, Typeface.BOLD)
                                setTextColor(Color.BLACK)
                            }
                        setCustomTitle(textView)
                    } else {
                        setTitle(title)
                    }
                }

                // A null button is left off the dialog. Each click only forwards to the
                // ButtonAction, and the dialog closes after either button.
                firstButton?.let {
                    setPositiveButton(it.text) { _, _ ->
                        it.onClick()
                    }
                }

                secondButton?.let {
                    setNegativeButton(it.text) { _, _ ->
                        it.onClick()
                    }
                }

                // When false, back presses and touches outside do not dismiss the dialog.
                setCancelable(isCancelable)
            }

        val alertDialog = builder.create()
        alertDialog.show()

        return alertDialog
    }

    fun navigateWith(action: NavigationAction) {
        // goBack runs before every navigation, whatever the action.
        goBack()
        val host = getHost()
        if (host is NavActivity) {
            val navController = host.navController

            // Pops everything up to and including the graph root before navigating
            val cachedOptions =
                if (action.singleTop) {
                    val graph =
                        navController.d
                            ?: throw IllegalStateException("You must call setGraph() before calling getGraph()")
                    // Only a, d, e, f and g are taken from the caller's options, with false and -1
                    // when they are absent. b and c are always replaced.
                    val graphId = graph.h
                    val options = action.navOptions
                    n_2().apply {
                        a = options?.a ?: false
                        b = graphId
                        c = true
                        d = options?.d ?: -1
                        e = options?.e ?: -1
                        f = options?.f ?: -1
                        g = options?.g ?: -1
                    }
                } else {
                    action.navOptions
                }

            // These when expressions have no else branch, so a new NavigationAction subtype will
            // not compile until it is handled here.
            val destinationId =
                when (action) {
                    is DirectionNavigationAction -> action.directions.b()
                    is BundleNavigationAction -> action.destinationId
                }

            val args =
                when (action) {
                    is DirectionNavigationAction -> action.directions.a()
                    is BundleNavigationAction -> action.arguments
                }

            navController.e(destinationId, args, cachedOptions, action.extras)
        }
    }

    override fun navigateWithBundle(
        id: Int,
        args: Bundle?,
        singleTop: Boolean,
        navOptions: n_2?,
    ) {
        navigateWith(BundleNavigationAction(id, args, singleTop, navOptions))
    }
}
