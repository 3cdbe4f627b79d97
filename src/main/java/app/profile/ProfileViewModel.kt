/*
 * Backs the profile settings screen with data-binding observables built in init from stored
 * values. The user profile and latest diagnosis sit in ObservableFields whose callbacks push edits
 * back. Cards and switches change userData by setting a copy. Each set writes the repository and,
 * once the privacy policy is accepted, uploads the profile in the background. Time rows open a
 * picker through an event whose ReminderSelectedAction saves the time and updates the row.
 * Construction needs non-null userData and a non-null latest diagnosis.
 */
package app.profile

import app.base.EventViewModel
import app.base.ShowTimePickerEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.alarm.AlarmScheduler
import app.preferences.MaintenancePreferences
import app.repository.NetworkRepository
import app.repository.ReminderScheduler
import app.repository.UserInformationRepository
import app.ui.NavigationAction
import app.ui2.formatTime
import app.ui2.toCalendar
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.navigation.ActionOnlyNavDirections
import de.ji.schwabe.tebonin.model.Age
import de.ji.schwabe.tebonin.model.Diagnosis
import de.ji.schwabe.tebonin.model.DiagnosisFlag
import de.ji.schwabe.tebonin.model.Gender
import app.resources.ResourceProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.items.BaseCardBinding
import app.items.ItemViewModel
import app.items.SettingsState
import exercise.TimeSlot
import timber.log.Timber
import java.util.Calendar

/**
 * flagStore holds several stored flags used here: language, reminder, diagnosis-stored, debug and
 * the shown marker.
 */
