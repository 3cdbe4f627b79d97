/*
 * AndroidInjector.Builder typed to AdFragment; it declares no members itself.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.ad.AdFragment;

public abstract class AdFragmentComponent extends AndroidInjector.Builder<AdFragment> {
}
