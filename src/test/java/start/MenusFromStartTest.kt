/*
 * Drives the app from a fresh onboarding through the drawer menu's screens, with PDF processing
 * and PDF documents replaced by Robolectric shadows and one replacement server shared by all
 * tests. The helpers find views generically: screen returns the fragment shown in the navigation
 * host, and views flattens a view tree. tap picks the n-th shown view with a click listener, so
 * the tests rely on the order of clickable views on each screen. startOnboarded stores the new
 * activity in activity, which every other helper reads, so it must run first in each test.
 */
package start

import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.*
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.helper.ViewModelBindingFragment
import app.networking.ServerSettings
import app.pdf.ShadowPdfDocument
import app.pdf.ShadowPdfProcessor
import app.profile.ProfileViewModel
import app.repository.TrainingResultRepository
import com.pdfview.PDFView
import de.ji.schwabe.tebonin.MainActivity
import de.ji.schwabe.tebonin.TeboninApplication
import de.ji.schwabe.tebonin.R
import de.ji.schwabe.tebonin.model.*
import de.ji.schwabe.tebonin.model.exercise.TrainingResult
import exercise.ResultState
import exercise.TimeSlot
import io.objectbox.kotlin.boxFor
import org.junit.AfterClass
import org.junit.Assert.*
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.*
import org.robolectric.util.ReflectionHelpers
import stubs.server.ReplacementServer
import java.io.File
import java.util.*

