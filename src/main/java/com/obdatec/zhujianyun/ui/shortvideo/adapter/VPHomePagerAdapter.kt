/*
 * PagerAdapter over prebuilt page views. instantiateItem adds the view at a position to the
 * container and returns it as the page key, isViewFromObject matches keys by identity, and
 * destroyItem removes the view. titles must be at least as long as views.
 */
package com.obdatec.zhujianyun.ui.shortvideo.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

/**
 * 个人主页作品/喜欢页：每页是一个已建好的 View，标题与页一一对应
 */
class VPHomePagerAdapter(private val views: List<View>, private val titles: List<String>) : PagerAdapter() {

    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
