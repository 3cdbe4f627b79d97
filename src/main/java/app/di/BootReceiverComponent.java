package app.di;

import de.ji.schwabe.tebonin.util.broadcastreceiver.BootReceiver;

/**
 * Declares no members; only fixes the type parameter to BootReceiver.
 */
public abstract class BootReceiverComponent extends K3.a_2.a_3<BootReceiver> {
}
