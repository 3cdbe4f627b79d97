/*
 * Static ObjectBox metadata for ReminderTime. The static block builds the singleton INSTANCE,
 * three properties (id, time, timeSlot), the id getter and the cursor factory, and the EntityInfo
 * getters return them. Property ids 2 and 3 match ReminderTimeCursor's __ID_time and
 * __ID_timeSlot, which put uses when writing values.
 */
package de.ji.schwabe.tebonin.model;

import exercise.TimeSlot;

import de.ji.schwabe.tebonin.model.exercise.TimeSlotConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ReminderTimeInfo implements EntityInfo<ReminderTime> {

    public static final Property<ReminderTime>[] __ALL_PROPERTIES;

    public static final ReminderTimeIdGetter ID_GETTER;

    public static final ReminderTimeCursor.Factory CURSOR_FACTORY;

    public static final ReminderTimeInfo INSTANCE;

    static {
        // Built before the properties because each Property takes INSTANCE as its owner.
        INSTANCE = new ReminderTimeInfo();
        Property<ReminderTime> id = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
        // A plain Date property with no converter, at index 1 of __ALL_PROPERTIES with id 2.
        Property<ReminderTime> time = new Property<>(INSTANCE, 1, 2, java.util.Date.class, "time");
        // Kept as an int and converted to and from TimeSlot by TimeSlotConverter, the same
        // converter the cursor uses when writing.
        Property<ReminderTime> timeSlot = new Property<>(INSTANCE, 2, 3, int.class, "timeSlot", false, "timeSlot", TimeSlotConverter.class, TimeSlot.class);

        __ALL_PROPERTIES = new Property[]{
            id,
                time,
                timeSlot
        };
        ID_GETTER = new ReminderTimeIdGetter();
        CURSOR_FACTORY = new ReminderTimeCursor.Factory();
    }

    @Override
    public String getDbName() {
        return "ReminderTime";
    }

    @Override
    public int getEntityId() {
        return 12;
    }

    @Override
    public Property<ReminderTime> getIdProperty() {
        // Index 0 holds the id property, so it must stay first in __ALL_PROPERTIES.
        return __ALL_PROPERTIES[0];
    }

    @Override
    public IdGetter<ReminderTime> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public final Property<ReminderTime>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<ReminderTime> getEntityClass() {
        return ReminderTime.class;
    }

    @Override
    public final String getEntityName() {
        return "ReminderTime";
    }

    @Override
    public final CursorFactory<ReminderTime> getCursorFactory() {
        return CURSOR_FACTORY;
    }


    public static final class ReminderTimeIdGetter implements IdGetter<ReminderTime> {
        @Override
        public final long getId(ReminderTime entity) {
            return entity.getId();
        }
    }
}
