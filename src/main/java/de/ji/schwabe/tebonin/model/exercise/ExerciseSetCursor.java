/*
 * Persists ExerciseSet entities. put converts the exercise block list to a string, the two dates
 * to epoch milliseconds and the time slot to a number. It hands them to one native collect call
 * and copies the resulting id back onto the entity. The property-id constants must match
 * ExerciseSetInfo, and the converters are per-cursor instances.
 */
package de.ji.schwabe.tebonin.model.exercise;

import exercise.ExerciseBlock;
import exercise.TimeSlot;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Date;
import java.util.List;

public final class ExerciseSetCursor extends Cursor<ExerciseSet> {
    public static final ExerciseSetInfo.Properties properties = ExerciseSetInfo.properties;

    public static final int TIME_SLOT_ID = 2;

    public final TimeSlotConverter timeSlotConverter = new TimeSlotConverter();

    public static final int LAST_ACTIVITY_ID = 7;
    public static final int STARTED_AT_ID = 6;

    public final ExerciseBlockListConverter exerciseBlockListConverter = new ExerciseBlockListConverter();

    public static final int EXERCISE_BLOCKS_ID = 5;


    public ExerciseSetCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ExerciseSetInfo.INSTANCE, boxStore);

    }

    @Override
    public long getId(ExerciseSet entity) {
        return entity.getId();
    }

    @Override
    public long put(ExerciseSet entity) {
        List<ExerciseBlock> exerciseBlocks = entity.getExerciseBlocks();
        // Each null field gets slot id 0, which makes the collect call skip that slot, and its
        // converter is not called.
        int exerciseBlocksId = exerciseBlocks != null ? EXERCISE_BLOCKS_ID : 0;
        Date lastActivity = entity.getLastActivity();
        int lastActivityId = lastActivity != null ? LAST_ACTIVITY_ID : 0;
        Date startedAt = entity.getStartedAt();
        int startedAtId = startedAt != null ? STARTED_AT_ID : 0;
        TimeSlot timeSlot = entity.getTimeSlot();
        int timeSlotId = timeSlot != null ? TIME_SLOT_ID : 0;
        long id = entity.getId();
        // The converted block list goes into the first string slot as text.
        String exerciseBlocksJson = exerciseBlocksId != 0 ? exerciseBlockListConverter.convertToDatabaseValue(exerciseBlocks) : null;
        long lastActivityLong = lastActivityId != 0 ? lastActivity.getTime() : 0;
        long startedAtLong = startedAtId != 0 ? startedAt.getTime() : 0;
        // A null time slot yields 0 with slot id 0, so nothing is written for it.
        long timeSlotId1 = timeSlotId != 0 ? timeSlotConverter.convertToDatabaseValue(timeSlot) : 0;

        // Flags 3 mean first and complete, so the whole entity is written in this call and an id
        // of 0 inserts a new object. The long slots carry lastActivity (id 7), startedAt (id 6)
        // and timeSlot (id 2). The int, float and double slots are all unused.
        long firstBlock = collect313311(cursor, id, 3,
                exerciseBlocksId, exerciseBlocksJson, 0, null, 0, null, 0, null,
                lastActivityId, lastActivityLong, startedAtId, startedAtLong,
                timeSlotId, timeSlotId1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // The id returned by the store is written back so that later puts update this object.
        entity.setId(firstBlock);

        return firstBlock;
    }


    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<ExerciseSet>
    {
        @Override
        public Cursor<ExerciseSet> createCursor(Transaction tx, long cursor, BoxStore boxStore)
        {
            return new ExerciseSetCursor(tx, cursor, boxStore);
        }
    }
}
