/*
 * Dagger Factory that builds a new LockManager on each get() from a Context, preferences, an
 * AppState and a NetworkRepository pulled from its four providers, plus the ConnectivityManager
 * service looked up from that Context.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import app.lockmanager.LockManager;
import app.preferences.MaintenancePreferences;
import app.repository.NetworkRepository;
import app.state.AppState;

public final class NetworkMonitorProvider implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<MaintenancePreferences> flagStoreProvider;
    public final Provider<NetworkRepository> networkRepositoryProvider;
    public final Provider schedulerProvider;

    /**
     * Argument order is context, flagStore, scheduler, repository; only an AppModuleProvider with
     * id 0 yields the Context that get() expects, and other ids fail the cast.
     */
    public NetworkMonitorProvider(final AppModuleProvider context, Provider flagStore, Provider scheduler, Provider repository) {
        this.contextProvider = context;
        this.flagStoreProvider = flagStore;
        this.schedulerProvider = scheduler;
        this.networkRepositoryProvider = repository;
    }

    /**
     * Builds a new {@link LockManager} each time it is called.
     */
    @Override
    public final Object get() {
        // All four providers are read before any null check, so each is queried on every call even
        // if a check then throws.
        final Context appContext = this.contextProvider.get();
        final MaintenancePreferences flagStore = this.flagStoreProvider.get();
        final AppState scheduler = (AppState) this.schedulerProvider.get();
        final NetworkRepository networkRepository = this.networkRepositoryProvider.get();

        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(flagStore, "flagStore");
        // The AppState from schedulerProvider gets no check and is passed on even when null.
        Intrinsics.checkNotNullParameter(networkRepository, "networkRepository");

        final ConnectivityManager connectivityManager;
        // If no such service is found, connectivityManager stays null and LockManager is built
        // with null.
        connectivityManager = ContextCompat.getSystemService(appContext, ConnectivityManager.class);
        final var lockManager = new LockManager(connectivityManager, flagStore, scheduler, networkRepository);
        return lockManager;
    }
}
