package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import app.support.MultilingualCountriesHelper;
import app.files.CheckSumHelper;
import app.download.Downloader;

/**
 * Builds a new {@link CheckSumHelper} (also named DownloadStore) each time it is called.
 */
public final class StoreProvider implements Factory {
    @Override
    public final Object get() {
        // Each store gets its own helper and downloader; none are shared between calls.
        final MultilingualCountriesHelper countries = new MultilingualCountriesHelper(12);
        final Downloader downloader = new Downloader();
        return new CheckSumHelper(countries, downloader);
    }
}
