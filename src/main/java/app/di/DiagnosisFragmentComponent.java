package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.diagnosis.DiagnosisFragment;

/**
 * AndroidInjector.Builder for DiagnosisFragment, with an empty body.
 */
public abstract class DiagnosisFragmentComponent extends AndroidInjector.Builder<DiagnosisFragment> {
}
