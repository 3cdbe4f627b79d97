/*
 * Describes ExerciseState to ObjectBox: its name, entity id 10, ten properties, the id getter and
 * the factory returning ExerciseStateCursor. Ordinals follow array position, while property ids
 * are what the cursor writes under. For instance, didShowWarningScreen has ordinal 6 and id 10,
 * matching DID_SHOW_WARNING_SCREEN_ID, and answer has ordinal 9 and id 7, matching ANSWER_ID.
 */
package de.ji.schwabe.tebonin.model.exercise;

import de.ji.schwabe.tebonin.model.Feedback;
import exercise.Exercise;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ExerciseState".
 */
public final class ExerciseStateInfo implements EntityInfo<ExerciseState> {

    public static final ExerciseStateCursor.CursorFactory cursorFactory = new ExerciseStateCursor.CursorFactory();

    public static final ExerciseStateInfo.Properties properties = new ExerciseStateInfo.Properties();

    /**
     * Declared ahead of allProperties because static fields initialise in text order and each
     * Property needs a non-null INSTANCE.
     */
    public static final ExerciseStateInfo INSTANCE = new ExerciseStateInfo();

    /**
     * exercise and answer are stored as ints and name their converters, so reads turn them back
     * into Exercise and Feedback. The four boolean properties hold the 1 or 0 values written by
     * the cursor.
     */
    public static final Property<ExerciseState>[] allProperties = new Property[] {
            new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id"),
            new Property<>(INSTANCE, 1, 2, int.class, "exercise", false, "exercise", ExerciseConverter.class, Exercise.class),
            new Property<>(INSTANCE, 2, 3, int.class, "numRepetitions"),
            new Property<>(INSTANCE, 3, 4, int.class, "numRepetitionsDone"),
            new Property<>(INSTANCE, 4, 5, int.class, "instructionVideoProgressInSec"),
            new Property<>(INSTANCE, 5, 8, boolean.class, "didCompleteInstruction"),
            
            new Property<>(INSTANCE, 6, 10, boolean.class, "didShowWarningScreen"), 
            new Property<>(INSTANCE, 7, 9, boolean.class, "didShowExerciseCompletion"),
            new Property<>(INSTANCE, 8, 12, boolean.class, "shouldShowSeverityRating"),
            new Property<>(INSTANCE, 9, 7, int.class, "answer", false, "answer", AnswerConverter.class, Feedback.class)
    };

    @Override
    public String getDbName() {
        return "ExerciseState";
    }

    @Override
    public int getEntityId() {
        return 10;
    }

    @Override
    public Property<ExerciseState> getIdProperty() {
        // Index 0 holds the property flagged as id.
        return allProperties[0];
    }

    @Override
    public IdGetter<ExerciseState> getIdGetter() {
        return ExerciseState::getId;
    }

    @Override
    public Property<ExerciseState>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<ExerciseState> getEntityClass() {
        return ExerciseState.class;
    }

    @Override
    public String getEntityName() {
        return "ExerciseState";
    }

    @Override
    public CursorFactory<ExerciseState> getCursorFactory() {
        return cursorFactory;
    }

    /**
     * Empty; the cursor keeps a reference to this shared instance.
     */
    public static final class Properties {

    }
}
