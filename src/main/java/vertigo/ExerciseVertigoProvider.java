/*
 * The factory for the exercise vertigo-severity view model. The constructor keeps five providers.
 * Each get asks vertigoSeverity for its current value, casts it to VertigoSeverityRepository and
 * wraps it in a new view model. A provider that yields another type throws ClassCastException at
 * that cast.
 */
package vertigo;

import app.exercise.vertigoseverityrating.ExerciseVertigoSeverityViewModel;
import app.repository.VertigoSeverityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the exercise vertigo-severity screen's view model (it takes the severity repository).
 */
public final class ExerciseVertigoProvider implements Factory {
    public final Provider resources;
    public final Provider vertigoSeverity;
    public final Provider userInformation;
    public final Provider trainingResults;
    public final Provider helper;

    public ExerciseVertigoProvider(Provider resources, Provider vertigoSeverity, Provider userInformation, Provider trainingResults, Provider helper) {
        this.resources = resources;
        this.vertigoSeverity = vertigoSeverity;
        this.userInformation = userInformation;
        this.trainingResults = trainingResults;
        this.helper = helper;
    }

    @Override
    public Object get() {
        return new ExerciseVertigoSeverityViewModel((VertigoSeverityRepository) vertigoSeverity.get());
    }
}
