/*
 * Empty serializable type with no fields or methods.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {
}
