/*
 * Supplies ObjectBox with TrainingResult's metadata: database and entity name, entity id 9, nine
 * properties, the id getter and the factory for TrainingResultCursor. Each Property carries its
 * ordinal, which is its position in allProperties, and a property id. TrainingResultCursor.put
 * writes by property id, so exerciseStartedAt, with ordinal 4 and id 11, must match
 * EXERCISE_STARTED_AT_ID.
 */
package de.ji.schwabe.tebonin.model.exercise;

import exercise.ResultState;
import exercise.TimeSlot;

import java.util.List;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class TrainingResultInfo implements EntityInfo<TrainingResult> {

    public static final TrainingResultCursor.CursorFactory cursorFactory = new TrainingResultCursor.CursorFactory();

    public static final TrainingResultInfo.Properties properties = new TrainingResultInfo.Properties();

    /**
     * Must precede every Property field below. Static fields initialise in text order, so a later
     * INSTANCE would be null in those constructors.
     */
    public static final TrainingResultInfo INSTANCE = new TrainingResultInfo();

    /**
     * These two properties are exposed as named fields and also appear in allProperties. Because
     * allProperties is declared after them, it receives these same objects rather than null.
     */
    public static final Property<TrainingResult> completionTimeProperty = new Property<>(INSTANCE, 3, 3, java.util.Date.class, "completionTime");
    public static final Property<TrainingResult> trainingPlanIndexProperty = new Property<>(INSTANCE, 8, 10, long.class, "trainingPlanIndex");
    
    /**
     * Entries must stay in ordinal order from 0 to 8. The five converted properties name their
     * converters, so stored strings and ints are turned back into List, TimeSlot and ResultState
     * values on read.
     */
    public static final Property<TrainingResult>[] allProperties = new Property[]{
            new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id"),
            new Property<>(INSTANCE, 1, 2, String.class, "exerciseBlocks", false, "exerciseBlocks", ExerciseBlockListConverter.class, List.class),
            new Property<>(INSTANCE, 2, 8, String.class, "completedExercises", false, "completedExercises", ExerciseListConverter.class, List.class),
            completionTimeProperty,
            new Property<>(INSTANCE, 4, 11, java.util.Date.class, "exerciseStartedAt"),
            new Property<>(INSTANCE, 5, 4, int.class, "timeSlot", false, "timeSlot", TimeSlotConverter.class, TimeSlot.class),
            new Property<>(INSTANCE, 6, 5, int.class, "resultState", false, "resultState", ResultStateConverter.class, ResultState.class),
            new Property<>(INSTANCE, 7, 9, String.class, "answers", false, "answers", ExerciseQuestionAnswerConverter.class, List.class),
            trainingPlanIndexProperty
    };

    @Override
    public String getDbName() {
        return "TrainingResult";
    }

    @Override
    public int getEntityId() {
        return 9;
    }

    @Override
    public Property<TrainingResult> getIdProperty() {
        // Index 0 is the property flagged as id.
        return allProperties[0];
    }

    @Override
    public IdGetter<TrainingResult> getIdGetter() {
        return TrainingResult::getId;
    }

    @Override
    public Property<TrainingResult>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<TrainingResult> getEntityClass() {
        return TrainingResult.class;
    }

    @Override
    public String getEntityName() {
        return "TrainingResult";
    }

    @Override
    public CursorFactory<TrainingResult> getCursorFactory() {
        return cursorFactory;
    }

    /**
     * Has no members; TrainingResultCursor.properties refers to this same instance.
     */
    public static final class Properties {

    }
}
