package de.ji.schwabe.tebonin.model;

import l5.f_2;

public final class UserDataInfo implements l5.c_2<UserData> {

    public static final f_2<UserData>[] __ALL_PROPERTIES;

    public static final UserDataIdGetter ID_GETTER;
    public static final UserDataCursor.Factory CURSOR_FACTORY;
    public static final UserDataInfo INSTANCE;

    static {
        // INSTANCE must be created first, since every property is built with it.
        INSTANCE = new UserDataInfo();
        f_2<UserData> id = new f_2<>(INSTANCE);
        // Ids 2 to 4 must match the __ID_ constants in UserDataCursor. Only gender and age go
        // through converters.
        f_2<UserData> gender = new f_2<>(INSTANCE, 2, "gender", "gender", GenderConverter.class, Gender.class);
        f_2<UserData> age = new f_2<>(INSTANCE, 3, "age", "age", AgeConverter.class, Age.class);
        f_2<UserData> didAcceptPrivacyPolicy = new f_2<>(INSTANCE, 4, "didAcceptPrivacyPolicy");

        // p returns this exact array, in property id order.
        __ALL_PROPERTIES = new f_2[]{
                id,
                gender,
                age,
                didAcceptPrivacyPolicy
        };
        ID_GETTER = new UserDataIdGetter();
        CURSOR_FACTORY = new UserDataCursor.Factory();
    }

    @Override
    public final f_2<UserData>[] p() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<UserData> q() {
        return UserData.class;
    }

    @Override
    public final String r() {
        return "UserData";
    }

    @Override
    public final n5.a_2<UserData> s() {
        return CURSOR_FACTORY;
    }

    public static final class UserDataIdGetter {
    }
}
