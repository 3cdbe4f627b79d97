package app.di;

import de.ji.schwabe.tebonin.ui.menu.agbandprivacy.agb.AgbFragment;

/**
 * Declares no members; only fixes the type parameter to AgbFragment.
 */
public abstract class AgbFragmentComponent extends K3.a_2.a_3<AgbFragment> {
}
