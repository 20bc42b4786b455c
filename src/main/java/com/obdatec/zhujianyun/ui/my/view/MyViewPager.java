/*
 * ViewPager whose swipe gestures can be switched off. When isScroll is false, both touch methods
 * return false without calling super, so the pager neither intercepts nor handles drags, while
 * setCurrentItem still changes pages.
 */
package com.obdatec.zhujianyun.ui.my.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 我的页面 ViewPager：setScroll(false) 时不响应手势滑动，只能由代码切换页面
 */
public class MyViewPager extends ViewPager {

    private boolean isScroll = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScroll && super.onTouchEvent(ev);
    }
}
