package app.reader.sdk.core.cache.disk;

/**
 * Joins a memory store with its disk location.
 */
public class CacheBuilder {

    public static CacheStore build(CacheStore store, CacheLocation location) {
        store.location = location;
        if (location != null && !location.dir.exists()) {
            location.dir.mkdirs();
        }
        return store;
    }
}
