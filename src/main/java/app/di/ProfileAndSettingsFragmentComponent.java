package app.di;

import de.ji.schwabe.tebonin.ui.menu.profilesettings.ProfileAndSettingsFragment;

/**
 * Declares no members; only fixes the type parameter to ProfileAndSettingsFragment.
 */
public abstract class ProfileAndSettingsFragmentComponent extends
        K3.a_2.a_3<ProfileAndSettingsFragment> {
}
