/*
 * ObjectBox cursor that writes ReminderTime records. put stores the time as epoch milliseconds
 * under property id 2 and the time slot, turned into an int by TimeSlotConverter, under id 3. It
 * then writes the store-assigned key back into the entity. Factory supplies these cursors to the
 * store through ReminderTimeInfo.
 */
package de.ji.schwabe.tebonin.model;

import exercise.TimeSlot;

import de.ji.schwabe.tebonin.model.exercise.TimeSlotConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Date;

public final class ReminderTimeCursor extends Cursor<ReminderTime> {
    public static final ReminderTimeInfo.ReminderTimeIdGetter ID_GETTER = ReminderTimeInfo.ID_GETTER;
    public final TimeSlotConverter timeSlotConverter = new TimeSlotConverter();
    public static final int __ID_time = 2;
    public static final int __ID_timeSlot = 3;

    public ReminderTimeCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, ReminderTimeInfo.INSTANCE, boxStore);
    }

    @Override
    public final long getId(ReminderTime entity) {
        ID_GETTER.getClass();
        return entity.getId();
    }

    @Override
    public final long put(ReminderTime entity) {
        Date time = entity.getTime();

        // Each null field gets id 0, which leaves its slot unused; for example a set time with a
        // null slot writes only id 2.
        int __id1 = time != null ? __ID_time : 0;
        TimeSlot timeSlot = entity.getTimeSlot();

        int __id2 = timeSlot != null ? __ID_timeSlot : 0;
        long __entityId = entity.getId();

        // The Date is passed as its milliseconds since the epoch from Date.getTime.
        long __entityId1 = __id1 != 0 ? time.getTime() : 0;
        long __entityId2 = __id2 != 0 ? this.timeSlotConverter.convertToDatabaseValue(timeSlot).intValue() : 0;
        long __insertedKey = collect004000(this.cursor, __entityId, 3, __id1, __entityId1, __id2, __entityId2, 0, 0, 0, 0);
        // Storing the returned key in the entity lets a later put update the same record.
        entity.setId(__insertedKey);
        return __insertedKey;
    }

    public static final class Factory implements io.objectbox.internal.CursorFactory<ReminderTime> {
        @Override
        public final Cursor<ReminderTime> createCursor(Transaction transaction, long cursor, BoxStore boxStore) {
            return new ReminderTimeCursor(transaction, cursor, boxStore);
        }
    }
}
