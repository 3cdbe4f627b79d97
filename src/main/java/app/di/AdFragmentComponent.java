package app.di;

import de.ji.schwabe.tebonin.ui.ad.AdFragment;

/**
 * Declares no members; only fixes the type parameter to AdFragment.
 */
public abstract class AdFragmentComponent extends K3.a_2.a_3<AdFragment> {
}
