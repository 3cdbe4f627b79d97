package app.di;

import de.ji.schwabe.tebonin.ui.videoinstruction.InstructionVideoFragment;

/**
 * Declares no members; only fixes the type parameter to InstructionVideoFragment.
 */
public abstract class InstructionVideoFragmentComponent extends K3.a_2.a_3<InstructionVideoFragment> {
}
