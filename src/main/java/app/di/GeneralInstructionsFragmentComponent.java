package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.menu.generalinstructions.GeneralInstructionsFragment;

/**
 * AndroidInjector.Builder typed to GeneralInstructionsFragment, relying only on inherited
 * behavior.
 */
public abstract class GeneralInstructionsFragmentComponent extends
        AndroidInjector.Builder<GeneralInstructionsFragment> {
}
