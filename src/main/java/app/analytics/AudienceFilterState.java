/*
 * Holds one audience's filter results for an app while events are evaluated, and turns them into
 * the proto message that stores them. State starts either empty (fromScratch true) or from earlier
 * results (fromScratch false). updateWith then merges each EventFilterData into the bit sets and
 * timestamp maps, and toProto reads them to build a Z_2 for a given audience id. Both methods work
 * on the same mutable collections, and toProto also sorts each stored timestamp list in place.
 */
package app.analytics;

import collection.CompactMap;
import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.Z_2;
import com.google.android.gms.internal.measurement.a0_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.y1_2;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

public final class AudienceFilterState {
    public final MeasurementContext context;
    public final String appId;
    /**
     * True only for state built by the two-argument constructor, and written into the message by
     * toProto.
     */
    public final boolean fromScratch;
    public final BitSet enabledFlags;
    public final BitSet seenFlags;
    /**
     * Per filter id, the largest latestTimestamp seen so far, after division by 1000.
     */
    public final CompactMap<Integer, Long> latestTimestamps;
    /**
     * Per filter id, the timestamps seen, each divided by 1000. A list can hold repeats when the
     * dedupe flag is off.
     */
    public final CompactMap<Integer, List<Long>> timestampLists;
    /**
     * An earlier result that toProto copies into the message when it is non-null. The two-argument
     * constructor leaves it null.
     */
    public h0_2 lastResult;

    /**
     * Restores state from earlier results. The bit sets and the latest-timestamp map are stored as
     * given rather than copied, so later updates change the caller's objects as well.
     */
    public AudienceFilterState(
            MeasurementContext context,
            String appId,
            h0_2 lastResult,
            BitSet enabledFlags,
            BitSet seenFlags,
            CompactMap<Integer, Long> latestTimestamps,
            CompactMap<Integer, Long> timestamps) {
        this.context = context;
        this.appId = appId;
        this.enabledFlags = enabledFlags;
        this.seenFlags = seenFlags;
        this.latestTimestamps = latestTimestamps;
        this.timestampLists = new CompactMap<>();
        // Each stored timestamp becomes a one-element list so that updateWith can append to it.
        // For example, key 4 with value 1700 becomes 4 -> [1700].
        for (Integer index : timestamps.keySet()) {
            List<Long> list = new ArrayList<>();
            Long ts = timestamps.getOrDefault(index, null);
            list.add(ts);
            this.timestampLists.put(index, list);
        }
        this.fromScratch = false;
        this.lastResult = lastResult;
    }

    public AudienceFilterState(MeasurementContext context, String appId) {
        this.context = context;
        this.appId = appId;
        this.fromScratch = true;
        enabledFlags = new BitSet();
        seenFlags = new BitSet();
        latestTimestamps = new CompactMap<>();
        timestampLists = new CompactMap<>();
    }

