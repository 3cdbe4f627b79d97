/*
 * ObjectBox cursor that writes DiagnosisEntity records. put turns the entity's flag into an int
 * through DiagnosisConverter, stores it under property id 2 and writes the store-assigned key back
 * into the entity. The nested Factory is how the store obtains these cursors; DiagnosisEntityInfo
 * keeps one in CURSOR_FACTORY.
 */
package de.ji.schwabe.tebonin.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class DiagnosisEntityCursor extends Cursor<DiagnosisEntity> {
    public static final DiagnosisEntityInfo.DiagnosisEntityIdGetter ID_GETTER = DiagnosisEntityInfo.ID_GETTER;
    public final DiagnosisConverter diagnosisFlagConverter = new DiagnosisConverter();
    public static final int __ID_diagnosisFlag = 2;

    public DiagnosisEntityCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, DiagnosisEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public final long getId(DiagnosisEntity entity) {
        ID_GETTER.getClass();
        return entity.getId();
    }

    @Override
    public final long put(DiagnosisEntity entity) {
        DiagnosisFlag diagnosisFlag = entity.getDiagnosisFlag();
        // A null flag gets property id 0 with value 0, which leaves the slot unused, so no flag is
        // written.
        int __id11 = diagnosisFlag != null ? __ID_diagnosisFlag : 0;
        long __entityId = entity.getId();

        long __entityId11 = __id11 != 0 ? this.diagnosisFlagConverter.convertToDatabaseValue(diagnosisFlag).intValue() : 0;
        long __insertedKey = collect004000(this.cursor, __entityId, 3, __id11, __entityId11,
                0, 0L, 0, 0L,
                0, 0L
        );
        // Writing the returned key back means a later put of the same object updates its record
        // instead of adding a new one.
        entity.setId(__insertedKey);
        return __insertedKey;
    }

    public static final class Factory implements io.objectbox.internal.CursorFactory<DiagnosisEntity> {
        @Override
        public final Cursor<DiagnosisEntity> createCursor(Transaction transaction, long cursor, BoxStore boxStore) {
            return new DiagnosisEntityCursor(transaction, cursor, boxStore);
        }
    }
}
