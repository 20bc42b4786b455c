/*
 * Adds nothing of its own; all of its state and behaviour come from BaseBean.
 */
package com.obdatec.zhujianyun.lib.bean;

import com.obdatec.zhujianyun.lib.base.BaseBean;

import java.io.Serializable;

public class SelectByVideoIdEntity extends BaseBean implements Serializable {
}
