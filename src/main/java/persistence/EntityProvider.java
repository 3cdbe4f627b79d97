package persistence;

import app.networking.AuthorizationInterceptor;
import app.preferences.MaintenancePreferences;
import javax.inject.Provider;

/**
 * (provider, kind): kind 5 builds the AuthorizationInterceptor from the preferences.
 */
public final class EntityProvider implements dagger.internal.Factory<Object> {
    private final Provider<?> provider;
    private final int kind;

    public EntityProvider(Provider<?> provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 5:
                return new AuthorizationInterceptor((MaintenancePreferences) provider.get());
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
