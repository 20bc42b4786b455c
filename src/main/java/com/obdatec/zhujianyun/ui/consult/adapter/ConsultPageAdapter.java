/*
 * Feeds a view pager with tab titles and their fragments from two parallel lists that setData
 * always replaces together. The page count follows the title list, and getItem indexes the
 * fragment list with the same position, so the fragment list must be at least as long as the title
 * list.
 */
package com.obdatec.zhujianyun.ui.consult.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obdatec.zhujianyun.lib.base.BaseFragment;

import java.util.List;

public class ConsultPageAdapter extends FragmentStatePagerAdapter {

    private Context mContext;
    private List<String> menuList;
    private List<BaseFragment> fragmentList;

    public ConsultPageAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    /**
     * A null or empty list in either argument leaves the previous data and page count unchanged.
     */
    public void setData(List<String> menuList, List<BaseFragment> fragmentList) {
        if (menuList == null || menuList.size() == 0) {
            return;
        }
        if (fragmentList == null || fragmentList.size() == 0) {
            return;
        }
        this.menuList = menuList;
        this.fragmentList = fragmentList;
        this.notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Before the first successful setData both lists are null and this returns null.
        if (menuList == null || menuList.size() <= 0) {
            return null;
        }
        if (fragmentList == null || fragmentList.size() <= 0) {
            return null;
        }
        return fragmentList.get(position);
    }

    /**
     * 设置页面标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // No null check: it relies on getCount being 0 while menuList is null.
        return menuList.get(position);
    }

    @Override
    public int getCount() {
        return menuList != null && menuList.size() > 0 ? menuList.size() : 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager treat every existing page as gone, so notifyDataSetChanged
        // rebuilds all pages from the new fragment list.
        return POSITION_NONE;
    }
}
