/*
 * Unrelated static helpers for timeline setup, index arithmetic and string building, plus an
 * implementation of the J1.j_2.b_2 callback.
 */
package util;

import J1.o_2;

import T0.W_2;
import T0.f0_2;

import com.google.android.gms.internal.measurement.j1_2;

public final class TimelineHelpers implements J1.j_2.b_2 {
    public static void prepareTimeline(W_2.a_2 entry, f0_2 timeline, int i) {
        // Acts only when o() returns 1; otherwise the timeline is left untouched.
        if (timeline.o() == 1) {
            timeline.m(0, new f0_2.c_2(), 0L);
        }
    }

    public static int computeIndex(int value, int multiplier, int offset) {
        return j1_2.V(value) * multiplier + offset;
    }

    /**
     * Example: ("item", 3, "s") gives "item3s".
     */
    public static String concatenate(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }

    /**
     * The caller's builder is changed too: a builder holding "a", given 7 and "b", ends up holding
     * "a7b", which is also returned.
     */
    public static String appendAndGet(StringBuilder stringBuilder, int number, String suffix) {
        stringBuilder.append(number);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    @Override
    public void a(Object object, o_2 flags) {
        U0.d_2 listener = (U0.d_2) object;
        U0.d_2.b_2 eventFlags = (U0.d_2.b_2) flags;
    }
}
