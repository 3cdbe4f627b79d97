package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.exercise.instruction.TextInstructionsFragment;

/**
 * Abstract AndroidInjector.Builder typed to TextInstructionsFragment, with no members of its own.
 */
public abstract class TextInstructionsFragmentComponent extends AndroidInjector.Builder<TextInstructionsFragment> {
}
