/*
 * Dagger factory for DownloadFilesViewModel. It keeps ten raw providers, resolves every one on
 * each get(), and passes the cast results positionally to the constructor. Nothing is cached, so
 * each call yields a new view model. The constructor's parameter order is also the argument order
 * used at get(), so reordering one without the other sends a value to the wrong parameter, which
 * surfaces as a ClassCastException.
 */
package downloads;

import android.content.Context;
import app.download.DownloadDataHelper;
import app.download.DownloadFilesViewModel;
import app.files.CheckSumHelper;
import app.preferences.MaintenancePreferences;
import app.repository.DiagnosisRepository;
import app.repository.NetworkRepository;
import app.repository.UserInformationRepository;
import app.resources.ResourceProvider;
import download.DownloadClient;
import download.ZipExtractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the download screen's view model from the ten sources, in constructor order.
 */
public final class DownloadHelperProvider implements Factory {
    public final Provider diagnosis;
    public final Provider downloadClient;
    public final Provider zipExtractor;
    public final Provider flagStore;
    public final Provider network;
    public final Provider userInformation;
    public final Provider resources;
    /**
     * Yields an Android Context; whether that is the application or an activity depends on the
     * provider bound here.
     */
    public final Provider context;
    public final Provider downloadHelper;
    public final Provider checkSums;

    public DownloadHelperProvider(Provider diagnosis, Provider downloadClient, Provider zipExtractor, Provider flagStore, Provider network, Provider userInformation, Provider resources, Provider context, Provider downloadHelper, Provider checkSums) {
        this.diagnosis = diagnosis;
        this.downloadClient = downloadClient;
        this.zipExtractor = zipExtractor;
        this.flagStore = flagStore;
        this.network = network;
        this.userInformation = userInformation;
        this.resources = resources;
        this.context = context;
        this.downloadHelper = downloadHelper;
        this.checkSums = checkSums;
    }

    @Override
    public Object get() {
        // Providers are asked once each per call, in argument order, and a provider that throws
        // aborts the whole construction.
        return new DownloadFilesViewModel((DiagnosisRepository) diagnosis.get(), (DownloadClient) downloadClient.get(), (ZipExtractor) zipExtractor.get(),
                (MaintenancePreferences) flagStore.get(), (NetworkRepository) network.get(), (UserInformationRepository) userInformation.get(),
                (ResourceProvider) resources.get(), (Context) context.get(), (DownloadDataHelper) downloadHelper.get(), (CheckSumHelper) checkSums.get());
    }
}
