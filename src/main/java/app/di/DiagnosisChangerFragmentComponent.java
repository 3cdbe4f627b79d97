package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.menu.profilesettings.changediagnosis.DiagnosisChangerFragment;

/**
 * AndroidInjector.Builder typed to DiagnosisChangerFragment, inheriting all behavior from
 * AndroidInjector.Builder.
 */
public abstract class DiagnosisChangerFragmentComponent extends AndroidInjector.Builder<DiagnosisChangerFragment> {
}
