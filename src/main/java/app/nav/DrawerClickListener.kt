/*
 * On a tap, opens the drawer from the start edge. The as? cast turns the tap into nothing when the
 * binding's root is not a DrawerLayout.
 */
package app.nav

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

/** Toolbar icon: opens the drawer when the activity's layout root is a DrawerLayout. */
class DrawerClickListener(val binder: ToolbarBinder) : View.OnClickListener {
    /**
     * GravityCompat.START is the left edge in left-to-right layouts and the right edge in
     * right-to-left ones.
     */
    override fun onClick(view: View) {
        (binder.activity.binding.root as? DrawerLayout)?.openDrawer(GravityCompat.START)
    }
}
