package com.obdatec.zhujianyun.lib.manager.wxmanager;

public interface SimpleHttpResponseListener {
    /**
     *
     * @param json 服务器返回的json数据
     */
    void onSuccess(String json);

    /**
     * 请求失败回调
     *
     * @param message 失败信息
     */
    void onError(String message);
}
