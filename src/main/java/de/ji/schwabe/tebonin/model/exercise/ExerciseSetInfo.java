package de.ji.schwabe.tebonin.model.exercise;

import exercise.TimeSlot;

import java.util.List;

import l5.c_2;
import l5.f_2;

/**
 * Properties for entity "ExerciseSet".
 */
public final class ExerciseSetInfo implements c_2<ExerciseSet> {

    public static final ExerciseSetCursor.CursorFactory cursorFactory = new ExerciseSetCursor.CursorFactory();

    public static final ExerciseSetInfo.Properties properties = new ExerciseSetInfo.Properties();

    /**
     * Must precede allProperties. Static fields initialise in text order, so a later INSTANCE
     * would be null inside the array.
     */
    public static final ExerciseSetInfo INSTANCE = new ExerciseSetInfo();

    /**
     * Each number must match the id ExerciseSetCursor writes for that field, e.g. 5 for
     * exerciseBlocks and 2 for timeSlot.
     */
    public static final f_2<ExerciseSet>[] allProperties = new f_2[]{
            new f_2<>(INSTANCE),
            new f_2<>(INSTANCE, 2, "timeSlot", "timeSlot", TimeSlotConverter.class, TimeSlot.class),
            new f_2<>(INSTANCE, 7, "lastActivity"),
            new f_2<>(INSTANCE, 6, "startedAt"),
            new f_2<>(INSTANCE, 5, "exerciseBlocks", "exerciseBlocks", ExerciseBlockListConverter.class, List.class)
    };

    @Override
    public f_2<ExerciseSet>[] p() {
        return allProperties;
    }

    @Override
    public Class<ExerciseSet> q() {
        return ExerciseSet.class;
    }

    @Override
    public String r() {
        return "ExerciseSet";
    }

    @Override
    public n5.a_2<ExerciseSet> s() {
        return cursorFactory;
    }

    public static final class Properties {

    }
}
