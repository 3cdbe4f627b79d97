/*
 * Builds an AlarmScheduler on demand from nine injected providers. The constructor only stores the
 * providers and fetches nothing. Each get() reads every provider again and casts each result to
 * its concrete type. It then passes the nine values in the scheduler's constructor order.
 */
package alarm;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;

import app.alarm.AlarmScheduler;
import app.preferences.MaintenancePreferences;
import app.repository.ActiveTrainingRepository;
import app.repository.DiagnosisRepository;
import app.repository.ReminderScheduler;
import app.repository.TrainingResultRepository;
import app.resources.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AlarmScheduler from the nine sources, in constructor order.
 */
public final class AlarmSchedulerProvider implements Factory {
    /**
     * These are raw providers, so get() must cast each value. A provider that yields the wrong
     * type fails with ClassCastException when get() runs, not at construction.
     */
    public final Provider alarmManager, notificationManager, resources, diagnosis, timeSlots, trainingResults, exerciseSets, flagStore, context;

    public AlarmSchedulerProvider(Provider alarmManager, Provider notificationManager, Provider resources, Provider diagnosis,
                                  Provider timeSlots, Provider trainingResults, Provider exerciseSets, Provider flagStore, Provider context) {
        this.alarmManager = alarmManager;
        this.notificationManager = notificationManager;
        this.resources = resources;
        this.diagnosis = diagnosis;
        this.timeSlots = timeSlots;
        this.trainingResults = trainingResults;
        this.exerciseSets = exerciseSets;
        this.flagStore = flagStore;
        this.context = context;
    }

    @Override
    public Object get() {
        // The order follows AlarmScheduler's constructor. Note that timeSlots supplies the
        // ReminderScheduler and exerciseSets the ActiveTrainingRepository, so those field names
        // differ from the types they carry.
        return new AlarmScheduler((AlarmManager) alarmManager.get(), (NotificationManager) notificationManager.get(),
                (ResourceProvider) resources.get(), (DiagnosisRepository) diagnosis.get(), (ReminderScheduler) timeSlots.get(),
                (TrainingResultRepository) trainingResults.get(), (ActiveTrainingRepository) exerciseSets.get(),
                (MaintenancePreferences) flagStore.get(), (Context) context.get());
    }
}
