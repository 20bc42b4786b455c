/*
 * Banner management screen where tapping the add image opens a single-picture selector. A result
 * with request code 1 and RESULT_OK yields a local image path, from which the file name is taken.
 * requestFilePicUploadInfo then checks the network, the path and the presenter, and wraps the file
 * as a multipart form part named multipartFile. The path and name are kept in public fields
 * between the selector result and that call.
 */
package com.obdatec.zhujianyun.ui.commodity.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.luck.picture.lib.PictureSelector
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity
import com.obdatec.zhujianyun.lib.mvp.presenter.BannerManagerPresent
import com.obdatec.zhujianyun.lib.mvp.view.IBannerManagerView
import com.obdatec.zhujianyun.lib.utils.JniDataUtils
import com.obdatec.zhujianyun.lib.utils.select.PictureAndVideoSelectUtils
import com.obdatec.zhujianyun.lib.widgets.rclayout.RCImageView

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 轮播图管理
 */
class BannerManagerActivity : MVPBaseActivity<BannerManagerPresent>(), IBannerManagerView, View.OnClickListener {
    override fun failure(throwable: Throwable?) {

    }

    /**
     * Set only from a successful selector result; imgLocalPathName is the last path segment of it.
     */
    var imgLocalPath: String? = null
    var imgLocalPathName: String? = null
    override fun provideLayoutId(): Int {
        return R.layout.activity_banner_manager
    }

    override fun context(): Context {
        return this
    }

    override fun initParams() {

    }

    override fun initView() {
    }

    override fun initData() {

    }

    override fun initListener() {
        // The base listener setup runs first, and then the add-banner click is attached.
        super.initListener()
        findViewById<RCImageView>(R.id.iv_add_banner).setOnClickListener(this)
    }

    override fun providePresenter(): BannerManagerPresent {
        return BannerManagerPresent()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_add_banner -> {
                //选择图片
                PictureAndVideoSelectUtils.setPictureSingle(this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled; other results go only to the base class.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                val selectList = PictureSelector.obtainMultipleResult(data)
                imgLocalPath = PictureAndVideoSelectUtils.getImgURIResult(selectList)
                // For "/sdcard/DCIM/a.jpg" the last slash is at index 12, so substring(13) gives
                // "a.jpg"; a path with no slash gives -1 + 1 = 0, which is the whole string, and a
                // null path skips the call and leaves the name null.
                imgLocalPathName = imgLocalPath?.substring(imgLocalPath?.lastIndexOf("/")!! + 1)
                requestFilePicUploadInfo()
            }
        }
    }

    private fun requestFilePicUploadInfo() {
        // With no network, the method returns before touching the file.
        if (!JniDataUtils.isNetworkAvailable()) return
        // TextUtils.isEmpty covers both a null and an empty path.
        if (TextUtils.isEmpty(imgLocalPath)) {
            return
        }
        if (presenter == null) {
            return
        }
        val file = File(imgLocalPath)
        // toMediaTypeOrNull yields null for an unparsable type string; the body streams the file's
        // bytes when written.
        val imgRequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        // The form field name is "multipartFile" and the filename sent is the file's own name.
        MultipartBody.Part.createFormData("multipartFile", file.name, imgRequestBody)
    }

    private fun createChildView(url: String) {
    }
}
