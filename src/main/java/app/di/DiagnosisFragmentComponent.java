package app.di;

import de.ji.schwabe.tebonin.ui.diagnosis.DiagnosisFragment;

/**
 * Declares no members; only fixes the type parameter to DiagnosisFragment.
 */
public abstract class DiagnosisFragmentComponent extends K3.a_2.a_3<DiagnosisFragment> {
}
