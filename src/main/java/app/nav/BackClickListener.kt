/*
 * Turns a tap on the toolbar icon into the activity's onBackPressed, so the activity's own back
 * handling decides what happens.
 */
package app.nav

import android.view.View

/** Toolbar icon: a back press on the activity. */
class BackClickListener(val binder: ToolbarBinder) : View.OnClickListener {
    override fun onClick(view: View) {
        binder.activity.onBackPressed()
    }
}
