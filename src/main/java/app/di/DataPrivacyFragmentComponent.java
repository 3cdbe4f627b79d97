package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.menu.agbandprivacy.dataprivacy.DataPrivacyFragment;

/**
 * Abstract AndroidInjector.Builder for DataPrivacyFragment; the class body is empty.
 */
public abstract class DataPrivacyFragmentComponent extends AndroidInjector.Builder<DataPrivacyFragment> {
}
