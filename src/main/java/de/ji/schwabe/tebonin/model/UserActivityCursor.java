/*
 * ObjectBox cursor that writes UserActivity records. put stores start and end as epoch
 * milliseconds under property ids 2 and 3, then writes the store-assigned key back into the
 * entity. Factory creates these cursors for the store through UserActivityInfo.
 */
package de.ji.schwabe.tebonin.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Date;

public final class UserActivityCursor extends Cursor<UserActivity> {
    public static final UserActivityInfo.UserActivityIdGetter ID_GETTER = UserActivityInfo.ID_GETTER;
    public static final int __ID_start = 2;
    public static final int __ID_end = 3;

    public UserActivityCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, UserActivityInfo.INSTANCE, boxStore);
    }

    @Override
    public final long getId(UserActivity entity) {
        ID_GETTER.getClass();
        return entity.getId();
    }

    @Override
    public final long put(UserActivity entity) {
        Date start = entity.getStart();

        // A null start or end gets id 0, so its slot is skipped and the 0 value beside it is not
        // stored.
        int __id12 = start != null ? __ID_start : 0;
        Date end = entity.getEnd();

        int __id22 = end != null ? __ID_end : 0;
        long __entityId = entity.getId();

        long __entityId12 = __id12 != 0 ? start.getTime() : 0;
        long __entityId2 = __id22 != 0 ? end.getTime() : 0;
        long __insertedKey = collect004000(this.cursor, __entityId, 3, __id12, __entityId12, __id22, __entityId2, 0, 0, 0, 0);
        // Keeping the returned key in the entity makes a later put update this record.
        entity.setId(__insertedKey);
        return __insertedKey;
    }

    public static final class Factory implements io.objectbox.internal.CursorFactory<UserActivity> {
        @Override
        public final Cursor<UserActivity> createCursor(Transaction transaction, long cursor, BoxStore boxStore) {
            return new UserActivityCursor(transaction, cursor, boxStore);
        }
    }
}
