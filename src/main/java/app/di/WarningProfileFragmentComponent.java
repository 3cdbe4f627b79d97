package app.di;

import de.ji.schwabe.tebonin.ui.menu.profilesettings.warning.WarningProfileFragment;

/**
 * Declares no members; only fixes the type parameter to WarningProfileFragment.
 */
public abstract class WarningProfileFragmentComponent extends K3.a_2.a_3<WarningProfileFragment> {
}
