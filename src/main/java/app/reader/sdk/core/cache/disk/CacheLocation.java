package app.reader.sdk.core.cache.disk;

import java.io.File;

/**
 * The folder the object cache writes its entries to, one file per key.
 */
public class CacheLocation {

    public final File dir;

    public CacheLocation(File dir) {
        this.dir = dir;
    }

    public static CacheLocation of(File root) {
        return new CacheLocation(new File(root, "object_cache"));
    }

    public File fileOf(String key) {
        StringBuilder name = new StringBuilder();
        for (byte b : key.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            name.append(String.format("%02x", b));
        }
        return new File(dir, name.toString());
    }
}
