/*
 * AndroidInjector.Builder typed to AgbFragment, adding nothing to the inherited builder.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.menu.agbandprivacy.agb.AgbFragment;

public abstract class AgbFragmentComponent extends AndroidInjector.Builder<AgbFragment> {
}
