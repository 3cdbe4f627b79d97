/*
 * Fetches the interceptor and the authenticator on each get() call and hands them, in that order,
 * to the module's provideOkHttpClient, returning its client.
 */
package services;

import appmodule.UtilityModule;
import javax.inject.Provider;
import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the app's OkHttpClient from the authorization interceptor and the authenticator.
 */
public final class ClientProvider implements dagger.internal.Factory<OkHttpClient> {
    private final UtilityModule module;
    private final Provider<?> interceptorProvider;
    private final Provider<?> authenticatorProvider;

    public ClientProvider(UtilityModule module, Provider<?> interceptor, Provider<?> authenticator) {
        this.module = module;
        this.interceptorProvider = interceptor;
        this.authenticatorProvider = authenticator;
    }

    @Override
    public OkHttpClient get() {
        // The casts need okhttp3's Interceptor and Authenticator types; a provider yielding
        // anything else fails here.
        return module.provideOkHttpClient((Interceptor) interceptorProvider.get(), (Authenticator) authenticatorProvider.get());
    }
}
