package app.di;

import de.ji.schwabe.tebonin.ui.download.DownloadFilesFragment;

/**
 * Declares no members; only fixes the type parameter to DownloadFilesFragment.
 */
public abstract class DownloadFilesFragmentComponent extends K3.a_2.a_3<DownloadFilesFragment> {
}
