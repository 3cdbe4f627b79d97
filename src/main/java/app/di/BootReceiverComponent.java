package app.di;

import dagger.android.AndroidInjector;

import de.ji.schwabe.tebonin.util.broadcastreceiver.BootReceiver;

/**
 * AndroidInjector.Builder for the BootReceiver broadcast receiver, with no own members.
 */
public abstract class BootReceiverComponent extends AndroidInjector.Builder<BootReceiver> {
}
