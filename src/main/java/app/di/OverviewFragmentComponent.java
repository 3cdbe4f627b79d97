package app.di;

import de.ji.schwabe.tebonin.ui.overview.OverviewFragment;

/**
 * Declares no members; only fixes the type parameter to OverviewFragment.
 */
public abstract class OverviewFragmentComponent extends K3.a_2.a_3<OverviewFragment> {
}
