/*
 * Routes a link string to a screen. Any link containing "http" opens the in-app web page.
 * Otherwise the link is compared with the Constant page keys, first the reader, then cloud data,
 * then the institute page. A null link, or one that matches nothing, does nothing.
 */
package com.obdatec.zhujianyun.lib.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.ralvolin.reader.lib.ReaderLib
import com.obdatec.zhujianyun.App
import com.obdatec.zhujianyun.lib.config.Constant
import com.obdatec.zhujianyun.ui.clouddata.activity.CloudDataActivity
import com.obdatec.zhujianyun.ui.h5.activity.CommonWebViewActivity
import com.obdatec.zhujianyun.ui.instituteofcloud.activity.InstituteOfCloudMainActivity

class RoutUtils {
    companion object {
        @JvmStatic
        fun rout(mContext: Context, link: String?) {
            // 网页链接用内置浏览器打开，其余按约定的页面标识跳转
            if (link != null && link.contains("http")) {
                // The web activity must read the link from bundle_value inside the
                // activity_bundle_extra extra, so both key names must stay in step with it.
                val bundle = Bundle()
                bundle.putString("bundle_value", link)
                mContext.startActivity(Intent(mContext, CommonWebViewActivity::class.java).putExtra("activity_bundle_extra", bundle))
            }
            else
                if (link == Constant.NOVEL_PAGE){
                // The reader needs a signed-in user; when this check returns true, routing stops
                // before the reader opens.
                if (App.getUserManager().isToLoginActivity(mContext)){
                    return
                }
                ReaderLib.get().startHdHomeActivity()
            }
            else
                if (link == Constant.CLOUD_DATA){
                mContext.startActivity(Intent(mContext, CloudDataActivity::class.java))
            }
            else
                if (link == Constant.CLOUD_INSTITUTE){
                mContext.startActivity(Intent(mContext, InstituteOfCloudMainActivity::class.java))
            }
        }
    }
}
