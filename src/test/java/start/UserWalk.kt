/*
 * Top-level helpers that drive the app from MainActivity as a user would, each action followed by
 * running the main looper so the screens can react. startApp, the onboarding steps and onboarded
 * chain into one walk from a new install to home: diagnosis, download, rating, then the remaining
 * onboarding.
 */
package start

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import de.ji.schwabe.tebonin.MainActivity
import de.ji.schwabe.tebonin.R
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit

/* The app driven as a user drives it from MainActivity: clicks on what the screens show, the clock run on. */

fun idle(steps: Int = 5) = repeat(steps) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }

/** Starts the app; the welcome screen routes after two seconds. */
fun startApp(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle(30) }

/**
 * Null when the nav controller has no current destination, so comparing it with an id fails
 * instead of throwing.
 */
val MainActivity.destination get() = getNavController().currentDestination?.id

fun MainActivity.click(id: Int) {
    findViewById<View>(id).performClick()
    // Every click is followed by five 100 ms looper steps, with short real sleeps so work on other
    // threads can post back.
    idle()
}

fun MainActivity.clickChild(id: Int, index: Int) {
    findViewById<ViewGroup>(id).getChildAt(index).performClick()
    idle()
}

/** Clicks the view that shows [text]. */
fun MainActivity.clickText(text: Int) {
    val views = ArrayList<View>()
    window.decorView.findViewsWithText(views, getString(text), View.FIND_VIEWS_WITH_TEXT)
    // single() throws unless exactly one view matches the text, which catches a missing or
    // ambiguous label.
    views.single().performClick()
    idle()
}

/**
 * On a new install: the tutorial, the user data (female, 50-59, consent), the diagnosis warning,
 * the diagnosis by its [buttons] (acute by default) and its confirmation; ends on the download.
 */
fun MainActivity.throughDiagnosis(vararg buttons: Int = intArrayOf(R.id.fragment_diagnosis_1)) {
    repeat(3) { click(R.id.fragment_tutorial_6) }
    clickChild(R.id.fragment_user_data_1, 0)
    clickChild(R.id.fragment_user_data_2, 1)
    click(R.id.fragment_user_data_5)
    // Checks that the form accepted the user data before the walk goes on to the diagnosis.
    assertEquals(R.id.diagnosisWarningFragment, destination)
    click(R.id.fragment_diagnosis_warning_1)
    // The given buttons are clicked in order, so a diagnosis that takes a case and then a side is
    // passed as two ids.
    buttons.forEach { click(it) }
    click(R.id.fragment_diagnosis_8)
    click(R.id.fragment_diagnosis_confirmation_3)
}

/** Accepts the download's size dialog on Wi-Fi and waits for the media. */
fun MainActivity.download() {
    val cm = getSystemService(ConnectivityManager::class.java)
    // The active network is reported as Wi-Fi before the dialog is accepted, so the app sees Wi-Fi
    // when it handles the answer.
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    // Fifty steps of 100 ms simulated time, with longer real sleeps than idle, for the media to
    // arrive.
    repeat(50) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(50) }
}

/** The severity onboarding, then the vertigo rated "1". */
fun MainActivity.rate() {
    repeat(2) { click(R.id.fragment_tutorial_6) }
    val list = findViewById<RecyclerView>(R.id.fragment_vertigo_severity_rating_5)
    // The first row's first rating button.
    list.getChildAt(0).findViewById<ViewGroup>(R.id.item_complaint_vertigo_2).getChildAt(0).performClick()
    click(R.id.fragment_vertigo_severity_rating_6)
    idle(10)
}

/** The first-exercise onboarding, the session overview's start, the notification onboarding: home. */
fun MainActivity.toHome() {
    click(R.id.fragment_exercise_onboarding_3)
    clickText(R.string.button_start_training)
    repeat(2) { click(R.id.fragment_tutorial_6) }
}

/** A new install walked through the whole onboarding to home, the diagnosis chosen by [buttons]. */
fun onboarded(vararg buttons: Int = intArrayOf(R.id.fragment_diagnosis_1)): MainActivity =
    startApp().apply { throughDiagnosis(*buttons); download(); rate(); toHome(); assertEquals(R.id.home_fragment, destination) }
