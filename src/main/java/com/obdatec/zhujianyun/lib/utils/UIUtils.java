/*
 * Converts dp to pixels using the app's display density, rounding half up. For example, 10 dp at
 * density 2.75 gives 28.
 */
package com.obdatec.zhujianyun.lib.utils;

import com.obdatec.zhujianyun.lib.App.BaseApplication;

/**
 * 尺寸换算
 */
public class UIUtils {

    public static int dp2px(float dp) {
        float density = BaseApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
