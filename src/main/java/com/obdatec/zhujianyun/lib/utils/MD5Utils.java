/*
 * Hashes text with MD5 and hex-encodes the digest one byte at a time.
 */
package com.obdatec.zhujianyun.lib.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 摘要
 */
public class MD5Utils {

    /**
     * UTF-8 文本的 MD5，32 位小写十六进制；null 按空串处理。
     */
    public static String encodeMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0 to 255, and %02x pads it, so each
                // byte gives two characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // MD5 is required on every Java platform, so this wraps a checked exception that is
            // not expected in practice.
            throw new IllegalStateException(e);
        }
    }
}
