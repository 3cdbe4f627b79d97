package de.ji.schwabe.tebonin.model;

import exercise.TimeSlot;

import de.ji.schwabe.tebonin.model.exercise.TimeSlotConverter;

import l5.f_2;

public final class ReminderTimeInfo implements l5.c_2<ReminderTime> {

    public static final f_2<ReminderTime>[] __ALL_PROPERTIES;

    public static final ReminderTimeIdGetter ID_GETTER;

    public static final ReminderTimeCursor.Factory CURSOR_FACTORY;

    public static final ReminderTimeInfo INSTANCE;

    static {
        // INSTANCE must exist before the properties, which are all built with it.
        INSTANCE = new ReminderTimeInfo();
        f_2<ReminderTime> id = new f_2<>(INSTANCE);
        // Ids 2 and 3 must match __ID_time and __ID_timeSlot in ReminderTimeCursor. time has no
        // converter, so the cursor stores its milliseconds.
        f_2<ReminderTime> time = new f_2<>(INSTANCE, 2, "time");
        f_2<ReminderTime> timeSlot = new f_2<>(INSTANCE, 3, "timeSlot", "timeSlot", TimeSlotConverter.class, TimeSlot.class);

        // p returns this exact array, in property id order.
        __ALL_PROPERTIES = new f_2[]{
            id,
                time,
                timeSlot
        };
        ID_GETTER = new ReminderTimeIdGetter();
        CURSOR_FACTORY = new ReminderTimeCursor.Factory();
    }

    @Override
    public final f_2<ReminderTime>[] p() {
        return __ALL_PROPERTIES;
    }

    @Override
    public final Class<ReminderTime> q() {
        return ReminderTime.class;
    }

    @Override
    public final String r() {
        return "ReminderTime";
    }

    @Override
    public final n5.a_2<ReminderTime> s() {
        return CURSOR_FACTORY;
    }


    public static final class ReminderTimeIdGetter {
    }
}
