/*
 * Returns a new AppState from every get call, so each caller that asks this factory for one
 * receives its own instance instead of a shared one.
 */
package constants;

import app.state.AppState;

import dagger.internal.Factory;

/**
 * The AppState handed to the LockManager.
 */
public final class ConstantProvider implements Factory {
    public final int id;

    public ConstantProvider(int id) {
        this.id = id;
    }

    @Override
    public Object get() {
        return new AppState();
    }
}
