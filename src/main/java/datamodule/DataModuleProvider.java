package datamodule;

import app.networking.AuthAuthenticator;
import app.networking.TeboninApi;
import app.preferences.MaintenancePreferences;
import appmodule.UtilityModule;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * (module, client): the TeboninApi on the app's OkHttpClient.
 * (provider, kind): kind 5 builds the AuthAuthenticator from the preferences.
 */
public final class DataModuleProvider implements dagger.internal.Factory<Object> {
    private final UtilityModule module;
    private final Provider<?> provider;
    private final int kind;

    public DataModuleProvider(UtilityModule module, Provider<?> client) {
        this.module = module;
        this.provider = client;
        this.kind = -1;
    }

    public DataModuleProvider(Provider<?> provider, int kind) {
        this.module = null;
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (module != null) {
            TeboninApi api = module.provideTeboninApi((OkHttpClient) provider.get());
            return api;
        }
        switch (kind) {
            case 5:
                return new AuthAuthenticator((MaintenancePreferences) provider.get());
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
