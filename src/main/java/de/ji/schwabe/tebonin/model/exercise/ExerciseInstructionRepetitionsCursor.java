/*
 * Writes ExerciseInstructionRepetitions entities to ObjectBox in a single collect004000 call that
 * carries the exercise id and the completed-repetition count, then stores the returned id on the
 * entity. The constants are property ids that must match ExerciseInstructionRepetitionsInfo.
 * CursorFactory creates one cursor per transaction.
 */
package de.ji.schwabe.tebonin.model.exercise;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class ExerciseInstructionRepetitionsCursor extends Cursor<ExerciseInstructionRepetitions> {
    public static final ExerciseInstructionRepetitionsInfo.Properties properties
            = ExerciseInstructionRepetitionsInfo.properties;

    public final static int EXERCISE_ID_PROPERTY_ID = 4;
    public final static int COMPLETED_REPETITIONS_ID = 3;

    public ExerciseInstructionRepetitionsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ExerciseInstructionRepetitionsInfo.INSTANCE, boxStore);
    }

    @Override
    public long getId(ExerciseInstructionRepetitions entity) {
        return entity.getId();
    }

    @Override
    public long put(ExerciseInstructionRepetitions entity) {
        long id = entity.getId();
        long exerciseId = entity.getExerciseId();
        long repetitions = entity.getCompletedRepetitions();

        // Flags 3 make this a first-and-complete write. The two used long slots carry exerciseId
        // under id 4 and the repetition count under id 3; the remaining slots pass id 0, so they
        // are skipped.
        long firstBlock = collect004000(cursor, id, 3, EXERCISE_ID_PROPERTY_ID, exerciseId, COMPLETED_REPETITIONS_ID, repetitions, 0, 0L, 0, 0L);
        // Storing the returned id makes the next put of this object an update.
        entity.setId(firstBlock);
        return firstBlock;
    }

    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<ExerciseInstructionRepetitions> {
        @Override
        public Cursor<ExerciseInstructionRepetitions> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ExerciseInstructionRepetitionsCursor(tx, cursor, boxStore);
        }
    }
}
