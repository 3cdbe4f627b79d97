package de.ji.schwabe.tebonin.model.exercise;

import l5.c_2;
import l5.f_2;

/**
 * Properties for entity "ExerciseInstructionRepetitions".
 */
public final class ExerciseInstructionRepetitionsInfo implements c_2<ExerciseInstructionRepetitions> {

    public static final ExerciseInstructionRepetitionsCursor.CursorFactory cursorFactory = new ExerciseInstructionRepetitionsCursor.CursorFactory();

    public static final ExerciseInstructionRepetitionsInfo.Properties properties = new ExerciseInstructionRepetitionsInfo.Properties();

    /**
     * Declared before exerciseIdProperty and allProperties because static fields initialise in
     * text order. If it were declared later, they would receive null.
     */
    public static final ExerciseInstructionRepetitionsInfo INSTANCE = new ExerciseInstructionRepetitionsInfo();

    public static final f_2<ExerciseInstructionRepetitions> exerciseIdProperty
            = new f_2<>(INSTANCE, 4, "exerciseId");

    /**
     * Numbers 4 and 3 must stay equal to EXERCISE_ID_PROPERTY_ID and COMPLETED_REPETITIONS_ID in
     * the cursor.
     */
    public static final f_2<ExerciseInstructionRepetitions>[] allProperties = new f_2[]{
            new f_2<>(INSTANCE),
            exerciseIdProperty,
            new f_2<>(INSTANCE, 3, "completedRepetitions")
    };

    @Override
    public f_2<ExerciseInstructionRepetitions>[] p() {
        return allProperties;
    }

    @Override
    public Class<ExerciseInstructionRepetitions> q() {
        return ExerciseInstructionRepetitions.class;
    }

    @Override
    public String r() {
        return "ExerciseInstructionRepetitions";
    }

    @Override
    public n5.a_2<ExerciseInstructionRepetitions> s() {
        return cursorFactory;
    }

    public static final class Properties {

    }
}
