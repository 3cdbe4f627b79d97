/*
 * Creates threads through the platform default factory, wrapping each task in a TaskRunner of type
 * 0 and giving every thread the same fixed name.
 */
package app.background;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A {@link ThreadFactory} implementation that assigns names to the {@link Thread threads}.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory;
    public final String threadName;

    public NamedThreadFactory(String name) {
        this.defaultFactory = Executors.defaultThreadFactory();
        this.threadName = name;
    }

    @Override
    public final Thread newThread(final Runnable r) {
        final var namedRunner = new TaskRunner(0, r);
        final var thread = defaultFactory.newThread(namedRunner);
        // All threads from one factory get this exact name, with no counter appended.
        thread.setName(threadName);
        return thread;
    }
}
