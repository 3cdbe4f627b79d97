package app.nav

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.intent.NavActivity
import de.ji.schwabe.tebonin.R

/**
 * Holds the [Toolbar] and its title [TextView] of a [NavActivity] and installs the toolbar as the
 * activity's support action bar.
 *
 * @param activity The [NavActivity] hosting the toolbar.
 */
class ToolbarBinder(
    val activity: NavActivity<*, *>,
) {
    /**
     * The toolbar is installed once, while this property initialises during construction. The
     * binder must therefore be built after the activity's content view is set.
     */
    val toolbar: Toolbar =
        activity.findViewById<Toolbar>(
            R.id.toolbar,
        ).also {
            // Fails when the theme supplies its own action bar (windowActionBar must be false).
            activity.setSupportActionBar(it)
        }

    val toolbarTitle: TextView =
        activity.findViewById(
            R.id.toolbarTitleTextView,
        )
}
