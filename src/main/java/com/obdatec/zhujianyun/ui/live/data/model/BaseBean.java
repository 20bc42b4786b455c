/*
 * Serializable response base holding a numeric code and a message text.
 */
package com.obdatec.zhujianyun.ui.live.data.model;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public int code;
    public String message;

}
