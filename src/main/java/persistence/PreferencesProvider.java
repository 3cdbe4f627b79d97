/*
 * On every get() call, asks the framework for the default SharedPreferences of whatever Context
 * the provider yields, fetching that Context anew each time.
 */
package persistence;

import android.content.Context;
import android.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The app's default SharedPreferences, from the context the source yields.
 */
public final class PreferencesProvider implements Factory {
    public final Provider contextProvider;
    public final int id;

    public PreferencesProvider(Provider contextProvider, int id) {
        this.contextProvider = contextProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        return PreferenceManager.getDefaultSharedPreferences((Context) contextProvider.get());
    }
}
