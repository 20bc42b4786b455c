/*
 * Attaches one touch listener to each tab of a TabLayout and tags each tab's view with its index.
 * The tab view comes from the private "view" field of TabLayout.Tab, read through reflection.
 */
package com.obdatec.zhujianyun.lib.utils;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

/**
 * tablayout绑定点击事件
 */
public class TabLayoutAddOnClickHelper {

    /**
     *
     * @param tl TabLayout
     * @param listener 事件监听
     */
    public static void AddOnClick(TabLayout tl, View.OnTouchListener listener){
        // Tabs added after this loop get no listener, so it must run once the tabs exist.
        for (int i = 0; i < tl.getTabCount(); i ++ ) {
            View tabView = getTabView(tl, i);
            if (tabView != null) {
                // Stores the tab's position as the view's tag, so a shared listener can tell tabs
                // apart with getTag().
                tabView.setTag(i);
                tabView.setOnTouchListener(listener);
            }
        }


    }


    /**
     * 利用反射获取tab的视图
     * @param tabLayout tabLayout
     * @param index index
     * @return
     */
    private static View getTabView(TabLayout tabLayout, int index) {
        Field field = null;
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        // An out-of-range index gives a null tab, so the tab is skipped.
        if (tab == null) {
            return null;
        }

        try {
            field = TabLayout.Tab.class.getDeclaredField("view");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        field.setAccessible(true);
        View view = null;
        try {
            view = (View)field.get(tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return view;
    }
}
