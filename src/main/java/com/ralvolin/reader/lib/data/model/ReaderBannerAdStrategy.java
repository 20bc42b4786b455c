package com.ralvolin.reader.lib.data.model;

import java.io.Serializable;

/**
 * The banner strategy that applies to the current page.
 */
public class ReaderBannerAdStrategy implements Serializable {
    public int strategyType;
    public int startNum;
    public int endNum;
    public int duration;
}
