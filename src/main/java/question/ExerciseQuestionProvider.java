/*
 * Builds a new question-screen ExerciseViewModel on each get() call from the diagnosis,
 * training-result and vertigo-severity sources, each fetched at that moment.
 */
package question;

import app.exercise.question.ExerciseViewModel;
import app.repository.DiagnosisRepository;
import app.repository.TrainingResultRepository;
import app.repository.VertigoSeverityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the exercise question screen's view model.
 */
public final class ExerciseQuestionProvider implements Factory {
    public final Provider userInformation;
    public final Provider trainingResults;
    public final Provider vertigoSeverity;
    public final Provider player;

    public ExerciseQuestionProvider(Provider userInformation, Provider trainingResults, Provider vertigoSeverity, Provider player) {
        this.userInformation = userInformation;
        this.trainingResults = trainingResults;
        this.vertigoSeverity = vertigoSeverity;
        this.player = player;
    }

    @Override
    public Object get() {
        // userInformation is cast to DiagnosisRepository; trainingResults and vertigoSeverity
        // supply the other two arguments, in constructor order.
        return new ExerciseViewModel((DiagnosisRepository) userInformation.get(), (TrainingResultRepository) trainingResults.get(), (VertigoSeverityRepository) vertigoSeverity.get());
    }
}