class ProfileViewModel(
    val userInformationRepository: UserInformationRepository,
    val timeSlotRepository: ReminderScheduler,
    val exerciseNotificationManager: AlarmScheduler,
    val networkRepository: NetworkRepository,
    val resourceProvider: ResourceProvider,
    val flagStore: MaintenancePreferences
) : EventViewModel<ProfileEvent>() {

    // data
    val userData = ObservableField(userInformationRepository.userData)
    /**
     * Seeded from getLatestDiagnosis at construction; the !! reads in init and in the diagnosis
     * row need it non-null.
     */
    val diagnosisData: ObservableField<Diagnosis>

    // Boolean
    val diagnosisAccepted = ObservableBoolean(false)
    val hasThreeTimeSlots: ObservableBoolean
    val notificationSwitch: SettingsState
    val privacyPolicySwitch: SettingsState
    val trackingSwitch: SettingsState
    val loading: ObservableBoolean


    // BaseCardBinding
    val femaleOption: BaseCardBinding
    val maleOption: BaseCardBinding
    val below50Option: BaseCardBinding
    val between50And59Option: BaseCardBinding
    val between60And69Option: BaseCardBinding
    val between70And79Option: BaseCardBinding
    val above80Option: BaseCardBinding

    // ItemViewModel
    val firstTimeSlotItem: ItemViewModel
    val secondTimeSlotItem: ItemViewModel
    val thirdTimeSlotItem: ItemViewModel
    val diagnosisItem: ItemViewModel

    // Lists
    val ageOptions: List<BaseCardBinding>

    // Nav
    val openFirstNavigation = NavigationAction { navigate(ActionOnlyNavDirections(2131361901)) }
    val openSecondNavigation = NavigationAction { navigate(ActionOnlyNavDirections(2131361903)) }

    // Strings
    val privacyPolicyVersion: String = flagStore.getLanguage()



    init {
        // Every set on userData, from selectAge, updateGender or the privacy switch, lands here
        // and is mirrored into the repository before any upload is considered.
        userData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, id: Int) {
                val userData = userData.get()
                userInformationRepository.userData = userData

                // Upload the profile once the privacy policy has been accepted
                if (userData?.didAcceptPrivacyPolicy == true) {
                    // Runs in GlobalScope, so the upload outlives this view model; markShown is
                    // reached only after uploadUserInformation returns without throwing, and a
                    // failure in either step is only logged.
                    GlobalScope.launch f@{
                        try {
                            // A null userData ends the block with no upload and no markShown.
                            val informationFileName = userInformationRepository.userData ?: return@f
                            val language = flagStore.getLanguage()
                            networkRepository.uploadUserInformation(informationFileName, language)
                        } catch (e: Exception) {
                            Timber.e(e)
                            return@f
                        }
                        try {
                            flagStore.markShown()
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }
            }
        })

        val diagnosisData2 = userInformationRepository.getLatestDiagnosis()
        diagnosisData = ObservableField(diagnosisData2)
        // Any change to diagnosisData, whatever the new value, marks diagnosisAccepted true; the
        // value read here is not otherwise used.
        diagnosisData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, id: Int) {
                val diagnosisData = diagnosisData.get()
                diagnosisAccepted.set(true)
            }
        })

        // True only when getAvailableTimeSlots returns exactly two entries; it decides whether the
        // third row's time text is left empty and is exposed to the binding as thirdSimpleHidden.
        hasThreeTimeSlots = ObservableBoolean(timeSlotRepository.getAvailableTimeSlots().size == 2)

        notificationSwitch = SettingsState(
            text = 2131886479,
            enabled = ObservableBoolean(flagStore.isReminderEnabled()).apply {
                addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(observable: Observable, id: Int) {
                        // Starts from isReminderEnabled() and stores each toggle with setReminder.
                        flagStore.setReminder(get())
                    }
                })
            }
        )

        privacyPolicySwitch = SettingsState(
            text = 2131886483,
            enabled = ObservableBoolean(userData.get()!!.didAcceptPrivacyPolicy).apply {
                addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(observable: Observable, id: Int) {
                        userData.set(userData.get()!!.copy(didAcceptPrivacyPolicy = get()))
                    }
                })
            }
        )

        trackingSwitch = SettingsState(
            text = 2131886482,
            enabled = ObservableBoolean(flagStore.isDiagnosisStored()).apply {
                // Starts from isDiagnosisStored; each toggle stores the value with setDebug and
                // turns Crashlytics collection on or off to match.
                addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(observable: Observable, id: Int) {
                        flagStore.setDebug(get())
                        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(get())
                    }
                })
            }
        )

        // The card lambdas read femaleOption and maleOption only when tapped, after init has
        // assigned both.
        femaleOption = BaseCardBinding(
            text = Gender.FEMALE.stringRes,
            imageId = 2131230953,
            selected = ObservableBoolean(false),
            action = {
                femaleOption.selected.apply {
                    // Tapping an already selected card does nothing; otherwise it selects female,
                    // clears male and passes true, which updateGender turns into Gender.FEMALE.
                    if(!get()){
                        set(true)
                        maleOption.selected.set(false)
                        updateGender(get())
                    }
                }
            }
        )

        maleOption = BaseCardBinding(
            text = Gender.MALE.stringRes,
            imageId = 2131230960,
            selected = ObservableBoolean(false),
            action = {
                if (!maleOption.selected.get()) {
                    femaleOption.selected.set(false)
                    maleOption.selected.set(true)
                    // femaleOption was just cleared, so this passes false and updateGender stores
                    // Gender.MALE.
                    updateGender(femaleOption.selected.get())
                }
            }

        )

        // Each age card carries its Age id, which selectAge uses both to find the enum entry and
        // to mark the matching card.
        below50Option = BaseCardBinding(
            text = Age.BELOW_50.stringRes,
            selected = ObservableBoolean(false),
            id = Age.BELOW_50.id,
            action = { selectAge(Age.BELOW_50.id) }
        )


        between50And59Option = BaseCardBinding(
            text = Age.BETWEEN_50_59.stringRes,
            selected = ObservableBoolean(false),
            id = Age.BETWEEN_50_59.id,
            action = { selectAge(Age.BETWEEN_50_59.id) }
        )

        between60And69Option = BaseCardBinding(
            text = Age.BETWEEN_60_69.stringRes,
            selected = ObservableBoolean(false),
            id = Age.BETWEEN_60_69.id,
            action = { selectAge(Age.BETWEEN_60_69.id) }
        )

        between70And79Option = BaseCardBinding(
            text = Age.BETWEEN_70_79.stringRes,
            selected = ObservableBoolean(false),
            id = Age.BETWEEN_70_79.id,
            action = { selectAge(Age.BETWEEN_70_79.id) }
        )

        above80Option = BaseCardBinding(
            text = Age.ABOVE_80.stringRes,
            selected = ObservableBoolean(false),
            id = Age.ABOVE_80.id,
            action = { selectAge(Age.ABOVE_80.id) }
        )

        firstTimeSlotItem = ItemViewModel(
            headline = 2131886476,
            text = timeSlotRepository.getReminderTime(TimeSlot.FIRST).time.formatTime(),
            action = { showTimePicker(TimeSlot.FIRST) }
        )

        secondTimeSlotItem = ItemViewModel(
            headline = 2131886477,
            text = timeSlotRepository.getReminderTime(TimeSlot.SECOND).time.formatTime(),
            action = { showTimePicker(TimeSlot.SECOND) }
        )

        thirdTimeSlotItem = ItemViewModel(
            headline = 2131886478,
            text = if (!hasThreeTimeSlots.get())
                timeSlotRepository.getReminderTime(TimeSlot.THIRD).time.formatTime()
            else "",
            action = { showTimePicker(TimeSlot.THIRD) }
        )

        diagnosisItem = ItemViewModel(
            2131886474,
            {
                // Reads the diagnosis at tap time, so the navigation args carry whatever
                // diagnosisData holds then.
                val location = diagnosisData.get()!!
                navigate(DiagnosisChangerArgs(location))
            },
            resourceProvider.getString(diagnosisData.get()!!.stringRes).let { diagnosisName ->
                when (diagnosisData.get()!!.diagnosisFlag) {
                    DiagnosisFlag.BENIGN_VERTIGO_RIGHT -> diagnosisName + " " + resourceProvider.getString(2131886194)
                    DiagnosisFlag.BENIGN_VERTIGO_LEFT -> diagnosisName + " " + resourceProvider.getString(2131886192)
                    DiagnosisFlag.BENIGN_VERTIGO_BOTH -> diagnosisName + " " + resourceProvider.getString(2131886193)
                    DiagnosisFlag.ACUTE_VERTIGO -> resourceProvider.getString(Diagnosis.Acute.stringRes)
                    DiagnosisFlag.CHRONIC_VERTIGO -> resourceProvider.getString(Diagnosis.Chronic.stringRes)
                }
            }
        )


        // Order matches the cards; selectAge walks this list to select the card with a matching id
        // and clear the rest.
        ageOptions = listOf(below50Option, between50And59Option, between60And69Option, between70And79Option, above80Option)

        // Restores the stored choices by setting the flags directly, so no card action runs and
        // userData is not rewritten.
        when (userData.get()!!.gender) {
            Gender.FEMALE -> femaleOption.selected.set(true)
            Gender.MALE -> maleOption.selected.set(true)
        }

        when (userData.get()!!.age) {
            Age.BELOW_50 -> below50Option.selected.set(true)
            Age.ABOVE_80 -> above80Option.selected.set(true)
            Age.BETWEEN_70_79 -> between70And79Option.selected.set(true)
            Age.BETWEEN_60_69 -> between60And69Option.selected.set(true)
            Age.BETWEEN_50_59 -> between50And59Option.selected.set(true)
        }
        loading = ObservableBoolean(false)

    }
    /**
     * ageId must match an Age id, or first throws NoSuchElementException before userData changes.
     * Setting userData runs its callback (repository write, possible upload), then the cards are
     * re-marked; for example the id of BETWEEN_60_69 leaves only between60And69Option selected.
     */
    fun selectAge(ageId: Int) {
        val user = userData.get()!!

        user.copy(age = Age.values().first { it.id == ageId }).let {
            userData.set(it)
        }

        ageOptions.forEach { ageOption: BaseCardBinding ->
            ageOption.selected.set(ageOption.id == ageId)
        }
    }
    /**
     * Splits the slot's stored reminder time into hour and minute to preset the picker; the event
     * carries a ReminderSelectedAction bound to this view model and slot, which handles the chosen
     * time.
     */
    fun showTimePicker(
        timeSlot: TimeSlot
    ) {
        val reminderTime = timeSlotRepository.getReminderTime(timeSlot)
        val cal = reminderTime.time.toCalendar()
        val hour = cal.get(Calendar.HOUR_OF_DAY)
        val minute = cal.get(Calendar.MINUTE)
        event(ShowTimePickerEvent(hour, minute, ReminderSelectedAction(this, timeSlot)))
    }

    /**
     * true maps to FEMALE and false to MALE; the copy replaces only gender, and the set runs the
     * userData callback.
     */
    fun updateGender(selected : Boolean){
        val gender = if (selected)Gender.FEMALE else Gender.MALE
        userData.set(userData.get()!!.copy(gender = gender))
    }

    // The names the profile screen's binding (SettingsItemsBinding) reads, rows in layout order (set
    // after init). value, the text above the device id, is taken to be privacyPolicyVersion (a guess).
    @JvmField val firstSwitch = notificationSwitch
    /**
     * Each alias holds the same object as its source, so changes made through the binding reach
     * the callbacks registered in init.
     */
    @JvmField val secondSwitch = privacyPolicySwitch
    @JvmField val thirdSwitch = trackingSwitch
    @JvmField val firstSimple = firstTimeSlotItem
    @JvmField val secondSimple = secondTimeSlotItem
    @JvmField val thirdSimple = thirdTimeSlotItem
    @JvmField val fourthSimple = diagnosisItem
    @JvmField val thirdSimpleHidden = hasThreeTimeSlots
    @JvmField val firstCheck = femaleOption
    @JvmField val secondCheck = maleOption
    @JvmField val thirdCheck = below50Option
    @JvmField val fourthCheck = between50And59Option
    @JvmField val fifthCheck = between60And69Option
    @JvmField val sixthCheck = between70And79Option
    @JvmField val seventhCheck = above80Option
    @JvmField val value = privacyPolicyVersion
    @JvmField val firstLinkAction = openFirstNavigation
    @JvmField val secondLinkAction = openSecondNavigation
    /**
     * Filled once from isDebuggable at construction and not tied to trackingSwitch.
     */
    @JvmField val debugEnabled = ObservableBoolean(resourceProvider.isDebuggable())
    @JvmField val context = resourceProvider
}
