/*
 * Provider that builds a new ProfileViewModel on every get(), pulling one value from each of six
 * injected providers. The factory keeps no instances of its own, so whether view models share
 * their dependencies is decided by those providers.
 */
package app.profile;

import app.alarm.AlarmScheduler;

import app.preferences.MaintenancePreferences;

import app.repository.NetworkRepository;
import app.repository.ReminderScheduler;
import app.repository.UserInformationRepository;

import app.resources.ResourceProvider;

import javax.inject.Provider;

public final class ProviderFactory implements Provider {
    public final Provider<AlarmScheduler> analyticsProvider;
    public final Provider<MaintenancePreferences> apiProvider;
    public final Provider<ReminderScheduler> databaseProvider;
    public final Provider<ResourceProvider> dispatcherProvider;
    public final Provider<NetworkRepository> preferencesProvider;
    public final Provider<UserInformationRepository> repositoryProvider;

    /**
     * Each source is stored under the field for its constructor position. get() passes the sources
     * on in this same order: user information, reminders, alarms, network, resources, maintenance.
     */
    public ProviderFactory(Provider<UserInformationRepository> repositoryProvider, Provider<ReminderScheduler> databaseProvider, Provider<AlarmScheduler> analyticsProvider, Provider<NetworkRepository> preferencesProvider, Provider<ResourceProvider> dispatcherProvider, Provider<MaintenancePreferences> apiProvider) {
        // Fields are stored as given with no null check, so a null provider fails only when get()
        // runs.
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.apiProvider = apiProvider;
        this.databaseProvider = databaseProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // Each call asks all six providers again; a provider that throws stops construction before
        // the view model exists.
        return new ProfileViewModel(this.repositoryProvider.get(), this.databaseProvider.get(), this.analyticsProvider.get(), this.preferencesProvider.get(), this.dispatcherProvider.get(), this.apiProvider.get());
    }
}
