/*
 * Builds the application's dependency graph by hand at process start. Each provider is stored on
 * one AppComponent so that later providers can take earlier ones as inputs. The graph then backs
 * Dagger dispatching injectors for MainActivity and the two broadcast receivers. After wiring,
 * onCreate takes the alarm scheduler and shared preferences out of the graph, enables Crashlytics
 * collection and runs a background crash-report check when no diagnosis is stored. It then
 * schedules an alarm for every available time slot.
 */
package de.ji.schwabe.tebonin

import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasActivityInjector
import dagger.android.HasBroadcastReceiverInjector
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck

import provision.ApplicationHolder

import session.SessionProvider

import datasource.DataProvider

import persistence.EntityProvider
import persistence.PreferencesProvider

import app.alarm.AlarmScheduler
import alarm.AlarmSchedulerProvider

import app.di.AppModuleProvider
import app.di.NetworkMonitorProvider
import app.di.RepositoryProvider
import appmodule.UtilityModule

import constants.ConstantProvider

import datamodule.DataModuleProvider
import profile.ProfileProvider

import services.ClientProvider
import app.factory.ServiceProvider
import app.di.providers.ServiceFactory

import severity.SeverityRepositoryProvider

import app.di.StoreProvider

import app.preferences.PreferenceStore

import repository.ExerciseRepositoryProvider
import repository.TrainingResultRepositoryProvider

import app.viewmodel.CrashReportCheckJob

import di.ActivityTracker
import di.AppComponent
import di.BootReceiverBuilderProvider
import di.MainActivityBuilderProvider
import di.PendingExerciseBroadcastReceiverBuilderProvider

import com.google.firebase.crashlytics.FirebaseCrashlytics

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver

import de.ji.schwabe.tebonin.util.broadcastreceiver.BootReceiver
import de.ji.schwabe.tebonin.util.broadcastreceiver.PendingExerciseBroadcastReceiver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Android creates one instance per process and calls onCreate before any activity or receiver
 * runs; the two Has*Injector interfaces let Dagger's AndroidInjection find the injectors built
 * there.
 */
