package app.di;

import de.ji.schwabe.tebonin.ui.menu.agbandprivacy.AgbAndPrivacyFragment;

/**
 * Declares no members; only fixes the type parameter to AgbAndPrivacyFragment.
 */
public abstract class AgbAndPrivacyFragmentComponent extends K3.a_2.a_3<AgbAndPrivacyFragment> {
}
