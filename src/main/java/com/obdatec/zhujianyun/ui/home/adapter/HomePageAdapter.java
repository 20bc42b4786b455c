/*
 * Supplies a caller-built list of BaseFragment pages to a ViewPager through
 * FragmentStatePagerAdapter. The page count and each page come straight from that list, which
 * setData can swap out later.
 */
package com.obdatec.zhujianyun.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obdatec.zhujianyun.lib.base.BaseFragment;

import java.util.List;

public class HomePageAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment> fragmentList;

    public HomePageAdapter(@NonNull FragmentManager fm, int behavior, List<BaseFragment> fragmentList) {
        super(fm, behavior);
        this.fragmentList = fragmentList;
    }

    /**
     * The list reference is replaced and the pager is notified so it re-reads getCount.
     */
    public void setData(List<BaseFragment> fragmentList) {
        this.fragmentList = fragmentList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A null or empty list yields null, and getCount reports 0 in that case.
        if (fragmentList == null || fragmentList.size() == 0) {
            return null;
        }

        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList != null && fragmentList.size() > 0 ? fragmentList.size() : 0;
    }
}
