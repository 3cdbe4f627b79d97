/*
 * On every tap, whatever the clicked view, it asks the binder's activity to run
 * navigateToStartViaDeepLink.
 */
package listeners

import android.view.View
import app.nav.ToolbarBinder

/** Toolbar icon: navigates up in the activity's navigation graph. */
class NavigationClickListener(val type: Int, val binder: ToolbarBinder) : View.OnClickListener {
    override fun onClick(view: View) {
        binder.activity.navigateToStartViaDeepLink()
    }
}
