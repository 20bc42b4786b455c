/*
 * Response bean with no fields or methods beyond those of BaseBean.
 */
package com.obdatec.zhujianyun.lib.bean;

import com.obdatec.zhujianyun.lib.base.BaseBean;

import java.io.Serializable;

public class CloudToBroadcastDianZanNumberEntity extends BaseBean implements Serializable {

}
