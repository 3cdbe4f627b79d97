/*
 * A stateless singleton factory whose get() returns a new SessionState on every call, so no state
 * is shared between calls.
 */
package agbandprivacy;

import legal.SessionState;

import dagger.internal.Factory;

/**
 * Builds the terms-and-privacy menu screen's view model.
 */
public final class AgbAndPrivacyProvider implements Factory {
    public static final AgbAndPrivacyProvider INSTANCE = new AgbAndPrivacyProvider();

    @Override
    public Object get() {
        return new SessionState();
    }
}
