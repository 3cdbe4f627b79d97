/*
 * A one-shot layout listener: on the first layout change of its view it unregisters itself and
 * sets the window's status bar to the light appearance, which draws dark icons.
 */
package app.nav

import android.view.View
import android.view.Window
import android.view.WindowInsetsController

class StatusBarInsetsListener(
    val window: Window,
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // Removing itself first means the appearance is applied only once.
            view.removeOnLayoutChangeListener(this)

            // A null insets controller skips the change.
            window.insetsController?.let {
                it.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                )
            }
        }
    }
