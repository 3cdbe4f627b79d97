/*
 * Forwards measurement events to the holder's logger. It drops events that have no origin, come
 * from the "crash" origin, or are named in the shared excluded set. Each kept event is repackaged
 * as name, timestamp and params and logged with code 3.
 */
package analytics;

import android.os.Bundle;

import app.measurement.MeasurementWrapper;

import java.util.HashSet;

public final class AppEventForwarder implements MeasurementWrapper.MeasurementListener {
    public final ForwarderHolder config;

    public AppEventForwarder(ForwarderHolder forwarderHolder) {
        this.config = forwarderHolder;
    }

    @Override
    public final void onEvent(long timestampMillis, Bundle params, String origin, String name) {
        // The null check comes first so equals is never called on a null origin.
        if (origin == null || origin.equals("crash")) {
            return;
        }
        HashSet excluded = EventFilters.excludedEvents;
        if (excluded.contains(name)) {
            return;
        }
        Bundle payload = new Bundle();
        payload.putString("name", name);
        payload.putLong("timestampInMillis", timestampMillis);
        payload.putBundle("params", params);
        this.config.eventLogger.log(3, payload);
    }
}
