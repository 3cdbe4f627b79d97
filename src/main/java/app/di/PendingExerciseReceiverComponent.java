package app.di;

import de.ji.schwabe.tebonin.util.broadcastreceiver.PendingExerciseBroadcastReceiver;

/**
 * Declares no members; only fixes the type parameter to PendingExerciseBroadcastReceiver.
 */
public abstract class PendingExerciseReceiverComponent extends K3.a_2.a_3<PendingExerciseBroadcastReceiver> {

}
