/*
 * Dagger Factory that, on each get(), builds one of three types from the values of its two
 * providers, chosen by kind fixed at construction: a MaintenanceHelper, a
 * UserInformationRepository or a TrainingResultSelector.
 */
package app.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

import app.support.MultilingualCountriesHelper;
import app.maintenance.MaintenanceHelper;
import app.preferences.MaintenancePreferences;
import app.repository.DiagnosisRepository;
import app.repository.NetworkRepository;
import app.repository.TrainingHistory;
import app.repository.UserInformationRepository;
import io.objectbox.Box;
import app.diagnosis2.TrainingResultSelector;

public final class RepositoryProvider implements Factory {
    public final int kind;
    /**
     * What these must yield depends on kind: a NetworkRepository and MaintenancePreferences for 0,
     * two Boxes for 1, a DiagnosisRepository and TrainingHistory otherwise.
     */
    public final Provider firstProvider, secondProvider;

    public RepositoryProvider(Provider first, Provider second, int arg) {
        this.kind = arg;
        this.firstProvider = first;
        this.secondProvider = second;
    }

    /**
     * Builds a new instance of the type selected by {@code kind} each time it is called.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The helper is created before either provider is read, and a new one on every
                // call.
                final var countries = new MultilingualCountriesHelper(12);
                final var networkRepository = (NetworkRepository) this.firstProvider.get();
                final var preferences = (MaintenancePreferences) this.secondProvider.get();
                // Only kind 0 null-checks its inputs, and the checks run after both providers are
                // read.
                Intrinsics.checkNotNullParameter(networkRepository, "networkRepository");
                Intrinsics.checkNotNullParameter(preferences, "flagStore");
                return new MaintenanceHelper(networkRepository, countries, preferences);
            case 1:
                // The two boxes are passed on in provider order, first then second.
                return new UserInformationRepository((Box) this.firstProvider.get(), (Box) this.secondProvider.get());
            default:
                // Any kind other than 0 or 1 reaches this branch.
                final var diagnosisRepository = (DiagnosisRepository) this.firstProvider.get();
                final var trainingHistory = (TrainingHistory) this.secondProvider.get();
                return new TrainingResultSelector(diagnosisRepository, trainingHistory);
        }
    }
}
