package de.ji.schwabe.tebonin.model;

import l5.f_2;

public final class UserActivityInfo implements l5.c_2<UserActivity> {

    public static final f_2<UserActivity>[] __ALL_PROPERTIES;
    public static final UserActivityInfo INSTANCE;
    public static final UserActivityIdGetter ID_GETTER;
    public static final UserActivityCursor.Factory CURSOR_FACTORY;

    static {
        // This is assigned first regardless of field declaration order, since every property is
        // built with it.
        INSTANCE = new UserActivityInfo();
        f_2<UserActivity> id = new f_2<>(INSTANCE);
        // Ids 2 and 3 must match __ID_start and __ID_end in UserActivityCursor.
        f_2<UserActivity> start = new f_2<>(INSTANCE, 2, "start");
        f_2<UserActivity> end = new f_2<>(INSTANCE, 3, "end");

        // p returns this exact array, in property id order.
        __ALL_PROPERTIES = new f_2[]{
            id,
                start,
            end
        };
        ID_GETTER = new UserActivityIdGetter();
        CURSOR_FACTORY = new UserActivityCursor.Factory();
    }

    @Override
    public final f_2<UserActivity>[] p() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<UserActivity> q() {
        return UserActivity.class;
    }

    @Override
    public final String r() {
        return "UserActivity";
    }

    @Override
    public final n5.a_2<UserActivity> s() {
        return CURSOR_FACTORY;
    }


    public static final class UserActivityIdGetter {
    }
}
