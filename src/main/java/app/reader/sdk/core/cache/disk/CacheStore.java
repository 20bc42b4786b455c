package app.reader.sdk.core.cache.disk;

import android.util.LruCache;

/**
 * Memory level of the object cache: the most recently used entries, plus the disk location that
 * keeps every entry across runs once the builder set one.
 */
public class CacheStore {

    public final LruCache<String, Object> memory;
    public CacheLocation location;

    public CacheStore(int maxEntries) {
        memory = new LruCache<>(maxEntries);
    }

    public static CacheStore create() {
        return new CacheStore(64);
    }
}
