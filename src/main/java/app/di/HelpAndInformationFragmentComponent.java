package app.di;

import de.ji.schwabe.tebonin.ui.menu.helpandinfo.HelpAndInformationFragment;

/**
 * Declares no members; only fixes the type parameter to HelpAndInformationFragment.
 */
public abstract class HelpAndInformationFragmentComponent extends K3.a_2.a_3<HelpAndInformationFragment> {
}
