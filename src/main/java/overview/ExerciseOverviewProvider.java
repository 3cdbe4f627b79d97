/*
 * One factory class builds two view models from the same seven provider slots. Id selects which
 * one, and each get() call builds a fresh instance with freshly fetched dependencies.
 */
package overview;

import app.exercise.flow.ExerciseFlowViewModel;
import app.exercise.session.TrainingResultSaver;
import app.overview.OverviewViewModel;
import app.preferences.MaintenancePreferences;
import app.repository.ActiveTrainingRepository;
import app.repository.DiagnosisRepository;
import app.repository.ExerciseProgressRepository;
import app.repository.ReminderScheduler;
import app.repository.RepetitionsHolder;
import app.repository.TrainingResultRepository;
import app.repository.UserInformationRepository;
import app.resources.ResourceProvider;
import app.support.MultilingualCountriesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * id 0 the home overview's view model, any other the training flow's ExerciseFlowViewModel.
 */
public final class ExerciseOverviewProvider implements Factory {
    /**
     * The slots carry different types per id. For 0 they are training results, user information,
     * diagnosis, resources, reminders, active training and preferences, in order. Otherwise a is a
     * TrainingResultSaver, b an ActiveTrainingRepository, c a TrainingResultRepository, d a
     * ResourceProvider, e MaintenancePreferences, f an ExerciseProgressRepository and g a
     * RepetitionsHolder.
     */
    public final Provider a;
    public final Provider b;
    public final Provider c;
    public final Provider d;
    public final Provider e;
    public final Provider f;
    public final Provider g;
    public final int id;

    public ExerciseOverviewProvider(Provider a, Provider b, Provider c, Provider d, Provider e, Provider f, Provider g, int id) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                // Besides the seven slots, the overview gets a MultilingualCountriesHelper built
                // here, a new one per call.
                return new OverviewViewModel((TrainingResultRepository) a.get(), (UserInformationRepository) b.get(), (DiagnosisRepository) c.get(),
                        (ResourceProvider) d.get(), (ReminderScheduler) e.get(), (ActiveTrainingRepository) f.get(), (MaintenancePreferences) g.get(),
                        new MultilingualCountriesHelper(12));
            // Any id other than 0 lands here, and a mismatched provider fails at its cast.
            default:
                return new ExerciseFlowViewModel((TrainingResultSaver) a.get(), (ActiveTrainingRepository) b.get(), (TrainingResultRepository) c.get(),
                        (ResourceProvider) d.get(), (MaintenancePreferences) e.get(), (ExerciseProgressRepository) f.get(), (RepetitionsHolder) g.get());
        }
    }
}
