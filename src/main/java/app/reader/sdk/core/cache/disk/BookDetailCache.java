/*
 * Keeps objects by key in two levels. put stores a value in the installed store's LRU memory. When
 * a location is set and the value is Serializable, put also writes the value by Java serialization
 * to the key's file. get tries memory first, then reads that file back. Each call reads store once
 * into a local, so a call keeps one store even if install runs meanwhile.
 */
package app.reader.sdk.core.cache.disk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Process-wide object cache (book details, home lists, label lists) by key: memory first, then
 * the disk copy written by put. install must run before use; until then nothing is kept.
 */
public class BookDetailCache {

    public static volatile CacheStore store;

    public static void install(CacheStore cacheStore) {
        store = cacheStore;
    }

    public static void put(String key, Object value) {
        CacheStore s = store;
        if (s == null || key == null || value == null) {
            return;
        }
        s.memory.put(key, value);
        // Values that are not Serializable live only in memory and are gone once evicted.
        if (s.location != null && value instanceof Serializable) {
            File file = s.location.fileOf(key);
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
                out.writeObject(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static Object get(String key) {
        CacheStore s = store;
        if (s == null || key == null) {
            return null;
        }
        Object value = s.memory.get(key);
        if (value == null && s.location != null) {
            File file = s.location.fileOf(key);
            if (file.exists()) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    value = in.readObject();
                    // Refill memory so the next get for this key skips the disk.
                    s.memory.put(key, value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }
}
