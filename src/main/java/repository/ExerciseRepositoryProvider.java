/*
 * Builds a new ActiveTrainingRepository on each get() call from seven providers, all fetched at
 * that moment and passed in field order.
 */
package repository;

import app.diagnosis2.TrainingResultSelector;
import app.preferences.MaintenancePreferences;
import app.repository.ActiveTrainingRepository;
import app.repository.DiagnosisRepository;
import app.repository.TrainingResultRepository;
import app.repository.VertigoSeverityRepository;

import dagger.internal.Factory;

import io.objectbox.Box;

import javax.inject.Provider;

/**
 * Builds an ActiveTrainingRepository from the seven sources, in constructor order.
 */
public final class ExerciseRepositoryProvider implements Factory {
    /**
     * trainingPlan supplies a TrainingResultSelector, and flagStore supplies the
     * MaintenancePreferences.
     */
    public final Provider exerciseStates, exerciseSets, vertigoSeverity, trainingResults, diagnosis, trainingPlan, flagStore;

    public ExerciseRepositoryProvider(Provider exerciseStates, Provider exerciseSets, Provider vertigoSeverity,
                                      Provider trainingResults, Provider diagnosis, Provider trainingPlan, Provider flagStore) {
        this.exerciseStates = exerciseStates;
        this.exerciseSets = exerciseSets;
        this.vertigoSeverity = vertigoSeverity;
        this.trainingResults = trainingResults;
        this.diagnosis = diagnosis;
        this.trainingPlan = trainingPlan;
        this.flagStore = flagStore;
    }

    @Override
    public Object get() {
        // Both boxes are raw Box casts, so their entity types go unchecked here, and swapping the
        // first two providers would still compile and construct. The typed casts fail at once on a
        // mismatch.
        return new ActiveTrainingRepository((Box) exerciseStates.get(), (Box) exerciseSets.get(),
                (VertigoSeverityRepository) vertigoSeverity.get(), (TrainingResultRepository) trainingResults.get(),
                (DiagnosisRepository) diagnosis.get(), (TrainingResultSelector) trainingPlan.get(),
                (MaintenancePreferences) flagStore.get());
    }
}
