/*
 * Three states a load can report: success, error, or still loading.
 */
package com.obdatec.zhujianyun.ui.live.enums;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
