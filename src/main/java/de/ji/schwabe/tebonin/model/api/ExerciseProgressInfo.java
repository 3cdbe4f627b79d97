package de.ji.schwabe.tebonin.model.api;

import de.ji.schwabe.tebonin.model.DiagnosisConverter;
import de.ji.schwabe.tebonin.model.DiagnosisFlag;

import l5.c_2;
import l5.f_2;

/**
 * Properties for entity "ExerciseProgress".
 */
public final class ExerciseProgressInfo implements c_2<ExerciseProgress> {

    public static final ExerciseProgressCursor.CursorFactory cursorFactory = new ExerciseProgressCursor.CursorFactory();

    public static final Properties properties = new Properties();

    /**
     * INSTANCE must stay declared before the property fields. Static fields initialise in text
     * order, so moving it below them would hand them null.
     */
    public static final ExerciseProgressInfo INSTANCE = new ExerciseProgressInfo();

    /**
     * Number 7 must match START_DATE_ID in ExerciseProgressCursor.
     */
    public static final f_2<ExerciseProgress> startDateOfLastExerciseSessionProperty
             = new f_2<>(INSTANCE, 7, "startDateOfLastExerciseSession");
    /**
     * Each entry's number must match the id the cursor writes for that field.
     */
    public static final f_2<ExerciseProgress>[] allProperties = new f_2[] {
            new f_2<>(INSTANCE),
            new f_2<>(INSTANCE, 2, "numExercisesDone"),
            new f_2<>(INSTANCE, 3, "numExercisesToDo"),
            new f_2<>(INSTANCE, 4, "date"),
            new f_2<>(INSTANCE, 5, "diagnosis", "diagnosis", DiagnosisConverter.class, DiagnosisFlag.class),
            startDateOfLastExerciseSessionProperty
    };

    @Override
    public f_2<ExerciseProgress>[] p() {
        return allProperties;
    }

    @Override
    public Class<ExerciseProgress> q() {
        return ExerciseProgress.class;
    }

    @Override
    public String r() {
        return "ExerciseProgress";
    }

    @Override
    public n5.a_2<ExerciseProgress> s() {
        return cursorFactory;
    }

    public static final class Properties {

    }
}
