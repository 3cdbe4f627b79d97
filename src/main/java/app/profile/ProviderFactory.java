package app.profile;

import app.alarm.AlarmScheduler;

import app.preferences.MaintenancePreferences;

import app.repository.NetworkRepository;
import app.repository.ReminderScheduler;
import app.repository.UserInformationRepository;

import resources.ResourceProvider;

import M3.Provider;

import s5.ObjectSource;

/**
 * Builds a new ProfileViewModel on every get(). Nothing is cached here.
 */
public final class ProviderFactory implements Provider {
    public final ObjectSource<AlarmScheduler> analyticsProvider;
    public final ObjectSource<MaintenancePreferences> apiProvider;
    public final ObjectSource<ReminderScheduler> databaseProvider;
    public final ObjectSource<ResourceProvider> dispatcherProvider;
    public final ObjectSource<NetworkRepository> preferencesProvider;
    public final ObjectSource<UserInformationRepository> repositoryProvider;

    /**
     * Each source is stored under the field for its constructor position. get() passes the sources
     * on in this same order: user information, network, maintenance, reminders, resources, alarms.
     */
    public ProviderFactory(ObjectSource<UserInformationRepository> repositoryProvider, ObjectSource<NetworkRepository> preferencesProvider, ObjectSource<MaintenancePreferences> apiProvider, ObjectSource<ReminderScheduler> databaseProvider, ObjectSource<ResourceProvider> dispatcherProvider, ObjectSource<AlarmScheduler> analyticsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.apiProvider = apiProvider;
        this.databaseProvider = databaseProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // Each source is asked again on every call, so each view model gets the values current at
        // that moment.
        return new ProfileViewModel(this.repositoryProvider.get(), this.preferencesProvider.get(), this.apiProvider.get(), this.databaseProvider.get(), this.dispatcherProvider.get(), this.analyticsProvider.get());
    }
}
