package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.report.ReportFragment;

/**
 * AndroidInjector.Builder for ReportFragment, with an empty class body.
 */
public abstract class ReportFragmentComponent extends AndroidInjector.Builder<ReportFragment> {
}
