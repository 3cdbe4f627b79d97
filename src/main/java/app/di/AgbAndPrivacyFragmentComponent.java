/*
 * Abstract AndroidInjector.Builder for AgbAndPrivacyFragment, with an empty body.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.menu.agbandprivacy.AgbAndPrivacyFragment;

public abstract class AgbAndPrivacyFragmentComponent extends AndroidInjector.Builder<AgbAndPrivacyFragment> {
}
