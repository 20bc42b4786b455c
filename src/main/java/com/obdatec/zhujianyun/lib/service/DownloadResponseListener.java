/*
 * Adds start and progress callbacks to the basic success/error response listener, so download
 * progress can be reported.
 */
package com.obdatec.zhujianyun.lib.service;

import com.obdatec.zhujianyun.lib.manager.wxmanager.SimpleHttpResponseListener;

public interface DownloadResponseListener extends SimpleHttpResponseListener {
    /**
     * 下载开始
     */
    void onStart();
    /**
     * 下载进度
     */

    void onProgress(int total, int current);
}
