/*
 * Saves ExerciseState entities to ObjectBox. put converts the exercise and the answer through
 * their converters and turns booleans into 1 or 0. It writes the ten properties over two collect
 * calls: the first opens the put and the second finishes it and returns the id, which is then
 * stored on the entity. The constants are property ids that must equal those in ExerciseStateInfo.
 */
package de.ji.schwabe.tebonin.model.exercise;

import de.ji.schwabe.tebonin.model.Feedback;
import exercise.Exercise;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class ExerciseStateCursor extends Cursor<ExerciseState> {
    public static final ExerciseStateInfo.Properties properties = ExerciseStateInfo.properties;

    public final static int EXERCISE_ID_PROPERTY = 2;
    public final static int NUM_REPETITIONS_ID = 3;
    public final static int NUM_REPETITIONS_DONE_ID = 4;
    public final static int INSTRUCTION_VIDEO_PROGRESS_ID = 5;

    public final static int DID_COMPLETE_INSTRUCTION_ID = 8;
    public final static int DID_SHOW_WARNING_SCREEN_ID = 10;
    public final static int DID_SHOW_EXERCISE_COMPLETION_ID = 9;
    public final static int SHOULD_SHOW_SEVERITY_RATING_ID = 12;

    public final static int ANSWER_ID = 7;

    public final ExerciseConverter exerciseConverter = new ExerciseConverter();
    public final AnswerConverter answerConverter = new AnswerConverter();

    public ExerciseStateCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ExerciseStateInfo.INSTANCE, boxStore);

    }

    @Override
    public long getId(ExerciseState entity) {
        return entity.getId();
    }

    @Override
    public long put(ExerciseState entity) {
        Exercise exercise = entity.getExercise();
        // A null exercise or answer gets slot id 0, so its slot is skipped and its converter is
        // not called.
        int exerciseId = exercise != null ? EXERCISE_ID_PROPERTY : 0;
        Feedback answer = entity.getAnswer();
        int answerId = answer != null ? ANSWER_ID : 0;
        long exerciseFlag = exerciseId != 0 ? exerciseConverter.convertToDatabaseValue(exercise) : 0;
        long numRepetitions = entity.getNumRepetitions();
        long numRepetitionsDone = entity.getNumRepetitionsDone();
        int instructionVideoProgressInSec = entity.getInstructionVideoProgressInSec();
        int answerFlag = answerId != 0 ? answerConverter.convertToDatabaseValue(answer) : 0;
        // Booleans are stored as 1 for true and 0 for false. The first call below uses flags 1,
        // marking only the start of the put, and the entity id is supplied only with the
        // completing call. That first call fills three long slots (exercise, repetitions,
        // repetitions done) and three int slots (video progress, answer, did complete
        // instruction).
        int didInstruction = entity.getDidCompleteInstruction() ? 1 : 0;


        // The properties are written in two calls; the second one completes the put and yields the id.
        collect313311(cursor, 0, 1, 0, null, 0, null,
                0, null, 0, null, exerciseId, exerciseFlag, NUM_REPETITIONS_ID, numRepetitions,
                NUM_REPETITIONS_DONE_ID, numRepetitionsDone, INSTRUCTION_VIDEO_PROGRESS_ID, instructionVideoProgressInSec,
                answerId, answerFlag, DID_COMPLETE_INSTRUCTION_ID, didInstruction, 0, 0, 0, 0);

        long id = entity.getId();
        long didShowWarningScreen = entity.getDidShowWarningScreen() ? 1 : 0;
        long didShowExerciseCompletion = entity.getDidShowExerciseCompletion() ? 1 : 0;
        long shouldShowSeverityRating = entity.getShouldShowSeverityRating()? 1 : 0;

        // Flags 2 complete the put begun above, with the entity's id as key; an id of 0 inserts a
        // new object. The three long slots carry the remaining booleans under ids 10, 9 and 12,
        // and the fourth slot is skipped with id 0.
        long secondId = collect004000(cursor, id, 2, DID_SHOW_WARNING_SCREEN_ID, didShowWarningScreen, DID_SHOW_EXERCISE_COMPLETION_ID, 
        	didShowExerciseCompletion, SHOULD_SHOW_SEVERITY_RATING_ID, shouldShowSeverityRating, 0, 0);
        // Written back so that the next put of this object updates it.
        entity.setId(secondId);
        return secondId;
    }

    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<ExerciseState> {
        @Override
        public Cursor<ExerciseState> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ExerciseStateCursor(tx, cursor, boxStore);
        }
    }
}
