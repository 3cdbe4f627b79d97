package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.util.broadcastreceiver.PendingExerciseBroadcastReceiver;

/**
 * Abstract AndroidInjector.Builder for the PendingExerciseBroadcastReceiver broadcast receiver,
 * with an empty body.
 */
public abstract class PendingExerciseReceiverComponent extends AndroidInjector.Builder<PendingExerciseBroadcastReceiver> {

}
