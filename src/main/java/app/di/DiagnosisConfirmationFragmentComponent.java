package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.diagnosisconfirmation.DiagnosisConfirmationFragment;

/**
 * Abstract AndroidInjector.Builder for DiagnosisConfirmationFragment, declaring no fields or
 * methods of its own.
 */
public abstract class DiagnosisConfirmationFragmentComponent extends
        AndroidInjector.Builder<DiagnosisConfirmationFragment> {
}
