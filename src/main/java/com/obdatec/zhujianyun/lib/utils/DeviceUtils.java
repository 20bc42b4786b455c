/*
 * Returns the installed version code as text, read through the application context, so it is "0"
 * when the package info cannot be read.
 */
package com.obdatec.zhujianyun.lib.utils;

import com.obdatec.zhujianyun.lib.App.BaseApplication;

/**
 * 设备信息
 */
public class DeviceUtils {

    /**
     * 当前安装包的 versionCode 文本，与 MobileInfoUtils.getVersionCode 取同一个数。
     */
    public static String getVersionCode() {
        return String.valueOf(MobileInfoUtils.getVersionCode(BaseApplication.getContext()));
    }
}
