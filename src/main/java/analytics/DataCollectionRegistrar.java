/*
 * Component factory that returns one process-wide DataCollectionState, building it on the first
 * call from the container's app options, context and analytics listener. Later calls return the
 * stored instance without reading the options again, so the settings of any other container are
 * ignored once the instance exists.
 */
package analytics;

import datacollection.DataCollectionState;
import datacollection.Level;
import datacollection.Source;

import components.ComponentContainer;
import components.ComponentRegistrar;

import events.AnalyticsListener;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.h_2;

import options.AppOptions;
import options.Buffer2;

public final class DataCollectionRegistrar implements ComponentRegistrar {
    public static final DataCollectionRegistrar INSTANCE = new DataCollectionRegistrar();

    @Override
    public final Object create(ComponentContainer componentContainer) {
        AppOptions appOptions = componentContainer.get(AppOptions.class);
        Context context = componentContainer.get(Context.class);
        AnalyticsListener analyticsListener = componentContainer.get(AnalyticsListener.class);
        Buffer2.checkNotNull(appOptions);
        Buffer2.checkNotNull(context);
        Buffer2.checkNotNull(analyticsListener);
        Context applicationContext = context.getApplicationContext();
        Buffer2.checkNotNull(applicationContext);
        // Checked twice, the second time under the class lock, so concurrent first calls build
        // only one instance.
        if (DataCollectionState.instance == null) {
            synchronized (DataCollectionState.class) {
                if (DataCollectionState.instance == null) {
                    Bundle bundle = new Bundle(1);
                    appOptions.init();
                    // Only the app named "[DEFAULT]" registers the INIT/APP level and passes its
                    // data collection default; any other name passes an empty bundle.
                    if ("[DEFAULT]".equals(appOptions.name)) {
                        analyticsListener.register(Level.INIT, Source.APP);
                        appOptions.init();
                        bundle.putBoolean("dataCollectionDefaultEnabled", appOptions.dataCollectionProvider.get().enabled.get());
                    }
                    h_2 client = h_2.a(context, bundle);
                    DataCollectionState.instance = new DataCollectionState(client.b);
                }
            }
        }
        // After the first call this returns the same object every time.
        return DataCollectionState.instance;
    }
}
