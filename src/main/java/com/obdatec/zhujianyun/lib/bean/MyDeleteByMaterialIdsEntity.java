/*
 * Empty Serializable type with no fields or methods of its own.
 */
package com.obdatec.zhujianyun.lib.bean;

import java.io.Serializable;

public class MyDeleteByMaterialIdsEntity implements Serializable {

}
