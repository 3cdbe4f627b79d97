package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.menu.profilesettings.warning.WarningProfileFragment;

/**
 * Abstract AndroidInjector.Builder for WarningProfileFragment; the class declares no members.
 */
public abstract class WarningProfileFragmentComponent extends AndroidInjector.Builder<WarningProfileFragment> {
}
