/*
 * Serves a fixed set of pre-built fragments as ViewPager2 pages. Page count and order follow the
 * list copied in when the adapter is built.
 */
package com.obdatec.zhujianyun.ui.live.otherview.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class LiveGoodsAnchorPageAdapter(fragment: FragmentActivity, list: ArrayList<Fragment>) : FragmentStateAdapter(fragment) {

    var mList:ArrayList<Fragment> = ArrayList()

    init {
        // The copy keeps later edits to the caller's list from changing the pager.
        mList.addAll(list)
    }

    override fun getItemCount(): Int {
        return mList.size
    }
    override fun createFragment(position: Int): Fragment {
        return  mList[position]
    }
}
