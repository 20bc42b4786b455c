/*
 * Banner management view contract that declares nothing beyond IView.
 */
package com.obdatec.zhujianyun.lib.mvp.view

import com.obdatec.zhujianyun.lib.base.IView

interface IBannerManagerView : IView {

}
