/*
 * put sends the record's four non-id values to a single native collect call, keyed by the property
 * ids below, and writes the key it gets back into the entity. The nested Factory lets the store
 * create this cursor for a transaction; VertigoSeverityRecordInfo hands it out as CURSOR_FACTORY.
 */
package de.ji.schwabe.tebonin.repository;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Date;

/**
 * Writes VertigoSeverityRecord entities. The ids must equal those in VertigoSeverityRecordInfo and
 * the model in ServiceFactory.
 */
public final class VertigoSeverityRecordCursor extends Cursor<VertigoSeverityRecord> {
    public static final int __ID_severityLevel = 2;
    public static final int __ID_creationDate = 3;
    public static final int __ID_trainingPlanIndex = 4;
    public static final int __ID_wasUploaded = 5;

    public VertigoSeverityRecordCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, VertigoSeverityRecordInfo.INSTANCE, boxStore);
    }

    @Override
    public final long getId(VertigoSeverityRecord entity) {
        return entity.getId();
    }

    @Override
    public final long put(VertigoSeverityRecord entity) {
        Date creationDate = entity.getCreationDate();
        // A null creation date is sent as property id 0 with value 0, and getTime, which would
        // throw on null, is never called.
        int __idCreationDate = creationDate != null ? __ID_creationDate : 0;
        // An entity whose id is 0 receives a new key from the store. Writing that key back makes a
        // later put of the same object update the same record instead of adding one. The boolean
        // is sent as 1 or 0.
        long __insertedKey = collect004000(this.cursor, entity.getId(), 3,
                __ID_severityLevel, entity.getSeverityLevel(),
                __idCreationDate, __idCreationDate != 0 ? creationDate.getTime() : 0,
                __ID_trainingPlanIndex, entity.getTrainingPlanIndex(),
                __ID_wasUploaded, entity.getWasUploaded() ? 1 : 0);
        entity.setId(__insertedKey);
        return __insertedKey;
    }

    public static final class Factory implements io.objectbox.internal.CursorFactory<VertigoSeverityRecord> {
        @Override
        public final Cursor<VertigoSeverityRecord> createCursor(Transaction transaction, long cursor, BoxStore boxStore) {
            return new VertigoSeverityRecordCursor(transaction, cursor, boxStore);
        }
    }
}
