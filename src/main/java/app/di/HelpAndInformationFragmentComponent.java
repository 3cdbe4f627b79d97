package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.menu.helpandinfo.HelpAndInformationFragment;

/**
 * Abstract AndroidInjector.Builder for HelpAndInformationFragment; no members are added here.
 */
public abstract class HelpAndInformationFragmentComponent extends AndroidInjector.Builder<HelpAndInformationFragment> {
}
