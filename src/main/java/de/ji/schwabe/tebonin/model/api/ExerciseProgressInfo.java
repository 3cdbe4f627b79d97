/*
 * Describes the ExerciseProgress entity to ObjectBox: its database name, entity id 14, the id
 * property, the full property list and the factory that yields ExerciseProgressCursor. Each
 * Property pairs an ordinal, which is its position in allProperties, with a property id.
 * ExerciseProgressCursor.put writes values under that property id; for example, dateProperty has
 * ordinal 3 and id 4, matching DATE_ID.
 */
package de.ji.schwabe.tebonin.model.api;

import de.ji.schwabe.tebonin.model.DiagnosisConverter;
import de.ji.schwabe.tebonin.model.DiagnosisFlag;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ExerciseProgress".
 */
public final class ExerciseProgressInfo implements EntityInfo<ExerciseProgress> {

    public static final ExerciseProgressCursor.CursorFactory cursorFactory = new ExerciseProgressCursor.CursorFactory();

    public static final Properties properties = new Properties();

    /**
     * Declared before the Property fields because static fields initialise in text order and every
     * Property constructor receives INSTANCE.
     */
    public static final ExerciseProgressInfo INSTANCE = new ExerciseProgressInfo();

    public static final Property<ExerciseProgress> dateProperty = new Property<>(INSTANCE, 3, 4, java.util.Date.class, "date");
    public static final Property<ExerciseProgress> startDateOfLastExerciseSessionProperty
             = new Property<>(INSTANCE, 5, 7, java.util.Date.class, "startDateOfLastExerciseSession");
    /**
     * Order must follow the ordinals 0 to 5. dateProperty and
     * startDateOfLastExerciseSessionProperty are reused here, so the named fields and the array
     * entries are the same objects. The diagnosis entry names DiagnosisConverter so that stored
     * ints are mapped back to DiagnosisFlag on read.
     */
    public static final Property<ExerciseProgress>[] allProperties = new Property[] {
            new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id"),
            new Property<>(INSTANCE, 1, 2, int.class, "numExercisesDone"),
            new Property<>(INSTANCE, 2, 3, int.class, "numExercisesToDo"),
            dateProperty,
            new Property<>(INSTANCE, 4, 5, int.class, "diagnosis", false, "diagnosis", DiagnosisConverter.class, DiagnosisFlag.class),
            startDateOfLastExerciseSessionProperty
    };

    @Override
    public String getDbName() {
        return "ExerciseProgress";
    }

    @Override
    public int getEntityId() {
        return 14;
    }

    @Override
    public Property<ExerciseProgress> getIdProperty() {
        // Index 0 is the entry flagged as id by its true argument.
        return allProperties[0];
    }

    @Override
    public IdGetter<ExerciseProgress> getIdGetter() {
        return ExerciseProgress::getId;
    }

    @Override
    public Property<ExerciseProgress>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<ExerciseProgress> getEntityClass() {
        return ExerciseProgress.class;
    }

    @Override
    public String getEntityName() {
        return "ExerciseProgress";
    }

    @Override
    public CursorFactory<ExerciseProgress> getCursorFactory() {
        return cursorFactory;
    }

    /**
     * Has no members; ExerciseProgressCursor only keeps a reference to this shared instance.
     */
    public static final class Properties {

    }
}
