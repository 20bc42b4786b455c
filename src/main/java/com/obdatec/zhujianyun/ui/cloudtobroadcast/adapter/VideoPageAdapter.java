/*
 * Feeds a ViewPager with fragments and tab titles from two parallel lists that share positions.
 * setData replaces both list references and refreshes the pager. getCount follows the title list,
 * so the fragment list must be at least as long. Returning POSITION_NONE from getItemPosition
 * makes the pager drop and rebuild every page on each notifyDataSetChanged.
 */
package com.obdatec.zhujianyun.ui.cloudtobroadcast.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obdatec.zhujianyun.lib.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *  云到播---Tab---Fragment
 */
public class VideoPageAdapter extends FragmentStatePagerAdapter {

    private Context mContext;
    private List<String> dataList;
    private List<BaseFragment> fragmentList = new ArrayList<>();

    public VideoPageAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.mContext = context;
        if (fragmentList != null) {
            fragmentList.clear();
        }
    }

    public void setData(List<String> titles, List<BaseFragment> fragments) {

        // Null or empty input is ignored, and the data set before stays in place.
        if (titles == null || titles.size() == 0 || fragments == null || fragments
                .size() == 0) {
            return;
        }

        // The caller's lists are kept by reference, so a caller who clears or refills them changes
        // what the pager sees.
        dataList = titles;
        fragmentList = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Before setData has run, no fragment exists and null is returned; the pager only asks
        // while getCount is above 0.
        if (dataList != null && dataList.size() > 0 && fragmentList != null
                && fragmentList.size() > 0) {
            return fragmentList.get(position);
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // This assumes setData has run; the pager requests titles only for positions below
        // getCount.
        return dataList.get(position);
    }

    @Override
    public int getCount() {

        if (dataList != null && dataList.size() > 0) {
            return dataList.size();
        }

        return 0;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
