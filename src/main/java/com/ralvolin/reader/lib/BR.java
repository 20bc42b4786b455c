/*
 * Holds fixed int ids for named binding variables, from 0 for _all up to 6 for bookDetail, each
 * one distinct.
 */
package com.ralvolin.reader.lib;

public class BR {
    public static final int _all = 0;
    public static final int bookDetail = 6;
    public static final int bookShelf = 1;
    public static final int followMd = 5;
    public static final int homeListItem = 4;
    public static final int item = 3;
    public static final int searchResult = 2;
}
