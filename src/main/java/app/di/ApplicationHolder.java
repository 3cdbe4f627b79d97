/*
 * Wraps the Application for injection. get() always returns the instance passed to the
 * constructor, so every consumer shares that one object.
 */
package app.di;

import android.app.Application;

import dagger.internal.Factory;

/**
 * Holds the application; the providers that need it read {@code application} or call get().
 */
public final class ApplicationHolder implements Factory<Application> {
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }

    @Override
    public Application get() {
        return application;
    }
}
