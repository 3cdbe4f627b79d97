/*
 * Forwards only allow-listed measurement events, renaming each one through EventNameMapper and
 * logging the result under "events" with code 2. Origin, timestamp and params are not forwarded.
 */
package analytics;

import android.os.Bundle;

import app.analytics.AnalyticsKeys;
import app.analytics.EventNameMapper;

import app.measurement.MeasurementWrapper;

import java.util.HashSet;

public final class FilteredEventForwarder implements MeasurementWrapper.MeasurementListener {
    public final ForwarderConfig config;

    public FilteredEventForwarder(ForwarderConfig config) {
        this.config = config;
    }

    @Override
    public final void onEvent(long timestampMillis, Bundle params, String origin, String name) {
        ForwarderConfig forwarderConfig = this.config;
        // allowedEvents must be set before the first event, or this call throws
        // NullPointerException.
        if (forwarderConfig.allowedEvents.contains(name)) {
            Bundle payload = new Bundle();
            HashSet excluded = EventFilters.excludedEvents;
            String translate = EventNameMapper.translate(name, AnalyticsKeys.KEY_SOURCE, AnalyticsKeys.KEY_TARGET);
            // When no mapping exists, the original name is logged unchanged.
            if (translate == null) {
                translate = name;
            }
            payload.putString("events", translate);
            forwarderConfig.eventLogger.log(2, payload);
        }
    }
}
