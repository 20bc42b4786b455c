/*
 * Shows a bottom sheet with two tabbed pages of LiveGoodsAnchorFragment for one user. The init
 * block builds both pages and the page adapter. initData binds the adapter to vp_goods and links
 * tab_layout to it, so each tab selects its page.
 */
package com.obdatec.zhujianyun.ui.live.otherview

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.base.dialog.BottomDialog
import com.obdatec.zhujianyun.ui.live.fragment.LiveGoodsAnchorFragment
import com.obdatec.zhujianyun.ui.live.otherview.adapter.LiveGoodsAnchorPageAdapter

import kotlinx.android.synthetic.main.dialog_live_goods_anchor.*

class LiveGoodsAnchorDialog(context: Context, userId:String) : BottomDialog(context, 0){

    var list = arrayListOf<Fragment>()
    var pageAdapter:LiveGoodsAnchorPageAdapter? = null

    // Page order matters: the status 1 fragment is page 0 and the status 0 fragment is page 1,
    // which matches the tab labels set in initData.
    init {
        val showWindowFragment = LiveGoodsAnchorFragment()
        showWindowFragment.status = 1
        showWindowFragment.liveRoomUserId = userId
        list.add(showWindowFragment)
        val goodsLibraryFragment = LiveGoodsAnchorFragment()
        goodsLibraryFragment.status = 0
        goodsLibraryFragment.liveRoomUserId = userId
        list.add(goodsLibraryFragment)
        // The context passed to the constructor must be a FragmentActivity, or this cast throws
        // ClassCastException.
        pageAdapter = LiveGoodsAnchorPageAdapter(context as FragmentActivity, list)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_live_goods_anchor
    }

    override fun initData() {
        super.initData()
        vp_goods.adapter = pageAdapter
        val mediator = TabLayoutMediator(tab_layout, vp_goods, object :TabLayoutMediator.TabConfigurationStrategy{
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                // Position 0 gets "橱窗" and every other position gets "商品库". With two pages, that
                // gives each tab its own label.
                if (position == 0){
                    tab.text = "橱窗"
                }else{
                    tab.text = "商品库"
                }
            }
        })
        // The tabs are not linked to the pager until attach is called.
        mediator.attach()
    }
}
