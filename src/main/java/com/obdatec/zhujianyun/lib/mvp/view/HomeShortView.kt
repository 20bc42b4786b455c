/*
 * View contract that adds no callbacks beyond those of IView.
 */
package com.obdatec.zhujianyun.lib.mvp.view

import com.obdatec.zhujianyun.lib.base.IView

interface HomeShortView : IView {
}
