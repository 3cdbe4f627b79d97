/*
 * Registers the ExerciseSet entity with ObjectBox: its name, entity id 8, five properties and the
 * factory for ExerciseSetCursor. Ordinal and property id differ for most entries; for example,
 * lastActivity has ordinal 2 but id 7. The cursor writes by id, so LAST_ACTIVITY_ID there must
 * stay 7.
 */
package de.ji.schwabe.tebonin.model.exercise;

import exercise.TimeSlot;

import java.util.List;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ExerciseSet".
 */
public final class ExerciseSetInfo implements EntityInfo<ExerciseSet> {

    public static final ExerciseSetCursor.CursorFactory cursorFactory = new ExerciseSetCursor.CursorFactory();

    public static final ExerciseSetInfo.Properties properties = new ExerciseSetInfo.Properties();

    /**
     * Must come before allProperties, since each Property constructor is handed INSTANCE and
     * static fields initialise in text order.
     */
    public static final ExerciseSetInfo INSTANCE = new ExerciseSetInfo();

    /**
     * timeSlot and exerciseBlocks name their converters so that stored values are turned back into
     * a TimeSlot and a List on read. exerciseBlocks is stored as a String.
     */
    public static final Property<ExerciseSet>[] allProperties = new Property[]{
            new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id"),
            new Property<>(INSTANCE, 1, 2, int.class, "timeSlot", false, "timeSlot", TimeSlotConverter.class, TimeSlot.class),
            new Property<>(INSTANCE, 2, 7, java.util.Date.class, "lastActivity"),
            new Property<>(INSTANCE, 3, 6, java.util.Date.class, "startedAt"),
            new Property<>(INSTANCE, 4, 5, String.class, "exerciseBlocks", false, "exerciseBlocks", ExerciseBlockListConverter.class, List.class)
    };

    @Override
    public String getDbName() {
        return "ExerciseSet";
    }

    @Override
    public int getEntityId() {
        return 8;
    }

    @Override
    public Property<ExerciseSet> getIdProperty() {
        // The id entry is at index 0.
        return allProperties[0];
    }

    @Override
    public IdGetter<ExerciseSet> getIdGetter() {
        return ExerciseSet::getId;
    }

    @Override
    public Property<ExerciseSet>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<ExerciseSet> getEntityClass() {
        return ExerciseSet.class;
    }

    @Override
    public String getEntityName() {
        return "ExerciseSet";
    }

    @Override
    public CursorFactory<ExerciseSet> getCursorFactory() {
        return cursorFactory;
    }

    /**
     * Has no members and is referenced by ExerciseSetCursor.properties.
     */
    public static final class Properties {

    }
}
