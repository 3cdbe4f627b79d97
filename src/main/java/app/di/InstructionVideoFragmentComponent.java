package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.videoinstruction.InstructionVideoFragment;

/**
 * Abstract AndroidInjector.Builder typed to InstructionVideoFragment, declaring no members.
 */
public abstract class InstructionVideoFragmentComponent extends AndroidInjector.Builder<InstructionVideoFragment> {
}
