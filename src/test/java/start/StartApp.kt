/*
 * Launches the launcher activity the manifest declares under Robolectric, lets the main looper run
 * past the welcome delay, then prints every visible, non-blank text on the screen it reached. The
 * print walks the view tree depth-first from the window's decor view.
 */
package start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The start (README "Start"): runs the app from the launcher activity the manifest declares and
 * prints what the screen shows. Not a test of its own (surefire's default includes skip it);
 * build/start.sh runs it with the replacement server's base URL in the system property app.baseUrl.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The package manager resolves the launcher activity from the manifest, so the run follows
        // whatever the manifest declares; the !! fails at once when there is none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        // The welcome screen waits two seconds before it routes.
        repeat(6) { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); Thread.sleep(100) }
        // Runs whatever the last step left due now.
        ShadowLooper.idleMainLooper()
        println("Screen of ${activity.javaClass.simpleName}:")
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        // A hidden or gone view skips its whole subtree.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
