/*
 * One factory class serves several bindings. The id fixed at construction selects the product on
 * every get(), and only ids 6 and 1 read the source provider.
 */
package ids;

import app.exercise.finished.ExerciseFinishedViewModel;
import app.exercise.instruction.ReportCardItem;
import app.repository.UserActivityRepository;
import exercise.ExerciseCountViewModel;
import io.objectbox.Box;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * id 6 the UserActivityRepository over the box, 1 the repository passed on, 9 the exercise-warning
 * screen's view model, 7 the finished screen's, any other the text instructions' ReportCardItem.
 */
public final class IdProvider implements Factory {
    public final Provider source;
    public final int id;

    public IdProvider(Provider source, int id) {
        this.source = source;
        this.id = id;
    }

    @Override
    public Object get() {
        // Any id not listed here, for example 0 or 8, gets a new ReportCardItem.
        switch (id) {
            case 6:
                // The source is cast to a raw Box, so a source that yields anything else throws
                // ClassCastException here.
                return new UserActivityRepository((Box) source.get());
            case 1:
                // The source's value is passed through unchanged, without a cast or a wrapper.
                return source.get();
            case 9:
                return new ExerciseCountViewModel();
            case 7:
                return new ExerciseFinishedViewModel();
            default:
                return new ReportCardItem();
        }
    }
}