    /**
     * Builds the audience message for audienceId with fromScratch, lastResult when present, and a
     * result message holding both flag sets, the latest timestamps and the timestamp lists. Every
     * setter on each builder is preceded by the h check and m call, so any new setter needs the
     * same guard.
     */
    public final Z_2 toProto(int audienceId) {
        y1_2.a_2 audience = Z_2.D();
        if (audience.h) {
            audience.m();
            audience.h = false;
        }
        Z_2.s((Z_2) audience.g, audienceId);
        if (audience.h) {
            audience.m();
            audience.h = false;
        }
        Z_2.u((Z_2) audience.g, fromScratch);
        if (lastResult != null) {
            if (audience.h) {
                audience.m();
                audience.h = false;
            }
            Z_2.x((Z_2) audience.g, lastResult);
        }

        y1_2.a_2 result =
                h0_2.K();
        ArrayList<Long> ids = MeasurementUtils.bitSetToList(this.enabledFlags);
        if (result.h) {
            result.m();
            result.h = false;
        }
        h0_2.A((h0_2) result.g, ids);
        ids = MeasurementUtils.bitSetToList(this.seenFlags);
        if (result.h) {
            result.m();
            result.h = false;
        }
        h0_2.v((h0_2) result.g, ids);
        List<a0_2> latestList;
        // A null map, which can only come from the restoring constructor, leaves the latest list
        // null.
        if (latestTimestamps == null) {
            latestList = null;
        } else {
            latestList = new ArrayList<>(latestTimestamps.count);
            for (Integer id : latestTimestamps.keySet()) {
                int keyInt = id.intValue();
                y1_2.a_2 builder = a0_2.y();
                if (builder.h) {
                    builder.m();
                    builder.h = false;
                }
                a0_2.s((a0_2) builder.g, keyInt);
                long tt = latestTimestamps.getOrDefault(id, null);
                if (builder.h) {
                    builder.m();
                    builder.h = false;
                }
                a0_2.t((a0_2) builder.g, tt);
                latestList.add((a0_2) builder.p());
            }
        }
        if (result.h) {
            result.m();
            result.h = false;
        }
        h0_2.D((h0_2) result.g, latestList);
        if (this.timestampLists == null) {
            if (result.h) {
                result.m();
                result.h = false;
            }
            //noinspection unchecked
            h0_2.F((h0_2) result.g, Collections.EMPTY_LIST);
        } else {
            List<i0_2> list =
                    new ArrayList<>(this.timestampLists.count);
            for (Integer id : this.timestampLists.keySet()) {
                y1_2.a_2 builder = i0_2.z();
                if (builder.h) {
                    builder.m();
                    builder.h = false;
                }
                i0_2.t((i0_2) builder.g, id.intValue());
                List<Long> timestamps = this.timestampLists.getOrDefault(id, null);
                if (timestamps != null) {
                    // Sorting happens on the stored list itself, so this object keeps the new
                    // order: a stored [5, 2, 9] is written and kept as [2, 5, 9].
                    Collections.sort(timestamps);
                    if (builder.h) {
                        builder.m();
                        builder.h = false;
                    }
                    i0_2.u((i0_2) builder.g, timestamps);
                }
                // A filter with a null list still gets an entry, carrying only its id.
                list.add((i0_2) builder.p());
            }
            if (result.h) {
                result.m();
                result.h = false;
            }
            h0_2.F((h0_2) result.g, list);
        }
        if (audience.h) {
            audience.m();
            audience.h = false;
        }
        Z_2.t((Z_2) audience.g, (h0_2) result.p());
        return (Z_2) audience.p();
    }

    /**
     * Merges one filter's outcome. Each non-null field updates only the state for that filter id,
     * and null fields leave that state unchanged.
     */
    public final void updateWith(EventFilterData filterData) {
        int filterId = filterData.getFilterId();
        if (filterData.seen != null) {
            seenFlags.set(filterId, filterData.seen.booleanValue());
        }
        if (filterData.enabled != null) {
            enabledFlags.set(filterId, filterData.enabled.booleanValue());
        }
        if (filterData.latestTimestamp != null) {
            Integer id = filterId;
            Long prevVal = latestTimestamps.getOrDefault(id, null);
            // Integer division truncates, so 5_000_999 becomes 5000. The value is stored only if
            // none exists yet or it is larger; with 6000 already stored, 5000 is ignored.
            long tsMs = filterData.latestTimestamp.longValue() / 1000;
            if (prevVal == null || tsMs > prevVal) {
                latestTimestamps.put(id, tsMs);
            }
        }
        if (filterData.timestamp != null) {
            Integer id = filterId;
            List<Long> timestamps = this.timestampLists.getOrDefault(id, null);
            if (timestamps == null) {
                timestamps = new ArrayList<Long>();
                this.timestampLists.put(id, timestamps);
            }
            // Clearing happens before the add below, so a clearing update leaves the list holding
            // only the new timestamp.
            if (filterData.clearsTimestamps()) {
                timestamps.clear();
            }
            F3_2.b();
            if (((MeasurementRuntime) this.context.runtime)
                    .config
                    .isEnabled(appId, ConfigFlags.filterTimestampDedupe)
                    && filterData.clearsTimestampsWhenFlagged()) {
                timestamps.clear();
            }
            F3_2.b();
            // With the dedupe flag on, a timestamp already present after division is skipped. For
            // example, with [3] stored, 3500 becomes 3 and nothing is added; with the flag off,
            // the list becomes [3, 3].
            if (((MeasurementRuntime) this.context.runtime)
                    .config
                    .isEnabled(appId, ConfigFlags.filterTimestampDedupe)) {
                long ts = filterData.timestamp.longValue() / 1000;
                if (!timestamps.contains(ts)) {
                    timestamps.add(ts);
                }
            } else {
                long ts = filterData.timestamp.longValue() / 1000;
                timestamps.add(ts);
            }
        }
    }

    /**
     * Always throws a NullPointerException, so no instance can be created through this
     * constructor.
     */
    public AudienceFilterState() {
        throw null;
    }
}
