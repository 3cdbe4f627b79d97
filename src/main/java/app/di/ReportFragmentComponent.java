package app.di;

import de.ji.schwabe.tebonin.ui.report.ReportFragment;

/**
 * Declares no members; only fixes the type parameter to ReportFragment.
 */
public abstract class ReportFragmentComponent extends K3.a_2.a_3<ReportFragment> {
}
