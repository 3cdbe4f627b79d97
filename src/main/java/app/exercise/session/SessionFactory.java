/*
 * Dagger factory whose shared INSTANCE returns a new TrainingResultSaver on every get call.
 */
package app.exercise.session;

public final class SessionFactory implements dagger.internal.Factory<TrainingResultSaver> {
    public static final SessionFactory INSTANCE = new SessionFactory();

    @Override
    public final TrainingResultSaver get() {
        return new TrainingResultSaver();
    }
}
