/*
 * Adds no members of its own; all of its state and behavior come from BaseBean.
 */
package com.obdatec.zhujianyun.lib.bean;

import com.obdatec.zhujianyun.lib.base.BaseBean;

import java.io.Serializable;

public class ConsultItemPageEntity extends BaseBean implements Serializable {
}
