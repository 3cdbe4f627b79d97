/*
 * Supplies ObjectBox with the metadata of ExerciseInstructionRepetitions: database and entity
 * name, entity id 16, its three properties and the cursor factory. The property ids here (1, 4, 3)
 * are the ones ExerciseInstructionRepetitionsCursor writes under. Changing one side without the
 * other would store values under the wrong property.
 */
package de.ji.schwabe.tebonin.model.exercise;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ExerciseInstructionRepetitions".
 */
public final class ExerciseInstructionRepetitionsInfo implements EntityInfo<ExerciseInstructionRepetitions> {

    public static final ExerciseInstructionRepetitionsCursor.CursorFactory cursorFactory = new ExerciseInstructionRepetitionsCursor.CursorFactory();

    public static final ExerciseInstructionRepetitionsInfo.Properties properties = new ExerciseInstructionRepetitionsInfo.Properties();

    /**
     * Created before the Property fields so that their constructors receive a non-null instance,
     * since static fields initialise in text order.
     */
    public static final ExerciseInstructionRepetitionsInfo INSTANCE = new ExerciseInstructionRepetitionsInfo();

    public static final Property<ExerciseInstructionRepetitions> exerciseIdProperty
            = new Property<>(INSTANCE, 1, 4, int.class, "exerciseId");

    /**
     * Array position equals the ordinal given to each Property: id is 0, exerciseId is 1 and
     * completedRepetitions is 2. exerciseIdProperty is the same object as entry 1.
     */
    public static final Property<ExerciseInstructionRepetitions>[] allProperties = new Property[]{
            new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id"),
            exerciseIdProperty,
            new Property<>(INSTANCE, 2, 3, int.class, "completedRepetitions")
    };

    @Override
    public String getDbName() {
        return "ExerciseInstructionRepetitions";
    }

    @Override
    public int getEntityId() {
        return 16;
    }

    @Override
    public Property<ExerciseInstructionRepetitions> getIdProperty() {
        // Entry 0 is the property marked as id.
        return allProperties[0];
    }

    @Override
    public IdGetter<ExerciseInstructionRepetitions> getIdGetter() {
        return ExerciseInstructionRepetitions::getId;
    }

    @Override
    public Property<ExerciseInstructionRepetitions>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<ExerciseInstructionRepetitions> getEntityClass() {
        return ExerciseInstructionRepetitions.class;
    }

    @Override
    public String getEntityName() {
        return "ExerciseInstructionRepetitions";
    }

    @Override
    public CursorFactory<ExerciseInstructionRepetitions> getCursorFactory() {
        return cursorFactory;
    }

    /**
     * Empty; shared by reference with the cursor's properties field.
     */
    public static final class Properties {

    }
}
