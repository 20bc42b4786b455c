/*
 * Declares a fragment that inflates fragment_short_video_discover and creates a
 * ShortVideoDiscoverPresenter, while its view, parameter, data and error hooks do nothing, so it
 * shows the layout and loads no content.
 */
package com.obdatec.zhujianyun.ui.shortvideo.fragment

import android.content.Context
import android.view.View
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.base.BaseFragment
import com.obdatec.zhujianyun.lib.mvp.presenter.ShortVideoDiscoverPresenter
import com.obdatec.zhujianyun.lib.mvp.view.IShortVideoDiscoverView

/**
 * 发现 视界 fragment
 */
class ShortVideoDiscoverFragment : BaseFragment<ShortVideoDiscoverPresenter>(), IShortVideoDiscoverView {


    override fun context(): Context {
        // The !! operator throws a NullPointerException when this is called while the fragment is
        // not attached to an activity.
        return activity!!
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_short_video_discover
    }

    override fun initView(view: View?) {

    }

    override fun failure(t: Throwable?) {

    }

    override fun initParams() {

    }

    override fun initData() {

    }

    fun initRecyclerview() {

    }

    override fun providePresenter(): ShortVideoDiscoverPresenter = ShortVideoDiscoverPresenter()

}
