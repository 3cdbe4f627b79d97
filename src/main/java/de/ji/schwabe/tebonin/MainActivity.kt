/*
 * The drawer hooks of BackHandler work by changing the lock mode of the DrawerLayout that is the
 * binding's root. onCreate observes two values of the view model. Every maintenance result, and
 * every lock that turns on, goes through showState, which opens a dialog that cannot be canceled.
 * A result with titleRes 0 shows nothing.
 */
package de.ji.schwabe.tebonin

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import app.intent.NavActivity
import app.maintenance.MaintenanceResult
import app.nav.BackHandler
import app.ui.binding.MainDrawerBinding
import app.viewmodel.MainViewModel

/**
 * The app's only activity: the navigation host of every screen, with toolbar and drawer menu. It
 * shows the app lock and the result of the version check.
 */
class MainActivity : NavActivity<MainDrawerBinding, MainViewModel>(), BackHandler {

    /**
     * The layout's root must be a DrawerLayout; otherwise every drawer call fails on this cast.
     */
    private val drawer: DrawerLayout
        get() = binding.root as DrawerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.maintenanceResult.observe(this) { showState(it) }
        // Only a change to locked shows something; an unlock shows nothing and does not close a
        // dialog that is already open.
        viewModel.isLocked.observe(this) { locked -> if (locked) showState(MaintenanceResult.Unavailable()) }
    }

    // Results without a title (no maintenance) show nothing.
    private fun showState(result: MaintenanceResult) {
        if (result.titleRes == 0) return
        AlertDialog.Builder(this)
            .setTitle(result.titleRes)
            .setMessage(result.messageRes)
            .setCancelable(false)
            .apply {
                // With buttonRes 0 the dialog has no button, and since it cannot be canceled, back
                // or an outside tap will not close it either.
                if (result.buttonRes != 0) {
                    // A result without an intent gets a button that only closes the dialog.
                    setPositiveButton(result.buttonRes) { _, _ -> result.intent?.let { startActivity(it) } }
                }
            }
            .show()
    }

    override fun closeDrawer() = drawer.closeDrawers()

    override fun onNavigationChanged() {}

    override fun unlockDrawer() = drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)

    /**
     * LOCKED_CLOSED closes an open drawer and stops the user from swiping it open.
     */
    override fun lockDrawer() = drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
}
