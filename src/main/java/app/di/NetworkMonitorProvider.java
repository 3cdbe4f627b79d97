package app.di;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import app.flags.FlagStoreSource;
import app.lockmanager.LockManager;
import app.preferences.MaintenancePreferences;
import app.repository.NetworkRepository;
import app.scheduling.Scheduler;
import app.work.SchedulerSource;

public final class NetworkMonitorProvider implements M3.b_2 {
    public final s5.a_2<Context> contextProvider;
    public final s5.a_2<MaintenancePreferences> flagStoreProvider;
    public final s5.a_2<NetworkRepository> networkRepositoryProvider;
    public final SchedulerSource schedulerProvider;

    public NetworkMonitorProvider(final AppModuleProvider context, FlagStoreSource flagStore, SchedulerSource scheduler, s5.a_2 repository) {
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
        // All four providers are called on every get(), before any check runs, so each call can
        // trigger new construction upstream.
        final Context appContext = this.contextProvider.get();
        final MaintenancePreferences flagStore = this.flagStoreProvider.get();
        final Scheduler scheduler = (Scheduler) this.schedulerProvider.get();
        final NetworkRepository networkRepository = this.networkRepositoryProvider.get();

        G5.l_2.f(appContext, "appContext");
        G5.l_2.f(flagStore, "flagStore");
        G5.l_2.f(networkRepository, "networkRepository");

        final ConnectivityManager connectivityManager;
        // From API 23 on, the manager comes straight from A.i_2.n. Below that, the service name is
        // looked up by ConnectivityManager.class.
        if (Build.VERSION.SDK_INT >= 23) {
            connectivityManager = (ConnectivityManager) A.i_2.n(appContext);
        } else {
            final String serviceName = Build.VERSION.SDK_INT >= 23 ? A.c_2.p(appContext) : x.b_2.a_2.a.get(ConnectivityManager.class);
            // If no service name is found, connectivityManager stays null and LockManager is built
            // with null.
            connectivityManager = (ConnectivityManager) (serviceName != null ? appContext.getSystemService(serviceName) : null);
        }
        final var lockManager = new LockManager(connectivityManager, flagStore, scheduler, networkRepository);
        return lockManager;
    }
}
