/*
 * A click listener that ignores every tap, for toolbars whose icon has no action.
 */
package app.nav

import android.view.View

/** Toolbar icon without an action. */
class CloseClickListener : View.OnClickListener {
    override fun onClick(view: View) {
    }
}
