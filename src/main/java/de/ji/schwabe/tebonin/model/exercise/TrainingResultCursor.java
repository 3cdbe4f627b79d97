/*
 * Persists TrainingResult entities. put gathers three list fields, two dates, a time slot, a
 * result state and the training plan index. It converts each non-null value to its stored form:
 * lists to strings, dates to epoch milliseconds, and time slot and result state to ints via
 * converters. It then writes them in one native collect call and puts the returned id on the
 * entity. The property-id constants must equal the ids in TrainingResultInfo.
 */
package de.ji.schwabe.tebonin.model.exercise;

import exercise.Exercise;
import exercise.ExerciseBlock;
import exercise.ExerciseAnswer;
import exercise.ResultState;
import exercise.TimeSlot;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Date;
import java.util.List;

public final class TrainingResultCursor extends Cursor<TrainingResult> {
    public static final TrainingResultInfo.Properties properties = TrainingResultInfo.properties;
    public static final int EXERCISE_BLOCKS_ID = 2;

    public final ExerciseBlockListConverter exerciseBlockListConverter = new ExerciseBlockListConverter();

    public static final int COMPLETED_EXERCISES_ID = 8;

    public final ExerciseListConverter exerciseListConverter = new ExerciseListConverter();

    public static final int COMPLETION_TIME_ID = 3;
    public static final int EXERCISE_STARTED_AT_ID = 11;


    public static final int TIME_SLOT_ID = 4;

    public final TimeSlotConverter timeSlotConverter = new TimeSlotConverter();

    public static final int RESULT_STATE_ID = 5;

    public final ResultStateConverter resultStateConverter = new ResultStateConverter();

    public static final int ANSWERS_ID = 9;

    public final ExerciseQuestionAnswerConverter exerciseQuestionAnswerConverter = new ExerciseQuestionAnswerConverter();

    public final static int TRAINING_PLAN_INDEX_ID = 10;

    public TrainingResultCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TrainingResultInfo.INSTANCE, boxStore);
    }

    @Override
    public long getId(TrainingResult entity) {
        return entity.getId();
    }

    @Override
    public long put(TrainingResult entity) {
        List<ExerciseBlock> exerciseBlocks = entity.getExerciseBlocks();
        // Every nullable field is paired with a slot id that is 0 when the value is null. The
        // collect call skips slots with id 0, so a null value leaves the property unset and its
        // converter is never invoked.
        int exerciseBlocksId = exerciseBlocks != null ? EXERCISE_BLOCKS_ID : 0;
        List<Exercise> completedExercises = entity.getCompletedExercises();
        int completedExercisesId = completedExercises != null ? COMPLETED_EXERCISES_ID : 0;
        List<ExerciseAnswer> answers = entity.getAnswers();
        int answersId = answers != null ? ANSWERS_ID : 0;
        Date completionTime = entity.getCompletionTime();
        int completionTimeId = completionTime != null ? COMPLETION_TIME_ID : 0;
        Date exerciseStartedAt = entity.getExerciseStartedAt();
        int exerciseStartedAtId = exerciseStartedAt != null ? EXERCISE_STARTED_AT_ID : 0;
        TimeSlot timeSlot = entity.getTimeSlot();
        int timeSlotId = timeSlot != null ? TIME_SLOT_ID : 0;
        ResultState resultState = entity.getResultState();
        int resultStateId = resultState != null ? RESULT_STATE_ID : 0;
        long id = entity.getId();
        // The three converted lists occupy all three string slots of collect313311.
        String exerciseBlocksJson = exerciseBlocksId != 0 ? exerciseBlockListConverter.convertToDatabaseValue(exerciseBlocks) : null;
        String completedExercisesJson = completedExercisesId != 0 ? exerciseListConverter.convertToDatabaseValue(completedExercises) : null;
        String answersJson = answersId != 0 ? exerciseQuestionAnswerConverter.convertToDatabaseValue(answers) : null;

        // trainingPlanIndex is primitive, so it is always written under id 10 with no null check.
        long trainingPlanIndex = entity.getTrainingPlanIndex();
        // A null date gives 0 here, but that 0 is not written because its slot id is also 0.
        long completionTimeLong = completionTimeId != 0 ? completionTime.getTime() : 0;
        long exerciseStartedAtLong = exerciseStartedAtId != 0 ? exerciseStartedAt.getTime() : 0;
        int timeSlotInt = timeSlotId != 0 ? timeSlotConverter.convertToDatabaseValue(timeSlot) : 0;
        int resultStateInt = resultStateId != 0 ? resultStateConverter.convertToDatabaseValue(resultState) : 0;

        // Flags 3 mark a single first-and-complete write, and an id of 0 inserts a new object. The
        // string slots hold exerciseBlocks (2), completedExercises (8) and answers (9); the
        // byte-array slot is unused. The long slots hold trainingPlanIndex (10), completionTime
        // (3) and exerciseStartedAt (11). The int slots hold timeSlot (4) and resultState (5),
        // with the third unused; float and double are unused.
        long firstBlock = collect313311(cursor, id, 3, exerciseBlocksId, exerciseBlocksJson,
                completedExercisesId, completedExercisesJson, answersId, answersJson, 0, null,
                TRAINING_PLAN_INDEX_ID, trainingPlanIndex, completionTimeId, completionTimeLong, 
                exerciseStartedAtId, exerciseStartedAtLong, timeSlotId, timeSlotInt,
                resultStateId, resultStateInt, 0, 0, 0, 0, 0, 0);
        // Storing the returned id makes a later put of the same object an update.
        entity.setId(firstBlock);
        return firstBlock;
    }

    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<TrainingResult> {
        @Override
        public Cursor<TrainingResult> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TrainingResultCursor(tx, cursor, boxStore);
        }
    }
}
