package de.ji.schwabe.tebonin.model;

import l5.f_2;

public final class DiagnosisEntityInfo implements l5.c_2<DiagnosisEntity> {

    public static final f_2<DiagnosisEntity>[] __ALL_PROPERTIES;

    public static final DiagnosisEntityIdGetter ID_GETTER;

    public static final DiagnosisEntityCursor.Factory CURSOR_FACTORY;

    public static final DiagnosisEntityInfo INSTANCE;

    static {
        // INSTANCE must be created first, since every property below is built with it.
        INSTANCE = new DiagnosisEntityInfo();
        f_2<DiagnosisEntity> id = new f_2<>(INSTANCE);
        // The id 2 must match DiagnosisEntityCursor.__ID_diagnosisFlag. The converter class maps
        // the flag to its stored value.
        f_2<DiagnosisEntity> diagnosisFlag = new f_2<>(INSTANCE, 2, "diagnosisFlag", "diagnosisFlag", DiagnosisConverter.class, DiagnosisFlag.class);

        // p returns this exact array, ordered by property id.
        __ALL_PROPERTIES = new f_2[]{
            id,
            diagnosisFlag
        };
        ID_GETTER = new DiagnosisEntityIdGetter();

        CURSOR_FACTORY = new DiagnosisEntityCursor.Factory();
    }

    @Override
    public final f_2<DiagnosisEntity>[] p() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<DiagnosisEntity> q() {
        return DiagnosisEntity.class;
    }

    @Override
    public final String r() {
        return "DiagnosisEntity";
    }

    @Override
    public final n5.a_2<DiagnosisEntity> s() {
        return CURSOR_FACTORY;
    }


    public static final class DiagnosisEntityIdGetter {
    }
}
