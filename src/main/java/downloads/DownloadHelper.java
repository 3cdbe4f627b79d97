/*
 * Dagger factory for DownloadDataHelper that resolves its three raw providers afresh on each get()
 * and casts each result. A provider of the wrong type fails only when get() runs.
 */
package downloads;

import app.download.DownloadDataHelper;
import app.preferences.MaintenancePreferences;
import app.repository.DiagnosisRepository;
import app.repository.NetworkRepository;
import app.support.MultilingualCountriesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the DownloadDataHelper.
 */
public final class DownloadHelper implements Factory {
    public final Provider flagStore;
    public final Provider diagnosis;
    public final Provider network;

    public DownloadHelper(Provider flagStore, Provider diagnosis, Provider network) {
        this.flagStore = flagStore;
        this.diagnosis = diagnosis;
        this.network = network;
    }

    @Override
    public Object get() {
        // The countries helper is not injected but created here with the fixed argument 12, so
        // each DownloadDataHelper gets its own.
        return new DownloadDataHelper((MaintenancePreferences) flagStore.get(), (DiagnosisRepository) diagnosis.get(), (NetworkRepository) network.get(), new MultilingualCountriesHelper(12));
    }
}
