/*
 * Hosts a tab strip and a ViewPager of child fragments. initView finds both views, registers this
 * object as page-change and tab-select listener, and then calls reloadTabs. reloadTabs asks the
 * subclass for fragments and titles and installs a fresh FragmentPagerAdapter. Swipes move the tab
 * through onPageSelected, and tab taps move the pager through onValueReset, which keeps the two in
 * step. The adapter reads fragmentList at call time, and generation keeps item ids distinct across
 * reloads.
 */
package com.ralvolin.reader.lib.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.reader.model.api.ReaderItem;
import app.reader.model.api.ValueListener;
import app.reader.model.impl.ReaderItemImpl;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.tab.HdCommonTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of tabs (R.id.tab_layout) over a view pager (R.id.view_pager) of child fragments. The
 * children learn they are shown through setUserVisibleHint, so they load lazily.
 */
public abstract class LazyTabVpFragment extends BaseFragment implements ViewPager.OnPageChangeListener, ValueListener {

    public HdCommonTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Read live by the installed adapter; reloadTabs replaces it just before installing a new
     * adapter.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    /** Counts reloads, so the pager takes the new fragments instead of the ones it kept. */
    public int generation;

    public abstract List<Fragment> createFragments();

    /** Tab names, one per fragment. */
    public String[] getTitles() {
        return getTabTitles();
    }

    public String[] getTabTitles() {
        return new String[0];
    }

    public int getDefaultItem() {
        return 0;
    }

    @Override
    public void initView(View rootView) {
        tabLayout = rootView.findViewById(R.id.tab_layout);
        viewPager = rootView.findViewById(R.id.view_pager);
        // Either view may be absent from the layout, so each is null-checked here and wherever it
        // is used later.
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }
        if (tabLayout != null) {
            tabLayout.setOnTabSelectListener(this);
        }
        reloadTabs();
    }

    /** Builds the fragments and tabs again and shows the default tab. */
    public void reloadTabs() {
        // A layout without R.id.view_pager never reaches createFragments, and the tabs stay empty.
        if (viewPager == null) {
            return;
        }
        List<Fragment> created = createFragments();
        // A page without tabs yet gets an empty pager.
        fragmentList = created == null ? new ArrayList<>() : created;
        String[] titles = getTitles();
        // The first reload gives ids 1000, 1001, …, and the second gives 2000, 2001, ….
        // FragmentPagerAdapter tags the fragments it keeps by item id, so a new range keeps it
        // from handing back fragments of the previous generation. The ranges stay apart only while
        // a generation has fewer than 1000 pages.
        final int ids = ++generation * 1000;
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public long getItemId(int position) {
                return ids + position;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Fewer titles than fragments is tolerated; a page without a title gets an empty
                // string.
                return titles != null && position < titles.length ? titles[position] : "";
            }
        });
        // With the default empty title array the strip gets an empty tab list, while the pager
        // still shows every fragment.
        if (tabLayout != null && titles != null) {
            ArrayList<ReaderItem> tabs = new ArrayList<>();
            for (String title : titles) {
                tabs.add(new ReaderItemImpl(title));
            }
            tabLayout.setTabData(tabs);
        }
        int item = getDefaultItem();
        // An out-of-range default, such as 0 with an empty fragment list, leaves the pager and
        // strip where setAdapter left them.
        if (item >= 0 && item < fragmentList.size()) {
            viewPager.setCurrentItem(item, false);
            if (tabLayout != null) {
                tabLayout.setCurrentTab(item);
            }
        }
    }

    public void setTabLayoutVisible(boolean visible) {
        if (tabLayout != null) {
            tabLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (tabLayout != null) {
            tabLayout.setCurrentTab(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onValueUpdate(int position) {
    }

    /** A tap on another tab shows its page. */
    @Override
    public void onValueReset(int position) {
        if (viewPager != null) {
            // When the page actually changes, the pager's onPageSelected sets the same tab again,
            // so the strip and pager agree.
            viewPager.setCurrentItem(position);
        }
    }
}
