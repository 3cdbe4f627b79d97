package app.di;

import de.ji.schwabe.tebonin.ui.menu.imprint.ImprintFragment;

/**
 * Declares no members; only fixes the type parameter to ImprintFragment.
 */
public abstract class ImprintFragmentComponent extends K3.a_2.a_3<ImprintFragment> {
}
