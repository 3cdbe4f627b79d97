package app.di;

import app.support.MultilingualCountriesHelper;
import app.maintenance.MaintenanceHelper;
import app.preferences.MaintenancePreferences;
import app.repository.DiagnosisRepository;
import app.repository.NetworkRepository;
import app.repository.TrainingHistory;
import app.repository.UserInformationRepository;
import app.source.DataSource;
import app.diagnosis2.TrainingResultSelector;

public final class RepositoryProvider implements M3.b_2 {
    /**
     * Kind 0 builds a MaintenanceHelper, 1 a UserInformationRepository, and any other value a
     * TrainingResultSelector.
     */
    public final int kind;
    public final s5.a_2 firstProvider, secondProvider;

    public RepositoryProvider(s5.a_2 first, s5.a_2 second, int arg) {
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
                final var countries = new MultilingualCountriesHelper(12);
                // Both providers are queried on every call. If kind doesn't match what they
                // supply, the cast throws ClassCastException.
                final var networkRepository = (NetworkRepository) this.firstProvider.get();
                final var preferences = (MaintenancePreferences) this.secondProvider.get();
                G5.l_2.f(networkRepository, "networkRepository");
                G5.l_2.f(preferences, "flagStore");
                return new MaintenanceHelper(networkRepository, countries, preferences);
            case 1:
                // The two DataSource values are passed on in provider order, first then second.
                return new UserInformationRepository((DataSource) this.firstProvider.get(), (DataSource) this.secondProvider.get());
            default:
                final var diagnosisRepository = (DiagnosisRepository) this.firstProvider.get();
                final var trainingHistory = (TrainingHistory) this.secondProvider.get();
                return new TrainingResultSelector(diagnosisRepository, trainingHistory);
        }
    }
}
