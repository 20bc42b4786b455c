/*
 * Hands a caller-supplied list of fragments to a view pager by position. The list is kept by
 * reference, so the page count always reflects its current size.
 */
package com.obdatec.zhujianyun.ui.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 短视频首页（发现 / 关注 / 直播）的页面适配器，持有调用方的 fragment 列表
 */
public class HomeShortVideoPageAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;

    public HomeShortVideoPageAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragmentList) {
        super(fm, behavior);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager never asks getItem for a position.
        return fragmentList != null ? fragmentList.size() : 0;
    }
}
