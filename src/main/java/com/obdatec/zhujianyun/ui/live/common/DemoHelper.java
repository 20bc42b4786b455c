/*
 * Static helpers for live rooms. One stores the anchor's current room code in shared preferences,
 * one returns the same default avatar for every user, and one maps a room's deletion flag to
 * whether it is live.
 */
package com.obdatec.zhujianyun.ui.live.common;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.App.BaseApplication;
import com.obdatec.zhujianyun.lib.utils.SharedPreferencesUtils;

/**
 * 直播间的小工具
 */
public class DemoHelper {

    private static final String KEY_LIVING_ID = "shared_living_id";

    /**
     * 记下主播当前开播的直播间编号。
     */
    public static void saveLivingId(String roomCode) {
        SharedPreferencesUtils.putString(BaseApplication.getContext(), KEY_LIVING_ID, roomCode);
    }

    /**
     * 用户的默认头像资源；没有单独的头像时都用默认头像。
     */
    public static int getAvatarResource(String username) {
        return R.mipmap.touxiang0;
    }

    /**
     * 直播间的删除标记为 0（未删除）时直播仍在进行。
     */
    public static boolean isLiving(int isDel) {
        // For example, isDel 0 gives true and 1 gives false.
        return isDel == 0;
    }
}
