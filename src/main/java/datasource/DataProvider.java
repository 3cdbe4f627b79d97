/*
 * Each get call builds a new NetworkRepositoryImpl from the API the provider yields, cast to
 * TeboninApi, together with a new MultilingualCountriesHelper created with 12, so no repository
 * instance is shared between calls.
 */
package datasource;

import app.networking.TeboninApi;
import app.repository.NetworkRepositoryImpl;
import app.support.MultilingualCountriesHelper;
import appmodule.UtilityModule;
import javax.inject.Provider;

/**
 * The remote data source: a NetworkRepositoryImpl over the TeboninApi.
 */
public final class DataProvider implements dagger.internal.Factory<NetworkRepositoryImpl> {
    private final UtilityModule module;
    private final Provider<?> apiProvider;

    public DataProvider(UtilityModule module, Provider<?> api) {
        this.module = module;
        this.apiProvider = api;
    }

    @Override
    public NetworkRepositoryImpl get() {
        return new NetworkRepositoryImpl((TeboninApi) apiProvider.get(), new MultilingualCountriesHelper(12));
    }
}
