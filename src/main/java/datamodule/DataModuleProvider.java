/*
 * Each get call reads the client provider again, casts its value to OkHttpClient and passes it to
 * UtilityModule.provideTeboninApi, which returns the TeboninApi handed out.
 */
package datamodule;

import app.networking.TeboninApi;
import appmodule.UtilityModule;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * (module, client): the TeboninApi on the app's OkHttpClient.
 */
public final class DataModuleProvider implements dagger.internal.Factory<Object> {
    private final UtilityModule module;
    private final Provider<?> provider;

    public DataModuleProvider(UtilityModule module, Provider<?> client) {
        this.module = module;
        this.provider = client;
    }

    @Override
    public Object get() {
        TeboninApi api = module.provideTeboninApi((OkHttpClient) provider.get());
        return api;
    }
}
