package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.overview.OverviewFragment;

/**
 * AndroidInjector.Builder for OverviewFragment that declares no members.
 */
public abstract class OverviewFragmentComponent extends AndroidInjector.Builder<OverviewFragment> {
}
