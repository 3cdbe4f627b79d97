/*
 * Factory that builds a new InfoMenu with a fresh MultilingualCountriesHelper(12) on every get();
 * it needs no injected providers.
 */
package help;

import app.menu.InfoMenu;
import app.support.MultilingualCountriesHelper;

import dagger.internal.Factory;

/**
 * Builds the help-and-information menu's view model.
 */
public final class HelpProvider implements Factory {
    public final int id;

    public HelpProvider(int id) {
        this.id = id;
    }

    @Override
    public Object get() {
        return new InfoMenu(new MultilingualCountriesHelper(12));
    }
}
