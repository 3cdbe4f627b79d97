package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.menu.vertigosupport.VertigoSupportFragment;

/**
 * AndroidInjector.Builder typed to VertigoSupportFragment, relying on inherited behavior only.
 */
public abstract class VertigoSupportFragmentComponent extends AndroidInjector.Builder<VertigoSupportFragment> {
}
