/*
 * Describes VertigoSeverityRecord to ObjectBox through the singleton INSTANCE: the entity name,
 * the entity id 5, the class, the five Property objects, the id getter and the cursor factory. The
 * store reads these after MyObjectBox.builder registers INSTANCE. Each Property gives its position
 * in __ALL_PROPERTIES, its model property id, its Java type and its stored name.
 */
package de.ji.schwabe.tebonin.repository;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Property table for VertigoSeverityRecord (also named VertigoSeverityRecord_ by its callers, who
 * read the creation date as timeStamp). Entity id 5 as in the model in ServiceFactory.
 */
public final class VertigoSeverityRecordInfo implements EntityInfo<VertigoSeverityRecord> {

    public static final VertigoSeverityRecordCursor.Factory CURSOR_FACTORY = new VertigoSeverityRecordCursor.Factory();

    /**
     * INSTANCE is declared before the Property fields because each of them takes it as an
     * argument; declared later, it would still be null when they are built.
     */
    public static final VertigoSeverityRecordInfo INSTANCE = new VertigoSeverityRecordInfo();

    /**
     * The true flag marks this as the id property; its stored name and field name are both id.
     */
    public static final Property<VertigoSeverityRecord> id = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<VertigoSeverityRecord> severityLevel = new Property<>(INSTANCE, 1, 2, int.class, "severityLevel");
    /**
     * The constant is named timeStamp while the stored property is creationDate, so queries on the
     * creation date go through timeStamp.
     */
    public static final Property<VertigoSeverityRecord> timeStamp = new Property<>(INSTANCE, 2, 3, java.util.Date.class, "creationDate");
    public static final Property<VertigoSeverityRecord> trainingPlanIndex = new Property<>(INSTANCE, 3, 4, long.class, "trainingPlanIndex");
    public static final Property<VertigoSeverityRecord> wasUploaded = new Property<>(INSTANCE, 4, 5, boolean.class, "wasUploaded");

    /**
     * The array order matches each Property's position argument, 0 to 4.
     */
    @SuppressWarnings("unchecked")
    public static final Property<VertigoSeverityRecord>[] __ALL_PROPERTIES = new Property[]{
            id, severityLevel, timeStamp, trainingPlanIndex, wasUploaded
    };

    @Override
    public String getEntityName() {
        return "VertigoSeverityRecord";
    }

    @Override
    public String getDbName() {
        return "VertigoSeverityRecord";
    }

    @Override
    public Class<VertigoSeverityRecord> getEntityClass() {
        return VertigoSeverityRecord.class;
    }

    @Override
    public int getEntityId() {
        return 5;
    }

    @Override
    public Property<VertigoSeverityRecord>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VertigoSeverityRecord> getIdProperty() {
        return id;
    }

    @Override
    public IdGetter<VertigoSeverityRecord> getIdGetter() {
        // The id is read straight from the entity's getter, the same value put writes back after
        // inserting.
        return VertigoSeverityRecord::getId;
    }

    @Override
    public CursorFactory<VertigoSeverityRecord> getCursorFactory() {
        return CURSOR_FACTORY;
    }
}
