package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.ui.download.DownloadFilesFragment;

/**
 * AndroidInjector.Builder for DownloadFilesFragment that declares nothing beyond the inherited
 * builder.
 */
public abstract class DownloadFilesFragmentComponent extends AndroidInjector.Builder<DownloadFilesFragment> {
}
