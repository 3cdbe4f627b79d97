package de.ji.schwabe.tebonin.model.exercise;

import exercise.ResultState;
import exercise.TimeSlot;

import java.util.List;

import l5.c_2;
import l5.f_2;

/**
 * Property table for TrainingResult, linked to TrainingResultCursor through cursorFactory.
 */
public final class TrainingResultInfo implements c_2<TrainingResult> {

    public static final TrainingResultCursor.CursorFactory cursorFactory = new TrainingResultCursor.CursorFactory();

    public static final TrainingResultInfo.Properties properties = new TrainingResultInfo.Properties();

    /**
     * Must precede every f_2 field below. Static fields initialise in text order, so a later
     * INSTANCE would be null in those constructors.
     */
    public static final TrainingResultInfo INSTANCE = new TrainingResultInfo();

    /**
     * Their numbers 3 and 10 must match COMPLETION_TIME_ID and TRAINING_PLAN_INDEX_ID in
     * TrainingResultCursor.
     */
    public static final f_2<TrainingResult> completionTimeProperty = new f_2<>(INSTANCE, 3, "completionTime");
    public static final f_2<TrainingResult> trainingPlanIndexProperty = new f_2<>(INSTANCE, 10, "trainingPlanIndex");
    
    /**
     * Each number here must match the id TrainingResultCursor writes, e.g. 9 for answers and 11
     * for exerciseStartedAt.
     */
    public static final f_2<TrainingResult>[] allProperties = new f_2[]{
            new f_2<>(INSTANCE),
            new f_2<>(INSTANCE, 2, "exerciseBlocks", "exerciseBlocks", ExerciseBlockListConverter.class,
                    List.class),
            new f_2<>(INSTANCE, 8, "completedExercises", "completedExercises", ExerciseListConverter.class,
                    List.class),
            completionTimeProperty,
            new f_2<>(INSTANCE, 11, "exerciseStartedAt"),
            new f_2<>(INSTANCE, 4, "timeSlot", "timeSlot", TimeSlotConverter.class,
                    TimeSlot.class),
            new f_2<>(INSTANCE, 5, "resultState", "resultState", ResultStateConverter.class,
                    ResultState.class),
            new f_2<>(INSTANCE, 9, "answers", "answers", ExerciseQuestionAnswerConverter.class,
                    List.class),
            trainingPlanIndexProperty
    };

    @Override
    public f_2<TrainingResult>[] p() {
        return allProperties;
    }

    @Override
    public Class<TrainingResult> q() {
        return TrainingResult.class;
    }

    @Override
    public String r() {
        return "TrainingResult";
    }

    @Override
    public n5.a_2<TrainingResult> s() {
        return cursorFactory;
    }

    public static final class Properties {

    }
}
