/*
 * Holds app-wide settings and shared flags. Server addresses come from JVM system properties, with
 * built-in fallbacks. Most other fields are fixed codes and keys. A few mutable statics carry
 * upgrade and current-page state. The two web address fields are resolved once, when the class
 * loads. The three getters read their property on every call, so a property set later only changes
 * what the getters return.
 */
package com.obdatec.zhujianyun.lib.config;

import android.os.Environment;

/**
 * 全局常量. The server addresses are settings: each reads a system property and falls back to the
 * default given here.
 */
public class Constant {

    /**
     * H5 页面地址 (正式 / 测试), read once when this class loads.
     */
    public static final String RELEASE_WEB_URL = System.getProperty("zhujianyun.webUrl", "https://h5.service.example/");
    /**
     * Both web fields read the same property key. When that key is set, they hold the same value,
     * and only their fallbacks differ.
     */
    public static final String DEV_WEB_URL = System.getProperty("zhujianyun.webUrl", "https://h5-dev.service.example/");

    /**
     * 接口地址
     */
    public static String getBaseUrl() {
        // The property is read on each call, so a value set at runtime takes effect for later
        // callers.
        return System.getProperty("zhujianyun.baseUrl", "https://api.service.example/");
    }

    /**
     * 百度地图逆地理编码地址
     */
    public static String getMapUrl() {
        return System.getProperty("zhujianyun.mapUrl", "https://api.map.baidu.com/");
    }

    /**
     * 天气接口地址
     */
    public static String getWeatherUrl() {
        return System.getProperty("zhujianyun.weatherUrl", "https://v0.yiketianqi.com/");
    }

    /**
     * 商城账号的用户id
     */
    public static String getMallID() {
        // Returns SHORT_VIP_ID_1, not SHORT_VIP_ID.
        return SHORT_VIP_ID_1;
    }

    //小视频里的官方账号
    public static final String SHORT_VIP_ID = "10001";
    public static final String SHORT_VIP_ID_1 = "10002";
    public static final String SHORT_VIP_ID_2 = "10003";

    //来自商城
    public static final int FROM_MALL_SOURCE = 1;
    //商城购买 / 橱窗购买 (订单类型)
    public static final int BUY_FOR_MALL = 1;
    public static final int BUY_FOR_CASE = 2;

    //点赞 / 双击点赞
    public static final int SHORT_VIDEO_LIKE = 1;
    public static final int SHORT_VIDEO_DOUBLE_LIKE = 2;
    //已关注 / 未关注
    public static final int SHORT_VIDEO_FOLLOW = 1;
    public static final int SHORT_VIDEO_UN_FOLLOW = 0;
    //小视频列表来源: 发现 / 我喜欢的 / 用户作品
    public static final int SHORT_VIDEO_FIND = 1;
    public static final int SHORT_VIDEO_MY_LIKE = 2;
    public static final int SHORT_VIDEO_USER = 3;

    //banner 位置
    public static final String BANNER_10 = "10";
    public static final String BANNER_11 = "11";
    public static final String BANNER_12 = "12";
    public static final String BANNER_22 = "22";

    //页面跳转标识
    public static final String NOVEL_PAGE = "novel";
    public static final String CLOUD_DATA = "cloudData";
    public static final String CLOUD_INSTITUTE = "cloudInstitute";

    //商城首页的版块
    public static final int PAGE_FLAG_MALL = 1;
    public static final String PAGE_Header = "header";
    public static final String PAGE_Category = "category";
    public static final String PAGE_Promotion = "promotion";
    public static final String PAGE_RecommendProduct = "recommendProduct";

    //我的页面邀请码 flag
    public static final int my_fragment_flag_0 = 0;
    public static final int my_fragment_flag_1 = 1;

    //环信消息
    public static final String EM_NICK_NAME = "nickName";
    public static final String EM_NICK_ICON = "nickIcon";
    public static final String EM_JOIN = "join";
    public static final String EM_LEAVE = "leave";

    //版本升级
    public static String download_url = "";
    /**
     * Built from the external storage root when the class loads. The apk file is this directory
     * plus download_apk_name.
     */
    public static final String download_apk_path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/zhujianyun";
    public static final String download_apk_name = "zhujianyun.apk";
    //下载状态: -1 未下载, 0 开始, 1 下载中, 2 完成
    public static int download_status = -1;
    /**
     * These mutable statics live only in memory, so they return to the values shown here whenever
     * the process restarts.
     */
    public static boolean upgrade_status = false;

    //当前所在的页面
    public static String activity_name_tag = "";
}
