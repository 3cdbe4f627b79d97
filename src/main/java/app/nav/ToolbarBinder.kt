package app.nav

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.intent.NavActivity
import c.k_2
import c.s_2
import c.v_2
import D.d_2

/**
 * Holds the [Toolbar] and its title [TextView] of a [NavActivity] and installs the toolbar as the
 * activity's support action bar.
 *
 * @param activity The [NavActivity] hosting the toolbar.
 */
class ToolbarBinder(
    val activity: NavActivity,
) {
    /**
     * The toolbar is installed once, while this property initialises during construction. The
     * binder must therefore be built after the activity's content view is set.
     */
    val toolbar: Toolbar =
        activity.findViewById<Toolbar>(
            R.id.toolbar,
        ).also {
            val supportActionBar = activity.delegate as k_2
            val activity = supportActionBar.h
            // This local activity shadows the constructor parameter. Every step below is skipped
            // unless h is an Activity.
            if (activity is Activity) {
                supportActionBar.D()
                val abs = supportActionBar.m
                if (abs is v_2) {
                    // A v_2 bar means the theme supplies its own action bar, and the toolbar
                    // cannot replace it.
                    throw IllegalStateException(
                        "This Activity already has an action bar supplied by the window decor. " +
                            "Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set " +
                            "windowActionBar to false in your theme to use a Toolbar instead.",
                    )
                }
                supportActionBar.n = null
                // h() runs on the previous bar before m is replaced. With no toolbar, m becomes
                // null and the callback falls back to k.
                abs?.h()
                if (it != null) {
                    val tbWrapper =
                        s_2(it, if (d_2.f(activity)) activity.title else supportActionBar.o, supportActionBar.k)
                    supportActionBar.m = tbWrapper
                    supportActionBar.j_3.setCallback(tbWrapper.c)
                } else {
                    supportActionBar.m = null
                    supportActionBar.j_3.setCallback(supportActionBar.k)
                }
                supportActionBar.g()
            }
        }

    val toolbarTitle: TextView =
        activity.findViewById(
            R.id.toolbarTitleTextView,
        )
}
