/*
 * Holds integer IDs for data-binding variables; _all is 0 and every other name has a distinct ID.
 */
package com.obdatec.zhujianyun;

public class BR {
  public static final int _all = 0;

  public static final int bookDetail = 6;

  public static final int bookShelf = 1;

  public static final int followMd = 5;

  public static final int homeListItem = 4;

  public static final int item = 3;

  public static final int searchResult = 2;
}
