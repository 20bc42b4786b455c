/*
 * Pager adapter that pairs a list of page titles with a list of fragments, both supplied together
 * through setData and read by position. The page count follows the title list. getItemPosition
 * always reports POSITION_NONE, so each notifyDataSetChanged makes the pager discard its pages and
 * rebuild them from the new lists.
 */
package com.obdatec.zhujianyun.ui.my.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obdatec.zhujianyun.lib.base.BaseFragment;

import java.util.List;

public class MyOrderPageAdapter extends FragmentStatePagerAdapter {
    private Context mContext;
    private List<String> menuList;
    private List<BaseFragment> fragmentList;

    public MyOrderPageAdapter(Context context, @NonNull FragmentManager fm) {
        super(fm);
        mContext = context;
    }


    /**
     * Ignores the call when either list is null or empty, keeping the previous lists. The two
     * lists are stored by reference and must line up index for index, with at least as many
     * fragments as titles.
     */
    public void setData(List<String> mlist, List<BaseFragment> flist) {
        if (mlist == null || mlist.size() == 0 || flist == null || flist.size() == 0) {
            return;
        }
        menuList = mlist;
        this.fragmentList = flist;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (menuList == null || menuList.size() <= 0|| fragmentList == null || fragmentList.size() <= 0) {
            return null;
        }
        return fragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return menuList.get(position);
    }

    @Override
    public int getCount() {
        if (menuList == null || menuList.size() <= 0) {
            return 0;
        }
        return menuList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

}
