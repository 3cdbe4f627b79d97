package app.di;

import de.ji.schwabe.tebonin.ui.menu.generalinstructions.GeneralInstructionsFragment;

/**
 * Declares no members; only fixes the type parameter to GeneralInstructionsFragment.
 */
public abstract class GeneralInstructionsFragmentComponent extends
        K3.a_2.a_3<GeneralInstructionsFragment> {
}
