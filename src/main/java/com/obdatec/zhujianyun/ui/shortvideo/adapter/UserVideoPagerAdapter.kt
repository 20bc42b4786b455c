/*
 * Feeds a ViewPager2 with prebuilt UserVideoFragment instances: the page count is the list size,
 * and createFragment returns the instance at that position. The list is a public var, so replacing
 * or changing it needs a notify call before the pager sees it.
 */
package com.obdatec.zhujianyun.ui.shortvideo.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.obdatec.zhujianyun.ui.shortvideo.fragment.UserVideoFragment

class UserVideoPagerAdapter(fa: FragmentActivity, fragments: ArrayList<UserVideoFragment>) : FragmentStateAdapter(fa) {
    var fragments: ArrayList<UserVideoFragment>

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    init {
        this.fragments = fragments
    }
}
