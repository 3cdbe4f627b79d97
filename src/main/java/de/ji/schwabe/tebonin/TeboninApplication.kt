package de.ji.schwabe.tebonin

import injector.DispatchingInjector
import injector.HasActivityInjector
import injector.HasBroadcastReceiverInjector

import provision.ApplicationHolder
import provision.CachedSource
import provision.SingletonSource

import exercise.ExerciseStoreProvider

import datasource.DataProvider

import persistence.EntityProvider
import persistence.PreferencesProvider

import app.alarm.AlarmScheduler
import alarm.AlarmSchedulerProvider

import app.di.AppModuleProvider
import appmodule.MenuProvider
import appmodule.ProfileProvider
import app.di.RepositoryProvider
import appmodule.UtilityModule

import constants.ConstantProvider

import datamodule.DataModuleProvider

import services.ClientProvider
import services.SystemServiceProvider

import severity.SeverityRepositoryProvider

import app.di.StoreProvider

import app.preferences.PreferenceStore

import repository.ExerciseRepositoryProvider
import repository.TrainingResultRepositoryProvider

import app.viewmodel.CrashReportCheckJob

import di.ActivityTracker
import di.AppComponent
import di.BootReceiverInjectorFactory
import di.MainActivityInjectorFactory
import di.PendingExerciseReceiverInjectorFactory

import crashreport.CrashlyticsHolder

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver

import de.ji.schwabe.tebonin.util.broadcastreceiver.BootReceiver
import de.ji.schwabe.tebonin.util.broadcastreceiver.PendingExerciseBroadcastReceiver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import collect.InjectorMap
import collect.InjectorRegistry

