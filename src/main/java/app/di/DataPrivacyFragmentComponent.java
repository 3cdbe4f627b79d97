package app.di;

import de.ji.schwabe.tebonin.ui.menu.agbandprivacy.dataprivacy.DataPrivacyFragment;

/**
 * Declares no members; only fixes the type parameter to DataPrivacyFragment.
 */
public abstract class DataPrivacyFragmentComponent extends K3.a_2.a_3<DataPrivacyFragment> {
}
