/*
 * Exposes the app's push-receive permission name as a compile-time constant.
 */
package com.obdatec.zhujianyun;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.obdatec.zhujianyun.permission.MIPUSH_RECEIVE";
  }
}
