package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.menu.profilesettings.ProfileAndSettingsFragment;

/**
 * Abstract AndroidInjector.Builder for ProfileAndSettingsFragment, declaring nothing beyond the
 * inherited builder.
 */
public abstract class ProfileAndSettingsFragmentComponent extends
        AndroidInjector.Builder<ProfileAndSettingsFragment> {
}
