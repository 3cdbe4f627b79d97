/*
 * Runnable that performs one of five deferred jobs, chosen by the type code, each casting the
 * stored target to the type it needs. The jobs are a data-binding call, delivering a player
 * message on another thread, writing an app profile, dispatching process-level pause and stop
 * events, and a BoxStore call on the target read as a string. The second constructor always
 * selects message delivery.
 */
package app.ui;

import app.concurrent.InstallExecutor;
import app.player.ExoPlaybackException;
import app.player.ExoPlayerImplInternal;
import app.player.PlayerMessage;
import app.util.Log;

import android.content.Context;

import androidx.databinding.h_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.profileinstaller.ProfileInstaller;

import io.objectbox.BoxStore;

public final class BackgroundTask implements Runnable {
    public final int type;
    public final Object target;

    public BackgroundTask(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.type;
        final Object obj = this.target;
        switch (i) {
            case 0:
                ((h_2) obj).a();
                break;
            case 1:
                PlayerMessage playerMessage = (PlayerMessage) obj;
                try {
                    // Waits for any current holder of the message's lock before delivery.
                    synchronized (playerMessage) {
                    }
                    try {
                        playerMessage.target.handleMessage(playerMessage.type, playerMessage.payload);
                    } finally {
                        // Runs in finally, so the message is marked processed with true even when
                        // handleMessage throws.
                        playerMessage.markAsProcessed(true);
                    }
                    break;
                } catch (ExoPlaybackException e) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    // run cannot declare checked exceptions, so the logged ExoPlaybackException is
                    // rethrown wrapped in a RuntimeException.
                    throw new RuntimeException(e);
                }
            case 2:
                ProfileInstaller.writeProfile((Context) obj, new InstallExecutor(), ProfileInstaller.a, false);
                break;
            case 3:
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) obj;
                LifecycleRegistry lifecycleRegistry = processLifecycleOwner.k;
                // Pause is dispatched only when g is zero; stop then needs f to be zero and h to
                // be true, whether h was set just now or by an earlier run.
                if (processLifecycleOwner.g == 0) {
                    processLifecycleOwner.h = true;
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (processLifecycleOwner.f == 0 && processLifecycleOwner.h) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    processLifecycleOwner.i = true;
                }
                break;
            default:
                BoxStore.x((String) obj, true);
                BoxStore.x = null;
        }
    }

    /**
     * Fixes the type at 1, the message-delivery case, and stores only the message as the target.
     */
    public BackgroundTask(ExoPlayerImplInternal exoPlayerImplInternal, PlayerMessage playerMessage) {
        this.type = 1;
        this.target = playerMessage;
    }
}
