package app.di;

import de.ji.schwabe.tebonin.ui.diagnosisconfirmation.DiagnosisConfirmationFragment;

/**
 * Declares no members; only fixes the type parameter to DiagnosisConfirmationFragment.
 */
public abstract class DiagnosisConfirmationFragmentComponent extends
        K3.a_2.a_3<DiagnosisConfirmationFragment> {
}
