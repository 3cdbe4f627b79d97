package de.ji.schwabe.tebonin.model.exercise;

import de.ji.schwabe.tebonin.model.Feedback;
import exercise.Exercise;

import l5.c_2;
import l5.f_2;

/**
 * Properties for entity "ExerciseState".
 */
public final class ExerciseStateInfo implements c_2<ExerciseState> {

    public static final ExerciseStateCursor.CursorFactory cursorFactory = new ExerciseStateCursor.CursorFactory();

    public static final ExerciseStateInfo.Properties properties = new ExerciseStateInfo.Properties();

    /**
     * INSTANCE must precede allProperties. Static fields initialise in text order, so a later
     * declaration would leave the entries holding null.
     */
    public static final ExerciseStateInfo INSTANCE = new ExerciseStateInfo();

    /**
     * The entries run in the order 2, 3, 4, 5, 8, 10, 9, 12, 7. Each number must match the id
     * constant ExerciseStateCursor writes for that field.
     */
    public static final f_2<ExerciseState>[] allProperties = new f_2[] {
            new f_2<>(INSTANCE),
            new f_2<>(INSTANCE, 2, "exercise", "exercise", ExerciseConverter.class, Exercise.class),
            new f_2<>(INSTANCE, 3, "numRepetitions"),
            new f_2<>(INSTANCE, 4, "numRepetitionsDone"),
            new f_2<>(INSTANCE, 5, "instructionVideoProgressInSec"),
            new f_2<>(INSTANCE, 8, "didCompleteInstruction"),
            
            new f_2<>(INSTANCE, 10, "didShowWarningScreen"), 
            new f_2<>(INSTANCE, 9, "didShowExerciseCompletion"),
            new f_2<>(INSTANCE, 12, "shouldShowSeverityRating"),
            new f_2<>(INSTANCE, 7, "answer", "answer", AnswerConverter.class, Feedback.class)
    };

    @Override
    public f_2<ExerciseState>[] p() {
        return allProperties;
    }

    @Override
    public Class<ExerciseState> q() {
        return ExerciseState.class;
    }

    @Override
    public String r() {
        return "ExerciseState";
    }

    @Override
    public n5.a_2<ExerciseState> s() {
        return cursorFactory;
    }

    public static final class Properties {

    }
}
