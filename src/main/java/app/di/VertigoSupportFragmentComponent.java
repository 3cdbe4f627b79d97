package app.di;

import de.ji.schwabe.tebonin.ui.menu.vertigosupport.VertigoSupportFragment;

/**
 * Declares no members; only fixes the type parameter to VertigoSupportFragment.
 */
public abstract class VertigoSupportFragmentComponent extends K3.a_2.a_3<VertigoSupportFragment> {
}
