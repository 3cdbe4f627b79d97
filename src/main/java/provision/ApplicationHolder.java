/*
 * Passes the NetworkRepositoryImpl the provider yields to the module's provideNetworkRepository
 * and returns whatever NetworkRepository the module makes of it.
 */
package provision;

import app.repository.NetworkRepository;
import app.repository.NetworkRepositoryImpl;
import appmodule.UtilityModule;
import javax.inject.Provider;

/**
 * (module, remote data source): the NetworkRepository the app's classes take.
 */
public final class ApplicationHolder implements dagger.internal.Factory<Object> {
    private final UtilityModule module;
    private final Provider<?> provider;

    public ApplicationHolder(UtilityModule module, Provider<?> remoteDataSource) {
        this.module = module;
        this.provider = remoteDataSource;
    }

    @Override
    public Object get() {
        // The cast needs the concrete NetworkRepositoryImpl, not just any NetworkRepository.
        NetworkRepository repository = module.provideNetworkRepository((NetworkRepositoryImpl) provider.get());
        return repository;
    }
}
