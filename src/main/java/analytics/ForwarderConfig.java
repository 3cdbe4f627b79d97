/*
 * Settings that FilteredEventForwarder reads on each event; both fields start null.
 */
package analytics;

import logging.EventLogger;

import java.util.HashSet;

public final class ForwarderConfig {
    public HashSet allowedEvents;
    public EventLogger eventLogger;

    public ForwarderConfig() {
    }
}
