/*
 * Writes ExerciseProgress entities into an ObjectBox store. put flattens the entity's two dates,
 * its two counters and its diagnosis flag into one native collect call, then copies the returned
 * id back onto the entity. The static property-id constants must equal the ids declared for the
 * same fields in ExerciseProgressInfo. CursorFactory is how the store obtains a cursor bound to a
 * transaction.
 */
package de.ji.schwabe.tebonin.model.api;

import de.ji.schwabe.tebonin.model.DiagnosisConverter;
import de.ji.schwabe.tebonin.model.DiagnosisFlag;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Date;

public final class ExerciseProgressCursor extends Cursor<ExerciseProgress> {
    public static final ExerciseProgressInfo.Properties ID_PROPERTY = ExerciseProgressInfo.properties;

    public final static int NUM_EXERCISES_DONE_ID = 2;

    public final static int START_DATE_ID = 7;

    public final static int NUM_EXERCISES_TO_DO_ID = 3;

    public final static int DATE_ID = 4;

    public final static int DIAGNOSIS_ID = 5;

    /**
     * Belongs to this cursor instance and turns the DiagnosisFlag into the int stored in the
     * diagnosis slot.
     */
    public final DiagnosisConverter diagnosisConverter = new DiagnosisConverter();

    public ExerciseProgressCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, ExerciseProgressInfo.INSTANCE, boxStore);
    }

    @Override
    public long getId(ExerciseProgress entity) {
        return entity.getId();
    }

    @Override
    public long put(ExerciseProgress entity) {
        Date date = entity.getDate();
        // A slot id of 0 makes the collect call skip that slot, so a null date leaves the property
        // unset instead of writing 0.
        int dateId = date != null ? DATE_ID : 0;
        Date startDateOfLastExerciseSession = entity.getStartDateOfLastExerciseSession();
        int startDateOfLastExerciseSessionId = startDateOfLastExerciseSession != null ? START_DATE_ID : 0;
        DiagnosisFlag diagnosis = entity.getDiagnosis();
        int diagnosisId = diagnosis != null ? DIAGNOSIS_ID : 0;
        long id = entity.getId();
        // Dates are stored as epoch milliseconds from Date.getTime().
        long dateLong = dateId != 0 ? date.getTime() : 0;
        long startDateOfLastExerciseSessionLong = startDateOfLastExerciseSessionId != 0 ? startDateOfLastExerciseSession.getTime() : 0;
        long numExerciseDone = entity.getNumExercisesDone();
        int numExercisesToDo = entity.getNumExercisesToDo();
        int diagnosisFlag = diagnosisId != 0 ? diagnosisConverter.convertToDatabaseValue(diagnosis) : 0;

        // Flags 3 mark this call as both first and complete, so the whole entity is written at
        // once, and an id of 0 inserts a new object. The string and byte-array slots are unused.
        // The long slots carry date (4), start date (7) and exercises done (2). The int slots
        // carry exercises to do (3) and diagnosis (5). The float and double slots are unused.
        long firstblock = collect313311(cursor, id, 3, 0, null,0, null, 0, null,
                0, null, dateId, dateLong, startDateOfLastExerciseSessionId,
                startDateOfLastExerciseSessionLong, NUM_EXERCISES_DONE_ID, numExerciseDone,
                NUM_EXERCISES_TO_DO_ID, numExercisesToDo, diagnosisId, diagnosisFlag, 0, 0, 0, 0, 0, 0);
        // Writing the assigned id back makes a later put of the same object an update rather than
        // an insert.
        entity.setId(firstblock);
        return firstblock;
    }

    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<ExerciseProgress> {
        @Override
        public Cursor<ExerciseProgress> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ExerciseProgressCursor(tx, cursor, boxStore);
        }
    }
}
