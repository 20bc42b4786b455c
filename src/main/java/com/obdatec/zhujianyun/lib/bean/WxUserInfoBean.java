/*
 * Declares no fields or methods; it only marks itself Serializable.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class WxUserInfoBean implements Serializable {
}
