/*
 * Measures a file, or a whole directory tree by summing file lengths recursively. It then converts
 * the byte total into the requested unit and rounds it to two decimals.
 */
package com.obdatec.zhujianyun.lib.utils;

import java.io.File;

/**
 * 文件大小
 */
public class FileSizeUtils {
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * 文件或整个目录的大小，按 sizeType（1 B、2 KB、3 MB、4 GB）换算并保留两位小数。
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long size = getSize(new File(filePath));
        double value;
        switch (sizeType) {
            case SIZETYPE_KB:
                value = size / 1024d;
                break;
            case SIZETYPE_MB:
                value = size / 1048576d;
                break;
            case SIZETYPE_GB:
                value = size / 1073741824d;
                break;
            // Any sizeType other than 2, 3 or 4 returns plain bytes.
            default:
                value = size;
                break;
        }
        // For example, 1536000 bytes in MB is 1.46484375; times 100 that rounds to 146, which
        // gives 1.46.
        return Math.round(value * 100) / 100d;
    }

    private static long getSize(File file) {
        // A path that does not exist counts as 0 bytes.
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null for an unreadable directory or an I/O error, and such a directory
        // then adds nothing.
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }
}
