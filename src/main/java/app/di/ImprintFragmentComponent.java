package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.menu.imprint.ImprintFragment;

/**
 * AndroidInjector.Builder for ImprintFragment, with an empty body.
 */
public abstract class ImprintFragmentComponent extends AndroidInjector.Builder<ImprintFragment> {
}
