package app.di;

import de.ji.schwabe.tebonin.ui.exercise.instruction.TextInstructionsFragment;

/**
 * Declares no members; only fixes the type parameter to TextInstructionsFragment.
 */
public abstract class TextInstructionsFragmentComponent extends K3.a_2.a_3<TextInstructionsFragment> {
}
