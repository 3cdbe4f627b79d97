/*
 * A stateless factory, itself a shared INSTANCE, whose get() always returns the one
 * PlaylistFactory.INSTANCE rather than building anything.
 */
package playlist;

import playlist.PlaylistFactory;

import dagger.internal.Factory;

/**
 * Hands out the PlaylistFactory object.
 */
public final class PlaylistFactoryProvider implements Factory {
    public static final PlaylistFactoryProvider INSTANCE = new PlaylistFactoryProvider();

    @Override
    public Object get() {
        return PlaylistFactory.INSTANCE;
    }
}
