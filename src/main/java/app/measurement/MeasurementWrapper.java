/*
 * Wraps a single h_2 given at construction; its nested listener interface adds nothing to
 * BaseListener.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.h_2;

import app.analytics.BaseListener;

public final class MeasurementWrapper {

    public final h_2 measurement;

    public MeasurementWrapper(h_2 measurement) {
        this.measurement = measurement;
    }

    public interface MeasurementListener extends BaseListener {

    }
}
