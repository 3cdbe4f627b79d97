/*
 * Keeps a two-way mapping between transport Priority values and small integer codes, built once
 * when the class loads. The EnumMap is filled first and the SparseArray is derived from it, so
 * both hold the same three pairs and the two lookups invert each other.
 */
package app.priority;

import com.google.android.datatransport.Priority;

import android.util.SparseArray;

import java.util.EnumMap;

public final class PriorityMapping {
    public static final SparseArray<Priority> valueToPriority = new SparseArray<>();
    public static final EnumMap<Priority, Integer> priorityToValue;

    static {
        EnumMap<Priority, Integer> enumMap = new EnumMap<>(Priority.class);
        priorityToValue = enumMap;
        enumMap.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);
        for (Priority priority : priorityToValue.keySet()) {
            // Each key of the EnumMap becomes a SparseArray key with the Priority as its value,
            // giving the reverse lookup.
            valueToPriority.append(priorityToValue.get(priority).intValue(), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer num = priorityToValue.get(priority);
        if (num != null) {
            return num.intValue();
        }
        // Reached only for a Priority constant that was not put in the map above.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    public static Priority fromValue(int i) {
        Priority priority = valueToPriority.get(i);
        if (priority != null) {
            return priority;
        }
        // Only 0, 1 and 2 are mapped, so fromValue(3) or fromValue(-1) throws here.
        throw new IllegalArgumentException("Unknown Priority for value " + i);
    }
}
