/*
 * Dagger factory that resolves each of its seven untyped providers on every get(). It casts the
 * results and passes them to a new DiagnosisChangerViewModel, so each call yields a fresh view
 * model. Whether the dependencies are shared between view models depends only on the providers
 * handed in. Because the providers are raw, a swapped pair compiles and fails only at get().
 */
package diagnosischange;

import app.alarm.AlarmScheduler;
import app.preferences.MaintenancePreferences;
import app.repository.ActiveTrainingRepository;
import app.repository.RepetitionsHolder;
import app.repository.TrainingResultRepository;
import app.repository.UserInformationRepository;
import app.resources.ResourceProvider;
import diagnosis.DiagnosisChangerViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the change-diagnosis screen's view model from the seven sources, in constructor order.
 */
public final class DiagnosisChangeProvider implements Factory {
    public final Provider userInformation;
    public final Provider activeTraining;
    public final Provider flagStore;
    public final Provider resources;
    public final Provider trainingResults;
    public final Provider repetitions;
    public final Provider alarms;

    public DiagnosisChangeProvider(Provider userInformation, Provider activeTraining, Provider flagStore, Provider resources, Provider trainingResults, Provider repetitions, Provider alarms) {
        this.userInformation = userInformation;
        this.activeTraining = activeTraining;
        this.flagStore = flagStore;
        this.resources = resources;
        this.trainingResults = trainingResults;
        this.repetitions = repetitions;
        this.alarms = alarms;
    }

    @Override
    public Object get() {
        // The argument order here must match both the fields and the view model's parameters. A
        // provider that yields the wrong type throws ClassCastException at this point.
        return new DiagnosisChangerViewModel((UserInformationRepository) userInformation.get(), (ActiveTrainingRepository) activeTraining.get(), (MaintenancePreferences) flagStore.get(),
                (ResourceProvider) resources.get(), (TrainingResultRepository) trainingResults.get(), (RepetitionsHolder) repetitions.get(), (AlarmScheduler) alarms.get());
    }
}
