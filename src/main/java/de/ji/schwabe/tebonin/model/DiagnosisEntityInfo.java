/*
 * Static ObjectBox metadata for DiagnosisEntity. The static block builds the singleton INSTANCE,
 * the id and diagnosisFlag properties, the id getter and the cursor factory once, and the
 * EntityInfo getters return those objects. The flag property's id 2 matches
 * DiagnosisEntityCursor.__ID_diagnosisFlag, which put relies on when writing.
 */
package de.ji.schwabe.tebonin.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DiagnosisEntityInfo implements EntityInfo<DiagnosisEntity> {

    public static final Property<DiagnosisEntity>[] __ALL_PROPERTIES;

    public static final DiagnosisEntityIdGetter ID_GETTER;

    public static final DiagnosisEntityCursor.Factory CURSOR_FACTORY;

    public static final DiagnosisEntityInfo INSTANCE;

    static {
        // Created first because each Property constructor below takes INSTANCE as its owning
        // entity.
        INSTANCE = new DiagnosisEntityInfo();
        // The second argument is the property's index in __ALL_PROPERTIES and the third its id;
        // true marks this as the id property.
        Property<DiagnosisEntity> id = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
        // Held as an int in the store and mapped to and from DiagnosisFlag by DiagnosisConverter,
        // the same converter the cursor uses.
        Property<DiagnosisEntity> diagnosisFlag = new Property<>(INSTANCE, 1, 2, int.class, "diagnosisFlag", false, "diagnosisFlag", DiagnosisConverter.class, DiagnosisFlag.class);

        __ALL_PROPERTIES = new Property[]{
            id,
            diagnosisFlag
        };
        ID_GETTER = new DiagnosisEntityIdGetter();

        CURSOR_FACTORY = new DiagnosisEntityCursor.Factory();
    }

    @Override
    public String getDbName() {
        return "DiagnosisEntity";
    }

    @Override
    public int getEntityId() {
        return 4;
    }

    @Override
    public Property<DiagnosisEntity> getIdProperty() {
        // Index 0 holds the id property, so the order of __ALL_PROPERTIES must keep it first.
        return __ALL_PROPERTIES[0];
    }

    @Override
    public IdGetter<DiagnosisEntity> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public final Property<DiagnosisEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<DiagnosisEntity> getEntityClass() {
        return DiagnosisEntity.class;
    }

    @Override
    public final String getEntityName() {
        return "DiagnosisEntity";
    }

    @Override
    public final CursorFactory<DiagnosisEntity> getCursorFactory() {
        return CURSOR_FACTORY;
    }


    public static final class DiagnosisEntityIdGetter implements IdGetter<DiagnosisEntity> {
        @Override
        public final long getId(DiagnosisEntity entity) {
            return entity.getId();
        }
    }
}
