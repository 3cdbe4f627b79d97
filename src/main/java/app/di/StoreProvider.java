package app.di;

import app.support.MultilingualCountriesHelper;
import app.download.DownloadStore;
import app.download.Downloader;

/**
 * Builds a new {@link DownloadStore} each time it is called.
 */
public final class StoreProvider implements M3.b_2 {
    @Override
    public final Object get() {
        // Each store gets its own helper and downloader; none are shared between calls.
        final MultilingualCountriesHelper countries = new MultilingualCountriesHelper(12);
        final Downloader downloader = new Downloader();
        return new DownloadStore(countries, downloader);
    }
}
