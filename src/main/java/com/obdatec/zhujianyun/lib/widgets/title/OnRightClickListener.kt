/*
 * Callback that CommonSearchTitleView invokes when its right-hand text is tapped.
 */
package com.obdatec.zhujianyun.lib.widgets.title

interface OnRightClickListener {
    fun onRightClick()
}