/** From MainActivity, the onboarding walked by clicks, then through the drawer menu's screens. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfProcessor::class, ShadowPdfDocument::class])
class MenusFromStartTest {
    companion object {
        private lateinit var server: ReplacementServer

        @BeforeClass @JvmStatic
        fun startServer() { server = ReplacementServer(File("stubs/server-files")); ServerSettings.baseUrl = server.baseUrl() }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private lateinit var activity: MainActivity

    // The nav host's child fragment manager holds the destination fragments, and its primary
    // navigation fragment is the one on screen.
    private fun screen(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!

    // Searches under root, the whole window by default, so views outside the current fragment,
    // such as the toolbar title, are found too.
    private fun text(id: Int, root: View = activity.window.decorView) = root.findViewById<TextView>(id).text.toString()

    private fun title() = text(R.id.toolbarTitleTextView)

    // A group comes before its children, and children come in index order, so the first match is
    // the outermost view.
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun screenViews() = views(screen().requireView())

    // Clicks the view itself if it has a listener, otherwise its first descendant that does, and
    // then lets the app settle.
    private fun View.click() { views(this).first { it.hasOnClickListeners() }.performClick(); idle() }

    /** Taps the n-th clickable view that the current screen shows. */
    private fun tap(n: Int) = screenViews().filter { it.hasOnClickListeners() && it.isShown }[n].click()

    /** A new install walked through the onboarding by clicks to home, the diagnosis chosen by [buttons]. */
    private fun startOnboarded(vararg buttons: Int = intArrayOf(R.id.fragment_diagnosis_1)) = onboarded(*buttons).also { activity = it }.viewModel

    /** Opens the drawer and taps its entry: 0 overview, 1 report, 2 profile, 3 help. */
    private fun openMenu(entry: Int) {
        (activity.binding.root as DrawerLayout).openDrawer(GravityCompat.START); idle(1)
        (activity.findViewById<ScrollView>(R.id.scrollView).getChildAt(0) as ViewGroup).getChildAt(entry).click()
    }

    @Test
    fun menuScreensOpenFromTheDrawer() {
        // Help is opened first; its first three entries each open a screen, and back returns to
        // help before the next tap.
        startOnboarded()
        openMenu(3)
        val seen = mutableListOf(activity.destination to title())
        for (i in 0 until 3) {
            tap(i)
            seen += activity.destination to title()
            // The first help screen shows a PDF view with exactly one child.
            if (i == 0) assertEquals(1, screenViews().filterIsInstance<PDFView>().single().childCount)
            activity.onBackPressed(); idle()
        }
        // The third help entry opens the legal menu, whose three entries are visited the same way,
        // giving the seven destinations and titles compared below.
        tap(2)
        for (i in 0 until 3) { tap(i); seen += activity.destination to title(); activity.onBackPressed(); idle() }
        assertEquals(listOf(R.id.helpAndInformationFragment to R.string.menu_help_and_information,
            R.id.InstructionsCommunication2 to R.string.Instructions, R.id.nav_vertigoContact to R.string.menu_vertigo_support,
            R.id.nav_agbAndPrivacy to R.string.menu_title_legal_and_privacy,
            R.id.agbFragment to R.string.menu_title_agb, R.id.dataPrivacyFragment to R.string.menu_title_privacy,
            R.id.imprintFragment to R.string.menu_imprint).map { (id, title) -> id to activity.getString(title) }, seen)
    }

    @Test
    fun pickedReminderTimeIsSavedAndScheduled() {
        // Exact alarms are allowed up front, so the reminder can be read back from the shadow
        // alarm manager.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        startOnboarded()
        openMenu(2)
        // The first clickable view on the profile opens the time picker.
        tap(0)
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(7, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The repository comes from the view model of the fragment on screen, cast to the binding
        // fragment and profile view model types.
        val saved = ((screen() as ViewModelBindingFragment<*, *>).viewModel as ProfileViewModel).timeSlotRepository
        val alarm = shadowOf(activity.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        // Both the stored reminder and the alarm's trigger time must fall on 07:30 in the local
        // time zone.
        for (time in listOf(saved.getReminderTime(TimeSlot.FIRST).time.time, alarm.triggerAtTime)) {
            val at = Calendar.getInstance().apply { timeInMillis = time }
            assertEquals(7 to 30, at.get(Calendar.HOUR_OF_DAY) to at.get(Calendar.MINUTE))
        }
        assertEquals("07:30", text(R.id.simple_item_4, activity.findViewById(R.id.fragment_profile_and_settings_2)))
    }

    @Test
    fun genderAndAgeAreSavedAndUploadedAndTrackingSwitchIsStored() {
        val main = startOnboarded()
        openMenu(2)
        val sent = server.received().size
        tap(4)
        tap(5)
        // Idles until two new requests have reached the server, for at most 30 rounds.
        repeat(30) { if (server.received().drop(sent).size < 2) idle(1) }
        // After the two taps the stored data reads male and below 50; the id and consent stay as
        // the onboarding left them.
        assertEquals(UserData(1, Gender.MALE, Age.BELOW_50, true), main.userInformationRepository.userData)
        val upload = server.received().last()
        assertEquals("PUT me", upload.method + " " + upload.path)
        // The upload is a PUT to me that carries the picked values as the strings the server
        // expects.
        assertEquals(listOf("male", "< 50"), listOf(upload.json().get("gender").asString, upload.json().get("age").asString))

        val tracking = activity.findViewById<View>(R.id.fragment_profile_and_settings_14).findViewById<CompoundButton>(R.id.switch_item_2)
        assertTrue(tracking.isChecked)
        // Turning tracking off clears the stored-diagnosis flag.
        tracking.performClick()
        assertFalse(main.flagStore.isDiagnosisStored())
    }

    @Test
    fun changedDiagnosisIsUploadedWithItsMediaAndBringsTheEveningSlot() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Two diagnosis buttons pick the benign left case during onboarding.
        startOnboarded(R.id.fragment_diagnosis_3, R.id.fragment_diagnosis_5)
        openMenu(2)
        // Benign vertigo (left) has two slots; the test crash is for debug builds only.
        assertFalse(activity.findViewById<View>(R.id.fragment_profile_and_settings_4).isShown)
        assertFalse(activity.findViewById<View>(R.id.fragment_profile_and_settings_19).isShown)
        // Opens the diagnosis entry; tap(1) then picks the choice that the assertions below expect
        // to be chronic, which leads to the download screen.
        activity.findViewById<View>(R.id.fragment_profile_and_settings_12).click()
        val sent = server.received().size
        tap(1)
        assertEquals(R.id.downloadFragment, activity.destination)
        activity.download()
        assertEquals(R.id.home_fragment, activity.destination)
        // Exactly one diagnoses request follows the change, naming chronic_vertigo.
        assertEquals("chronic_vertigo", server.received().drop(sent).single { it.path == "diagnoses" }.json()["diagnosisName"].asString)
        assertEquals(Diagnosis.Chronic, activity.viewModel.flagStore.getCurrentDiagnosis())
        val alarms = shadowOf(activity.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // Some scheduled alarm must trigger at hour 18 local time, the evening slot that chronic
        // adds.
        assertTrue(alarms.any { Calendar.getInstance().apply { timeInMillis = it.triggerAtTime }.get(Calendar.HOUR_OF_DAY) == 18 })

        openMenu(2)
        // The item that stayed hidden for the benign case is shown under chronic, and the
        // diagnosis entry now reads the chronic label.
        assertTrue(activity.findViewById<View>(R.id.fragment_profile_and_settings_4).isShown)
        assertEquals(activity.getString(R.string.diagnosis_chronic), text(R.id.simple_item_4, activity.findViewById(R.id.fragment_profile_and_settings_12)))
    }

    @Test
    fun reportCountsASeededResultAndExportOpensTheChooser() {
        val main = startOnboarded()
        // The application's object store is reached through a repository's box, so the seeded
        // result lands in the store the report reads.
        val store = (activity.application as TeboninApplication).exerciseNotificationManager.timeSlotRepository.reminderTimeBox.store
        // A default TrainingResult with only its state set to completed.
        TrainingResultRepository(store.boxFor(), main.flagStore).saveTrainingResults(TrainingResult(resultState = ResultState.COMPLETED))
        openMenu(1)
        // Idled longer because the counts come from a background query.
        idle(20)
        assertEquals(R.id.reportFragment, activity.destination)
        // The three count views show the one completed result and nothing else.
        assertEquals(listOf("1", "0", "0"), listOf(R.id.fragment_report_9, R.id.fragment_report_10, R.id.fragment_report_11).map { text(it) })
        // FileProvider keeps the roots of an earlier test's data folder in a static cache.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        // The export must start a chooser that wraps a view intent for a PDF.
        activity.findViewById<View>(R.id.fragment_report_2).click()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("application/pdf", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }
}
