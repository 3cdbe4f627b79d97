package app.exercise.session;

/**
 * Each get returns a new TrainingResultSaver, and INSTANCE itself holds no state.
 */
public final class SessionFactory implements M3.b_2 {
    public static final SessionFactory INSTANCE = new SessionFactory();

    @Override
    public final Object get() {
        return new TrainingResultSaver();
    }
}
