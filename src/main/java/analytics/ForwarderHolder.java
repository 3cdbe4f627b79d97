/*
 * Holds the logger that AppEventForwarder writes to; it starts null.
 */
package analytics;

import logging.EventLogger;

public final class ForwarderHolder {
    public EventLogger eventLogger;

    public ForwarderHolder() {
    }
}
