/*
 * Pager adapter that pairs a list of tab titles with a list of fragments, and setData replaces
 * both together. getCount follows the title list, getItem returns the fragment at the same index,
 * and getPageTitle returns the title there. Because of getItemPosition, setData's
 * notifyDataSetChanged call makes the pager discard its current pages and ask getItem again.
 */
package com.obdatec.zhujianyun.ui.clouddata.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obdatec.zhujianyun.lib.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加viewpager数据 适配器
 */
public class CloudDataClassIfyPageAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts empty so getItem has a list to check before setData runs. setData swaps in the
     * caller's list rather than copying it.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private List<String> menuList;
    private Context mContext;

    public CloudDataClassIfyPageAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
        if(fragmentList!=null) {
            fragmentList.clear();
        }
    }

    /**
     * 设置数据
     * @param menus
     * @param list
     */
    public void setData(List<String> menus, List<BaseFragment> list) {
        // If either list is null or empty, the update is ignored and the previous pages are kept.
        // The two lists are expected to be the same length, because pages are counted by titles
        // but fetched from fragments at the same index.
        if (menus == null || menus.size() == 0) {
            return;
        }
        if (list == null || list.size() == 0) {
            return;
        }
        menuList = menus;
        fragmentList = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null until setData has supplied both lists.
        if (menuList != null && menuList.size() > 0) {
            if (fragmentList != null && fragmentList.size() > 0) {
                return fragmentList.get(position);
            }
        }
        return null;
    }

    /**
     * 设置标题
     * @param position
     * @return
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return menuList.get(position);
    }

    @Override
    public int getCount() {
        // Returns 0 before setData runs, so the pager shows no pages.
        if (menuList != null && menuList.size() > 0) {
            return menuList.size();
        }
        return 0;
    }

    /**
     * 每次刷新都重建页面
     * @param object
     * @return
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
