package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.diagnosis.warning.DiagnosisWarningFragment;

/**
 * Abstract AndroidInjector.Builder typed to DiagnosisWarningFragment; it adds no members.
 */
public abstract class DiagnosisWarningFragmentComponent extends AndroidInjector.Builder<DiagnosisWarningFragment> {
}