class TeboninApplication : Application(), HasActivityInjector,
    HasBroadcastReceiverInjector {
    /**
     * Wraps the shared preferences from the graph; checkForCrash reads it, so it must be assigned
     * before that call.
     */
    lateinit var flagStore: PreferenceStore
    /**
     * The scheduler taken from the graph, used at the end of onCreate to schedule one alarm per
     * available time slot.
     */
    lateinit var exerciseNotificationManager: AlarmScheduler

    /**
     * MainActivity is the only activity class mapped into it, so injecting any other activity
     * through it fails.
     */
    lateinit var activityInjector: DispatchingAndroidInjector<Activity>
    /**
     * Dispatches injection only to PendingExerciseBroadcastReceiver and BootReceiver.
     */
    lateinit var broadcastReceiverInjector: DispatchingAndroidInjector<BroadcastReceiver>

    override fun onCreate() {
        super.onCreate()
        // This one instance is shared by the server API, account API and network repository
        // bindings below.
        val utilityModule = UtilityModule()
        // The dependency graph is wired by hand here
        val component = AppComponent()
        // The builder providers receive the component itself and are created before the rest of
        // its fields are filled in.
        component.mainActivityBuilderProvider = MainActivityBuilderProvider(component)
        component.pendingExerciseBroadcastReceiverBuilderProvider = PendingExerciseBroadcastReceiverBuilderProvider(component)
        component.bootReceiverBuilderProvider = BootReceiverBuilderProvider(component)
        // Qualified with its package because the simple name ApplicationHolder is imported from
        // provision and used for the network repository further down.
        val applicationProvider = app.di.ApplicationHolder(this)
        component.instanceFactory = applicationProvider
        component.serviceProvider = ServiceProvider(applicationProvider, 1)
        component.secondaryServiceProvider = ServiceProvider(applicationProvider, 2)
        // Dagger's SingleCheck memoizes without locking, so concurrent first calls may build the
        // value more than once; DoubleCheck, used for most bindings here, locks so that only one
        // instance is kept.
        component.resourceProvider = SingleCheck.provider(AppModuleProvider(applicationProvider, 5))
        // Each assignment reads earlier component fields at the moment it runs, so order matters:
        // moving a line above the field it reads would pass a not-yet-assigned value. Most box
        // providers below take this box-store binding as their source.
        component.boxStoreProvider = DoubleCheck.provider(ServiceFactory(component.instanceFactory, 2))
        component.userDataBoxProvider = DoubleCheck.provider(EntityProvider(component.boxStoreProvider, 4))
        component.diagnosisEntityBoxProvider = DoubleCheck.provider(ProfileProvider(component.boxStoreProvider, 1))
        component.userInformationRepositoryProvider = DoubleCheck.provider(
            RepositoryProvider(component.userDataBoxProvider, component.diagnosisEntityBoxProvider, 1)
        )
        component.reminderTimeBoxProvider = DoubleCheck.provider(AppModuleProvider(component.boxStoreProvider, 2))
        // Left unwrapped, so no caching is added at this level and each get() goes straight to
        // SessionProvider.
        component.sessionProvider =
            SessionProvider(component.userInformationRepositoryProvider, component.reminderTimeBoxProvider, 1)
        component.trainingResultBoxProvider = DoubleCheck.provider(ProfileProvider(component.boxStoreProvider, 2))
        component.appModuleProvider = AppModuleProvider(component.instanceFactory, 0)
        component.sharedPreferencesProvider = SingleCheck.provider(PreferencesProvider(component.appModuleProvider, 1))
        component.profileProvider = ProfileProvider(component.sharedPreferencesProvider, 6)
        component.trainingResultRepositoryProvider = DoubleCheck.provider(
            TrainingResultRepositoryProvider(component.trainingResultBoxProvider, component.profileProvider, 0)
        )
        component.exerciseStateBoxProvider = DoubleCheck.provider(EntityProvider(component.boxStoreProvider, 2))
        component.exerciseSetBoxProvider = DoubleCheck.provider(EntityProvider(component.boxStoreProvider, 3))
        component.vertigoSeverityRecordBoxProvider = DoubleCheck.provider(ServiceFactory(component.boxStoreProvider, 3))
        // Only an alias; the same profileProvider object feeds both inner providers of the server
        // API.
        val preferenceStoreProvider = component.profileProvider
        // Start of a chain: server API feeds the account API, which feeds the network repository,
        // which the severity repository and network monitor then consume.
        component.serverApiProvider = DoubleCheck.provider(
            ClientProvider(
                utilityModule,
                EntityProvider(preferenceStoreProvider, 5),
                ProfileProvider(preferenceStoreProvider, 5)
            )
        )
        component.accountApiProvider = DoubleCheck.provider(DataModuleProvider(utilityModule, component.serverApiProvider))
        component.networkRepositoryProvider = DoubleCheck.provider(
            ApplicationHolder(utilityModule, DataProvider(utilityModule, component.accountApiProvider))
        )
        component.vertigoSeverityRepositoryProvider = SingleCheck.provider(
            SeverityRepositoryProvider(
                component.vertigoSeverityRecordBoxProvider,
                component.trainingResultRepositoryProvider,
                component.networkRepositoryProvider,
                component.profileProvider,
                component.userInformationRepositoryProvider
            )
        )
        component.trainingResultSelectorProvider = SingleCheck.provider(
            RepositoryProvider(component.userInformationRepositoryProvider, component.trainingResultRepositoryProvider, 2)
        )
        // Depends on the severity repository and the training result selector, so both must be
        // assigned above this line.
        component.activeTrainingRepositoryProvider = DoubleCheck.provider(
            ExerciseRepositoryProvider(
                component.exerciseStateBoxProvider,
                component.exerciseSetBoxProvider,
                component.vertigoSeverityRepositoryProvider,
                component.trainingResultRepositoryProvider,
                component.userInformationRepositoryProvider,
                component.trainingResultSelectorProvider,
                component.profileProvider
            )
        )
        // The widest binding; nothing in it is built until get() is called on it near the end of
        // onCreate.
        component.alarmSchedulerProvider = DoubleCheck.provider(
            AlarmSchedulerProvider(
                component.serviceProvider,
                component.secondaryServiceProvider,
                component.resourceProvider,
                component.userInformationRepositoryProvider,
                component.sessionProvider,
                component.trainingResultRepositoryProvider,
                component.activeTrainingRepositoryProvider,
                component.profileProvider,
                component.appModuleProvider
            )
        )
        component.userActivityBoxProvider = DoubleCheck.provider(AppModuleProvider(component.boxStoreProvider, 3))
        component.exerciseProgressBoxProvider = DoubleCheck.provider(AppModuleProvider(component.boxStoreProvider, 1))
        component.repositoryProvider =
            RepositoryProvider(component.networkRepositoryProvider, component.profileProvider, 0)
        component.networkMonitorProvider = NetworkMonitorProvider(
            component.appModuleProvider,
            component.profileProvider,
            ConstantProvider(2),
            component.networkRepositoryProvider
        )
        component.exerciseInstructionRepetitionsBoxProvider = DoubleCheck.provider(ServiceFactory(component.boxStoreProvider, 1))
        component.exerciseProfileProvider = ProfileProvider(component.appModuleProvider, 3)
        component.storeProvider = StoreProvider()

        val mainActivityInjectorFactory = component.mainActivityBuilderProvider
        // Values are the builder providers keyed by class; the second, string-keyed map is empty,
        // so only class keys resolve.
        activityInjector = DispatchingAndroidInjector_Factory.newInstance(
            mapOf(MainActivity::class.java to mainActivityInjectorFactory),
            emptyMap()
        )
        val pendingExerciseReceiverInjectorFactory = component.pendingExerciseBroadcastReceiverBuilderProvider
        val bootReceiverInjectorFactory = component.bootReceiverBuilderProvider
        broadcastReceiverInjector = DispatchingAndroidInjector_Factory.newInstance(
            mapOf(
                PendingExerciseBroadcastReceiver::class.java to pendingExerciseReceiverInjectorFactory,
                BootReceiver::class.java to bootReceiverInjectorFactory
            ),
            emptyMap()
        )

        // This first get() builds the scheduler and, through the DoubleCheck wrappers, every
        // memoized dependency it needs; the cast throws ClassCastException if the binding yields
        // another type.
        exerciseNotificationManager = component.alarmSchedulerProvider.get() as AlarmScheduler
        flagStore = PreferenceStore(component.sharedPreferencesProvider.get() as android.content.SharedPreferences)
        registerActivityLifecycleCallbacks(ActivityTracker())
        // Collection is enabled on every start, whatever setting was in force before.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        // Must follow the flagStore assignment, because checkForCrash reads that lateinit field.
        checkForCrash()
        // Runs on the main thread on every process start, so alarms are scheduled again with each
        // launch.
        exerciseNotificationManager.timeSlotRepository.getAvailableTimeSlots().forEach {
            exerciseNotificationManager.scheduleAlarm(it)
        }
    }

    private fun checkForCrash() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        if (!flagStore.isDiagnosisStored()) {
            // A fresh scope owned by no lifecycle, so nothing cancels this job; it runs on the
            // Default dispatcher, off the main thread.
            CoroutineScope(Dispatchers.Default).launch {
                CrashReportCheckJob(crashlytics).run()
            }
        }
    }

    /**
     * Returns the injector built in onCreate; calling it earlier throws, since the field is
     * lateinit.
     */
    override fun activityInjector(): DispatchingAndroidInjector<Activity> {
        return activityInjector
    }

    override fun broadcastReceiverInjector(): DispatchingAndroidInjector<BroadcastReceiver> {
        return broadcastReceiverInjector
    }
}
