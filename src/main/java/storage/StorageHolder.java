/*
 * Holds three storage backends. Only the default one is created on demand; the fallback and cache
 * stay null until assigned.
 */
package storage;

import backends.CacheStorage;
import backends.FallbackStorage;

import defaults.DefaultStorage;

public final class StorageHolder {
    public DefaultStorage defaultStorage;
    public FallbackStorage fallbackStorage;
    public CacheStorage cacheStorage;

    public StorageHolder() {
    }

    public final DefaultStorage getDefaultStorage() {
        // The first call creates it, and later calls return that same object.
        if (this.defaultStorage == null) {
            this.defaultStorage = new DefaultStorage();
        }
        return this.defaultStorage;
    }
}
