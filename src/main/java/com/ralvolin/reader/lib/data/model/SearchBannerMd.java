/*
 * Serializable holder of six public fields with no accessors; jumpType is 0 and the strings are
 * null until set.
 */
package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;

public class SearchBannerMd implements Serializable {
    public String novelCode;
    public String dataNum;
    public int jumpType;
    public String authorId;
    public String name;
    public String picW;
}
