/*
 * Feeds a tabbed pager with fragments and their tab titles, both taken from two parallel lists
 * given through setData. Until valid data arrives the count is zero, and every data change makes
 * the pager rebuild all of its pages.
 */
package com.obdatec.zhujianyun.ui.instituteofcloud.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obdatec.zhujianyun.lib.base.BaseFragment;

import java.util.List;

public class InstituteOfCloudDetailsPageAdapter extends FragmentStatePagerAdapter {
    private Context mContext;
    private List<String> dataList;
    private List<BaseFragment> fragmentList;

    public InstituteOfCloudDetailsPageAdapter(Context mContext, FragmentManager manager) {
        super(manager);
        this.mContext = mContext;
    }

    /**
     * A null or empty list in either argument makes the call do nothing, so earlier data and the
     * pager stay unchanged.
     */
    public void setData(List<String> dataList, List<BaseFragment> fragmentList) {
        if (dataList != null && dataList.size() != 0
                && fragmentList != null && fragmentList.size() != 0) {
            this.dataList = dataList;
            this.fragmentList = fragmentList;
            notifyDataSetChanged();
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null until data is set; once set, fragmentList must be at least as long as
        // dataList, because the count comes from the titles.
        if (dataList != null && dataList.size() > 0
                && fragmentList != null && fragmentList.size() > 0) {
            return fragmentList.get(position);
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reads titles directly, so it is only valid once setData has stored a list.
        return dataList.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the title list only; null or empty gives 0 pages.
        return dataList != null && dataList.size() > 0 ? dataList.size() : 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager treat every existing page as gone on notifyDataSetChanged,
        // so all fragments are recreated from the new lists.
        return POSITION_NONE;
    }
}
