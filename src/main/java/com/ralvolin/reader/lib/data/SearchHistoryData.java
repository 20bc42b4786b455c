package com.ralvolin.reader.lib.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The search words typed so far, newest first, kept in AppPrefs.
 */
public class SearchHistoryData implements Serializable {
    public ArrayList<String> data;
}
