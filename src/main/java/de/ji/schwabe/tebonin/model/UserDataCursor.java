/*
 * ObjectBox cursor that writes UserData records. put converts gender and age to ints through their
 * converters and stores them under property ids 2 and 3. It stores the privacy-policy flag under
 * id 4 and writes the store-assigned key back into the entity. Factory hands these cursors to the
 * store through UserDataInfo.
 */
package de.ji.schwabe.tebonin.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class UserDataCursor extends Cursor<UserData> {
    public static final UserDataInfo.UserDataIdGetter ID_GETTER = UserDataInfo.ID_GETTER;

    public final GenderConverter genderConverter = new GenderConverter();

    public final AgeConverter ageConverter = new AgeConverter();
    public static final int __ID_gender = 2;
    public static final int __ID_age = 3;
    public static final int __ID_didAcceptPrivacyPolicy = 4;

    public UserDataCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, UserDataInfo.INSTANCE, boxStore);
    }

    @Override
    public final long getId(UserData entity) {
        ID_GETTER.getClass();
        return entity.getId();
    }

    @Override
    public final long put(UserData entity) {
        Gender gender = entity.getGender();

        // A null gender or age gets id 0, leaving its slot unused, while the flag always goes
        // under id 4.
        int __id1 = gender != null ? __ID_gender : 0;
        Age age = entity.getAge();

        int __id2 = age != null ? __ID_age : 0;
        long __entityId = entity.getId();

        long __entityId1 = __id1 != 0 ? this.genderConverter.convertToDatabaseValue(gender).intValue() : 0;
        long __entityId2 = __id2 != 0 ? ageConverter.convertToDatabaseValue(age).intValue() : 0;
        // The flag is stored as 1 for true and 0 for false.
        long __entityId3 = entity.getDidAcceptPrivacyPolicy() ? 1 : 0;
        long __insertedKey = collect004000(this.cursor, __entityId, 3, __id1, __entityId1, __id2, __entityId2, __ID_didAcceptPrivacyPolicy, __entityId3, 0, 0);
        // Keeping the returned key in the entity lets a later put update this record.
        entity.setId(__insertedKey);
        return __insertedKey;
    }

    public static final class Factory implements io.objectbox.internal.CursorFactory<UserData> {
        @Override
        public final Cursor<UserData> createCursor(Transaction transaction, long cursor, BoxStore boxStore) {
            return new UserDataCursor(transaction, cursor, boxStore);
        }
    }
}
