package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.welcome.WelcomeFragment;

/**
 * AndroidInjector.Builder for WelcomeFragment, with an empty body.
 */
public abstract class WelcomeFragmentComponent extends AndroidInjector.Builder<WelcomeFragment> {
}