class TeboninApplication : Application(), HasActivityInjector,
    HasBroadcastReceiverInjector {
    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var flagStore: PreferenceStore
    lateinit var exerciseNotificationManager: AlarmScheduler

    /**
     * Built in onCreate; the interface methods below return these, so they must not be called
     * before onCreate runs.
     */
    lateinit var activityInjector: DispatchingInjector<Activity>
    lateinit var broadcastReceiverInjector: DispatchingInjector<BroadcastReceiver>

    override fun onCreate() {
        super.onCreate()
        val utilityModule = UtilityModule()
        // The dependency graph is wired by hand here
        val component = AppComponent()
        // These factories receive the component itself rather than a field value, so they can be
        // created before any provider is filled in.
        component.mainActivityInjectorFactory = MainActivityInjectorFactory(component)
        component.pendingExerciseReceiverInjectorFactory = PendingExerciseReceiverInjectorFactory(component)
        component.bootReceiverInjectorFactory = BootReceiverInjectorFactory(component)
        val applicationProvider = ApplicationHolder(this)
        component.applicationProvider = applicationProvider
        component.alarmManagerProvider = SystemServiceProvider(applicationProvider, 1)
        component.notificationManagerProvider = SystemServiceProvider(applicationProvider, 2)
        component.resourceProvider = CachedSource.of(AppModuleProvider(applicationProvider, 5))
        component.boxStoreProvider = SingletonSource.of(StoreProvider(component.applicationProvider, 2))
        component.userDataBoxProvider = SingletonSource.of(EntityProvider(component.boxStoreProvider, 4))
        component.userProfileBoxProvider = SingletonSource.of(DataModuleProvider(component.boxStoreProvider, 1))
        // Consumers that get the same component field share one wrapper instance, so whatever a
        // wrapper keeps is shared by all of them.
        component.userRepositoryProvider = SingletonSource.of(
            RepositoryProvider(component.userDataBoxProvider, component.userProfileBoxProvider, 1)
        )
        component.reminderTimeBoxProvider = SingletonSource.of(AppModuleProvider(component.boxStoreProvider, 2))
        component.reminderRepositoryProvider =
            ExerciseStoreProvider(component.userRepositoryProvider, component.reminderTimeBoxProvider, 1)
        component.trainingResultBoxProvider = SingletonSource.of(DataModuleProvider(component.boxStoreProvider, 2))
        component.contextProvider = AppModuleProvider(component.applicationProvider, 0)
        component.sharedPreferencesProvider = CachedSource.of(PreferencesProvider(component.contextProvider, 1))
        component.preferenceStoreProvider = DataModuleProvider(component.sharedPreferencesProvider, 6)
        component.trainingResultRepositoryProvider = SingletonSource.of(
            TrainingResultRepositoryProvider(component.trainingResultBoxProvider, component.preferenceStoreProvider, 0)
        )
        component.exerciseStateBoxProvider = SingletonSource.of(EntityProvider(component.boxStoreProvider, 2))
        component.exerciseSetBoxProvider = SingletonSource.of(EntityProvider(component.boxStoreProvider, 3))
        component.vertigoSeverityBoxProvider = SingletonSource.of(StoreProvider(component.boxStoreProvider, 3))
        // Copied into a local because it is passed to two constructors inside the client provider.
        val preferenceStoreProvider = component.preferenceStoreProvider
        component.apiClientProvider = SingletonSource.of(
            ClientProvider(
                utilityModule,
                EntityProvider(preferenceStoreProvider, 5),
                DataModuleProvider(preferenceStoreProvider, 5)
            )
        )
        component.apiServiceProvider = SingletonSource.of(DataModuleProvider(utilityModule, component.apiClientProvider))
        component.remoteDataSourceProvider = SingletonSource.of(
            ApplicationHolder(utilityModule, DataProvider(utilityModule, component.apiServiceProvider))
        )
        component.vertigoSeverityRepositoryProvider = CachedSource.of(
            SeverityRepositoryProvider(
                component.vertigoSeverityBoxProvider,
                component.trainingResultRepositoryProvider,
                component.remoteDataSourceProvider,
                component.preferenceStoreProvider,
                component.userRepositoryProvider
            )
        )
        component.progressRepositoryProvider = CachedSource.of(
            RepositoryProvider(component.userRepositoryProvider, component.trainingResultRepositoryProvider, 2)
        )
        component.exerciseRepositoryProvider = SingletonSource.of(
            ExerciseRepositoryProvider(
                component.exerciseStateBoxProvider,
                component.exerciseSetBoxProvider,
                component.vertigoSeverityRepositoryProvider,
                component.trainingResultRepositoryProvider,
                component.userRepositoryProvider,
                component.progressRepositoryProvider,
                component.preferenceStoreProvider
            )
        )
        component.alarmSchedulerProvider = SingletonSource.of(
            AlarmSchedulerProvider(
                component.alarmManagerProvider,
                component.notificationManagerProvider,
                component.resourceProvider,
                component.userRepositoryProvider,
                component.reminderRepositoryProvider,
                component.trainingResultRepositoryProvider,
                component.exerciseRepositoryProvider,
                component.preferenceStoreProvider,
                component.contextProvider
            )
        )
        component.questionnaireBoxProvider = SingletonSource.of(AppModuleProvider(component.boxStoreProvider, 3))
        component.feedbackBoxProvider = SingletonSource.of(AppModuleProvider(component.boxStoreProvider, 1))
        component.reportRepositoryProvider =
            RepositoryProvider(component.remoteDataSourceProvider, component.preferenceStoreProvider, 0)
        component.profileRepositoryProvider = ProfileProvider(
            component.contextProvider,
            component.preferenceStoreProvider,
            ConstantProvider(2),
            component.remoteDataSourceProvider
        )
        component.diagnosisBoxProvider = SingletonSource.of(StoreProvider(component.boxStoreProvider, 1))
        component.navigationProvider = DataModuleProvider(component.contextProvider, 3)
        component.menuProvider = MenuProvider()

        val mainActivityInjectorFactory = component.mainActivityInjectorFactory
        InjectorRegistry.checkEntry(MainActivity::class.java, mainActivityInjectorFactory)
        // The leading count is the number of class and factory pairs in the array: 1 here, 2 below
        // with four elements.
        activityInjector = DispatchingInjector(
            InjectorMap.of(1, arrayOf<Any>(MainActivity::class.java, mainActivityInjectorFactory))
        )
        val pendingExerciseReceiverInjectorFactory = component.pendingExerciseReceiverInjectorFactory
        val bootReceiverInjectorFactory = component.bootReceiverInjectorFactory
        InjectorRegistry.checkEntry(PendingExerciseBroadcastReceiver::class.java, pendingExerciseReceiverInjectorFactory)
        InjectorRegistry.checkEntry(BootReceiver::class.java, bootReceiverInjectorFactory)
        broadcastReceiverInjector = DispatchingInjector(
            InjectorMap.of(
                2,
                arrayOf<Any>(
                    PendingExerciseBroadcastReceiver::class.java,
                    pendingExerciseReceiverInjectorFactory,
                    BootReceiver::class.java,
                    bootReceiverInjectorFactory
                )
            )
        )

        // Both fields must be set before checkForCrash, which reads flagStore.
        exerciseNotificationManager = component.alarmSchedulerProvider.get()
        flagStore = PreferenceStore(component.sharedPreferencesProvider.get())
        registerActivityLifecycleCallbacks(ActivityTracker())
        CrashlyticsHolder.getInstance().isEnabled = true
        checkForCrash()
        // Alarms are scheduled again for every stored time slot on each process start; an empty
        // repository schedules nothing.
        exerciseNotificationManager.timeSlotRepository.all.forEach {
            exerciseNotificationManager.scheduleAlarm(it)
        }
    }

    private fun checkForCrash() {
        val crashlytics = CrashlyticsHolder.getInstance()
        // The check runs only while no diagnosis is stored. It runs on Dispatchers.Default so
        // onCreate does not wait for it, and its scope is not tied to any lifecycle.
        if (!flagStore.isDiagnosisStored) {
            CoroutineScope(Dispatchers.Default).launch {
                CrashReportCheckJob(crashlytics).run()
            }
        }
    }

    override fun activityInjector(): DispatchingInjector<Activity> {
        return activityInjector
    }

    override fun broadcastReceiverInjector(): DispatchingInjector<BroadcastReceiver> {
        return broadcastReceiverInjector
    }
}
