/*
 * Validates login input with anchored regular expressions, rejecting null and empty strings before
 * matching.
 */
package com.obdatec.zhujianyun.lib.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class CheckUtils {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位数字。
     */
    public static boolean isMobile(String mobile) {
        // For example, 13812345678 passes, while 12812345678 fails on its second digit.
        return !TextUtils.isEmpty(mobile) && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    /**
     * 密码：6 到 16 位字母或数字。
     */
    public static boolean isPassword(String password) {
        return !TextUtils.isEmpty(password) && Pattern.matches("^[A-Za-z0-9]{6,16}$", password);
    }
}
