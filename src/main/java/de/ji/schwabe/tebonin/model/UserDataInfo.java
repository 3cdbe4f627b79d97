/*
 * Static ObjectBox metadata for UserData. The static block builds the singleton INSTANCE, four
 * properties (id, gender, age, didAcceptPrivacyPolicy), the id getter and the cursor factory, and
 * the EntityInfo getters return them. The ids 2, 3 and 4 match UserDataCursor's __ID_gender,
 * __ID_age and __ID_didAcceptPrivacyPolicy, used by put.
 */
package de.ji.schwabe.tebonin.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UserDataInfo implements EntityInfo<UserData> {

    public static final Property<UserData>[] __ALL_PROPERTIES;

    public static final UserDataIdGetter ID_GETTER;
    public static final UserDataCursor.Factory CURSOR_FACTORY;
    public static final UserDataInfo INSTANCE;

    static {
        // Built first because each Property below takes INSTANCE as its owning entity.
        INSTANCE = new UserDataInfo();
        Property<UserData> id = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
        // Gender and age are held as ints in the store and mapped to their types by
        // GenderConverter and AgeConverter, the converters the cursor uses when writing.
        Property<UserData> gender = new Property<>(INSTANCE, 1, 2, int.class, "gender", false, "gender", GenderConverter.class, Gender.class);
        Property<UserData> age = new Property<>(INSTANCE, 2, 3, int.class, "age", false, "age", AgeConverter.class, Age.class);
        // A plain boolean property with no converter, at index 3 with id 4.
        Property<UserData> didAcceptPrivacyPolicy = new Property<>(INSTANCE, 3, 4, boolean.class, "didAcceptPrivacyPolicy");

        __ALL_PROPERTIES = new Property[]{
                id,
                gender,
                age,
                didAcceptPrivacyPolicy
        };
        ID_GETTER = new UserDataIdGetter();
        CURSOR_FACTORY = new UserDataCursor.Factory();
    }

    @Override
    public String getDbName() {
        return "UserData";
    }

    @Override
    public int getEntityId() {
        return 3;
    }

    @Override
    public Property<UserData> getIdProperty() {
        // Index 0 holds the id property, so it must stay first in __ALL_PROPERTIES.
        return __ALL_PROPERTIES[0];
    }

    @Override
    public IdGetter<UserData> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public final Property<UserData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<UserData> getEntityClass() {
        return UserData.class;
    }

    @Override
    public final String getEntityName() {
        return "UserData";
    }

    @Override
    public final CursorFactory<UserData> getCursorFactory() {
        return CURSOR_FACTORY;
    }

    public static final class UserDataIdGetter implements IdGetter<UserData> {
        @Override
        public final long getId(UserData entity) {
            return entity.getId();
        }
    }
}
