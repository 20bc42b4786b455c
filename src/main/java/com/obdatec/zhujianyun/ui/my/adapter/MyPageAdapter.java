/*
 * Pager adapter that serves fragments from a list held by reference, with a count of zero while
 * the list is null or empty. setData swaps the list and notifies the pager. Because
 * getItemPosition is not overridden, PagerAdapter's default POSITION_UNCHANGED keeps pages already
 * created at their positions.
 */
package com.obdatec.zhujianyun.ui.my.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obdatec.zhujianyun.lib.base.BaseFragment;

import java.util.List;

public class MyPageAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment> fragmentList;

    public MyPageAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    public void setData(List<BaseFragment> mlist){
        this.fragmentList = mlist;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if(fragmentList == null || fragmentList.size() == 0){
            return null;
        }
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        if(fragmentList == null || fragmentList.size() <= 0){
            return 0;
        }
        return fragmentList.size();
    }
}
