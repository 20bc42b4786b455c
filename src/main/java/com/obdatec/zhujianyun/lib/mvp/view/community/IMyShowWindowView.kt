/*
 * Showcase view contract paired with MyShowWindowPresent, adding nothing beyond IView.
 */
package com.obdatec.zhujianyun.lib.mvp.view.community

import com.obdatec.zhujianyun.lib.base.IView

interface IMyShowWindowView : IView {
}
