/*
 * The factory for the welcome view model. Each get reads the five providers, left to right in
 * constructor order, casts them and builds a new WelcomeViewModel. The context provider is cast
 * like the others, so it must yield a Context; a mismatch compiles and fails here with
 * ClassCastException.
 */
package welcome;

import android.content.Context;
import app.download.DownloadDataHelper;
import app.preferences.MaintenancePreferences;
import app.repository.UserInformationRepository;
import app.repository.VertigoSeverityRepository;
import welcome.WelcomeViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the welcome screen's view model.
 */
public final class WelcomeProvider implements Factory {
    public final Provider flagStore;
    public final Provider userInformation;
    public final Provider vertigoSeverity;
    public final Provider downloadHelper;
    public final Provider context;

    public WelcomeProvider(Provider flagStore, Provider userInformation, Provider vertigoSeverity, Provider downloadHelper, Provider context) {
        this.flagStore = flagStore;
        this.userInformation = userInformation;
        this.vertigoSeverity = vertigoSeverity;
        this.downloadHelper = downloadHelper;
        this.context = context;
    }

    @Override
    public Object get() {
        return new WelcomeViewModel((MaintenancePreferences) flagStore.get(), (UserInformationRepository) userInformation.get(), (VertigoSeverityRepository) vertigoSeverity.get(),
                (DownloadDataHelper) downloadHelper.get(), (Context) context.get());
    }
}
