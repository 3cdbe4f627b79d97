package app.di;

import de.ji.schwabe.tebonin.ui.menu.profilesettings.changediagnosis.DiagnosisChangerFragment;

/**
 * Declares no members; only fixes the type parameter to DiagnosisChangerFragment.
 */
public abstract class DiagnosisChangerFragmentComponent extends K3.a_2.a_3<DiagnosisChangerFragment> {
}
