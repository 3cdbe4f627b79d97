/*
 * Static ObjectBox metadata for UserActivity. The static block builds the singleton INSTANCE, the
 * id, start and end properties, the id getter and the cursor factory, and the EntityInfo getters
 * hand these out. The ids 2 and 3 given to start and end match UserActivityCursor's __ID_start and
 * __ID_end.
 */
package de.ji.schwabe.tebonin.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UserActivityInfo implements EntityInfo<UserActivity> {

    public static final Property<UserActivity>[] __ALL_PROPERTIES;
    public static final UserActivityInfo INSTANCE;
    public static final UserActivityIdGetter ID_GETTER;
    public static final UserActivityCursor.Factory CURSOR_FACTORY;

    static {
        // Built first because every Property constructor below takes INSTANCE as its owning
        // entity.
        INSTANCE = new UserActivityInfo();
        Property<UserActivity> id = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
        // Both dates are plain Date properties with no converter; start sits at index 1 with id 2,
        // end at index 2 with id 3.
        Property<UserActivity> start = new Property<>(INSTANCE, 1, 2, java.util.Date.class, "start");
        Property<UserActivity> end = new Property<>(INSTANCE, 2, 3, java.util.Date.class, "end");

        __ALL_PROPERTIES = new Property[]{
            id,
                start,
            end
        };
        ID_GETTER = new UserActivityIdGetter();
        CURSOR_FACTORY = new UserActivityCursor.Factory();
    }

    @Override
    public String getDbName() {
        return "UserActivity";
    }

    @Override
    public int getEntityId() {
        return 13;
    }

    @Override
    public Property<UserActivity> getIdProperty() {
        // Index 0 holds the id property, so it must stay first in __ALL_PROPERTIES.
        return __ALL_PROPERTIES[0];
    }

    @Override
    public IdGetter<UserActivity> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public final Property<UserActivity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<UserActivity> getEntityClass() {
        return UserActivity.class;
    }

    @Override
    public final String getEntityName() {
        return "UserActivity";
    }

    @Override
    public final CursorFactory<UserActivity> getCursorFactory() {
        return CURSOR_FACTORY;
    }


    public static final class UserActivityIdGetter implements IdGetter<UserActivity> {
        @Override
        public final long getId(UserActivity entity) {
            return entity.getId();
        }
    }
}
