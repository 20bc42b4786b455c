/*
 * Empty class with no members, fields or behavior.
 */
package com.obdatec.zhujianyun;

public class DataBindingInfo {
}
