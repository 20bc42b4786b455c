/*
 * Declares a serializable type with no fields or methods, so an instance carries no data.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class MyBillEntity implements Serializable {
}
