package com.ralvolin.reader.lib.util;

import java.security.MessageDigest;

/**
 * Request signing of the reader API (the original lives in a native library the tree does not
 * hold): a() is the lower-case hex MD5 of its input, b() gives the timestamp part that is joined
 * to the encoded parameters before signing.
 */
public class ReaderSo {

    public static String a(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String b(String ts) {
        return ts == null ? "" : ts;
    }
}
