package app.di;

import de.ji.schwabe.tebonin.ui.diagnosis.warning.DiagnosisWarningFragment;

/**
 * Declares no members; only fixes the type parameter to DiagnosisWarningFragment.
 */
public abstract class DiagnosisWarningFragmentComponent extends K3.a_2.a_3<DiagnosisWarningFragment> {
}
