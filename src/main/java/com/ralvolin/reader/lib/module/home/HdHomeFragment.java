/*
 * Hosts the home screen's top tabs: it builds one RecFragment for each tab stored in AppPrefs,
 * wires the search box and three shortcut buttons to their activities, and tints the shared tab
 * background while pages scroll. createFragments fills tabs and tabNames, which getTitles,
 * getDefaultItem, reportCurrentTab and setEmptyVisibility then read, and an EmptyMsgForHomeTopTab
 * event from EventBus reloads the tabs. During a drag, onPageScrollStateChanged records the start
 * page, onPageScrolled blends between that page's background color and its neighbour's, and
 * onPageSelected or the end of the drag clears the cached colors and settles the background.
 */
package com.ralvolin.reader.lib.module.home;

import app.prefs.AppPrefs;
import app.reader.util.BookDetailLauncher;
import app.reader.util.EventBus;
import app.reader.util.EventReporter;
import app.reader.util.HomeUtils;
import app.reader.util.RxObserver;
import app.reader.util.RxUtils;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.activity.HdBookshelfActivity;
import com.ralvolin.reader.lib.activity.HdNewCategoryActivity;
import com.ralvolin.reader.lib.activity.HdSearchActivity;
import com.ralvolin.reader.lib.activity.ReadHistoryActivity;
import com.ralvolin.reader.lib.base.LazyTabVpFragment;
import com.ralvolin.reader.lib.data.EmptyMsgForHomeTopTab;
import com.ralvolin.reader.lib.data.HomeTopTabData;
import com.ralvolin.reader.lib.data.HotWordsData;
import com.ralvolin.reader.lib.data.model.HintWordMd;
import com.ralvolin.reader.lib.data.model.HomeTopTabItemMd;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HdHomeFragment extends LazyTabVpFragment implements View.OnClickListener {
    public View tabBackgroundView;
    public TextView searchView;
    public View topInsetView;
    public HintWordMd hintWord;
    public Disposable subscription;
    public ArrayList<HomeTopTabItemMd> tabs;
    public boolean autoTopMargin;
    public ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * scrollStartPage is the page a drag began on; nextPageIndex is the page whose color the blend
     * moves toward.
     */
    public int scrollStartPage = 0, nextPageIndex;
    public int startColor, endColor, currentBlendColor;
    /**
     * Each flag stays true until a page change or the end of a drag, so each fragment's color is
     * read only once per scroll.
     */
    public boolean startColorResolved = false, endColorResolved = false;
    public int defaultTabIndex =0,currentTabIndex;
    public String[] tabNames;

    public HdHomeFragment() {
        // The blend starts from a fully transparent color and, until a page color is read, ends at
        // opaque white.
        startColor = Color.parseColor("#00FFFFFF");
        endColor = Color.WHITE;
        currentBlendColor = startColor;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hd_fragment_home;
    }

    @Override
    public void initView(View view) {
        // autoTopMargin must be set before the tab fragments are built, since createFragments
        // passes it to each RecFragment; without arguments it stays false.
        Bundle bundle = getArguments();
        if (bundle != null)
            autoTopMargin = getArguments().getBoolean("auto_top_margin", false);
        super.initView(view);
        tabBackgroundView = view.findViewById(R.id.top_tab_bg);
        searchView = view.findViewById(R.id.top_search);
        view.findViewById(R.id.top_tab_border);
        topInsetView = view.findViewById(R.id.home_top_inset);

        searchView.setOnClickListener(this);
        view.findViewById(R.id.top_menu_category).setOnClickListener(this);
        view.findViewById(R.id.top_menu_bookshelf).setOnClickListener(this);
        view.findViewById(R.id.top_menu_record).setOnClickListener(this);
        observeEmptyMessage();
        applyTopInset();
        refreshSearchHint();
        // Hides the tab strip if no tabs were loaded: a null tabNames counts as 0.
        setEmptyVisibility(null== tabNames? 0: tabNames.length);
    }

    public final void applyTopInset() {
        // Runs only on API 21 and up when autoTopMargin is set. It uses the inset held in
        // HomeUtils, falls back to the cached preference, and waits for window insets only if both
        // are 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && autoTopMargin) {
            int topInsert = HomeUtils.statusBarTopInset;
            if (topInsert == 0)
                topInsert = AppPrefs.getStatusBarTopInsert();
            if (topInsert > 0)
                topInsetView.getLayoutParams().height = topInsert;
            else
                // no cached height yet, take it from the window insets
                ViewCompat.setOnApplyWindowInsetsListener(topInsetView, (v, insets) -> {
                    topInsetView.getLayoutParams().height = insets.getSystemWindowInsetTop();
                    return insets;
                });
        }
    }

    public final void observeEmptyMessage() {
        // Disposing the previous subscription keeps repeated calls from stacking observers;
        // onSubscribe stores the new one, which onDestroy disposes.
        RxUtils.dispose(subscription);
        EventBus.getInstance().observeType(EmptyMsgForHomeTopTab.class).subscribe(new RxObserver<EmptyMsgForHomeTopTab>() {
            @Override
            public void onNext(EmptyMsgForHomeTopTab emptyMsg) {
                reloadTabs();
                setEmptyVisibility(null== tabNames ? 0: tabNames.length);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                subscription = d;
            }
        });
    }

    public final void reportCurrentTab(){
        try {
            // Guards against tabs not yet loaded or an index past the end; errors from the
            // reporter are printed and ignored.
            if (null!=tabs&&currentTabIndex<tabs.size())
            EventReporter.reportTabShow(tabs.get(currentTabIndex).getTag());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void setEmptyVisibility(int size) {
        // One tab or none hides the strip: size 1 gives GONE, size 2 gives VISIBLE.
        boolean hasEmpty = size <= 1;
        try {
            tabLayout.setVisibility(hasEmpty?View.GONE: View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void refreshSearchHint() {
        loadHintWord();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reports the tab again each time the fragment is shown; unlike reportCurrentTab it has no
        // bounds check, and any exception is caught instead.
        if (!hidden) {
            try {
                EventReporter.reportTabShow(tabs.get(currentTabIndex).getTag());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.top_search)
            openSearch();
        else if (id == R.id.top_menu_category) {
            // Each shortcut ignores clicks that HomeUtils.isFastClick flags, so a double tap does
            // not open two screens.
            if (HomeUtils.isFastClick())
                return;
            BookDetailLauncher.startActivity(getContext(), HdNewCategoryActivity.class);
        } else if (id == R.id.top_menu_bookshelf) {
            if (HomeUtils.isFastClick())
                return;
            BookDetailLauncher.startActivity(getContext(), HdBookshelfActivity.class);
        } else if (id == R.id.top_menu_record) {
            if (HomeUtils.isFastClick())
                return;
            BookDetailLauncher.startActivity(getActivity(), ReadHistoryActivity.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxUtils.dispose(subscription);
    }

    @Override
    public List<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();

        HomeTopTabData data = AppPrefs.getTopTab();
        // With no stored tabs it returns null instead of an empty list, and tabs and tabNames are
        // left unchanged.
        if (null == data || null == data.tabs || data.tabs.isEmpty())
            return null;
        tabs = data.tabs;
        // isSingle is true only for exactly one tab and is passed to each fragment as its
        // header-offset flag.
        boolean isSingle = tabs.size() > 1 ? false : true;
        tabNames = new String[tabs.size()];
        for (int i = 0; i < tabs.size(); i++) {
            HomeTopTabItemMd item = tabs.get(i);
            tabNames[i] = item.getName();
            // If several tabs are marked default, the last one wins; if none is, the default stays
            // 0.
            if (item.isDefault())defaultTabIndex =i;
            Bundle args = new Bundle();
            // Each fragment gets its tab item under this key, and all of them share
            // tabBackgroundView and argbEvaluator.
            args.putSerializable("page_rec_top_tab", item);
            Fragment fragment;
            fragment = new RecFragment();
            ((RecFragment) fragment).setStatusBarPadding(autoTopMargin);
            ((RecFragment)fragment).bindBackground(tabBackgroundView,argbEvaluator);
            ((RecFragment) fragment).setHeaderOffsetEnabled(isSingle);
            fragment.setArguments(args);
            fragments.add(fragment);
        }
        return fragments;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        try {
            // Any exception while blending, such as fragmentList.get with a next index past the
            // last page, is printed and that scroll step is skipped.
            blendTabColor(position, positionOffset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Clearing both flags makes the next scroll read the colors again. The background keeps
        // the blended color if the selected page is the drag's start page, and takes endColor
        // otherwise.
        currentTabIndex =position;
        startColorResolved = false;
        endColorResolved = false;
        if (null != tabBackgroundView)
            tabBackgroundView.setBackgroundColor(scrollStartPage == position ? currentBlendColor : endColor);
        reportCurrentTab();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // the user started dragging
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            // Blending measures from this page, so it is read from the ViewPager when the drag
            // begins.
            scrollStartPage = viewPager.getCurrentItem();
        } else {
            // When the drag settles or idles, the same reset and color choice as in onPageSelected
            // is applied.
            startColorResolved = false;
            endColorResolved = false;
            if (null != tabBackgroundView)
                tabBackgroundView.setBackgroundColor(scrollStartPage == viewPager.getCurrentItem() ? currentBlendColor : endColor);
        }
    }

    @Override
    public String[] getTitles() {
        return tabNames;
    }

    @Override
    public int getDefaultItem() {
        return defaultTabIndex;
    }

    public void openSearch() {
        if (HomeUtils.isFastClick())
            return;
        Bundle bundle = new Bundle();
        bundle.putParcelable("keyword_hint", hintWord);
        BookDetailLauncher.startActivity(getContext(), HdSearchActivity.class, bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        reportCurrentTab();
    }

    public final void loadHintWord() {
        HotWordsData hotWordsData = AppPrefs.getObject(HotWordsData.class);
        // Uses the stored hint word only if its text is non-empty; otherwise it builds a default
        // hint word for the search screen without changing searchView's text.
        if (hotWordsData != null && hotWordsData.data != null
                && hotWordsData.data.hintWord != null && !TextUtils.isEmpty(hotWordsData.data.hintWord.getWord())) {
            hintWord = hotWordsData.data.hintWord;
            searchView.setText(hintWord.getWord());
        } else {
            hintWord = new HintWordMd();
            hintWord.setWord(getResString(R.string.hd_search_hint));
            hintWord.setAction(2);
            hintWord.setColor("#aaaaaa");
        }
    }

    // blends the top bar background between the colors of the two pages being scrolled
    public final void blendTabColor(int page, float fraction) {
        // Example: dragging from page 2 toward page 3 reports page 2, so nextPageIndex is 3 and a
        // fraction of 0.25 moves a quarter of the way toward page 3's color. Dragging back toward
        // page 1 reports page 1, so nextPageIndex equals page and the color is not changed.
        if (fragmentList.isEmpty()) return;
        if (!startColorResolved) {
            Fragment currentFragment = fragmentList.get(scrollStartPage);
            if (currentFragment instanceof RecFragment) {
                startColor = ((RecFragment) currentFragment).getCurrentBgColor();
                startColorResolved = true;
            }
        }
        if (!endColorResolved) {
            nextPageIndex = (page == scrollStartPage) ? page + 1 : page;
            Fragment currentFragment = fragmentList.get(nextPageIndex);
            if (currentFragment instanceof RecFragment) {
                endColor = ((RecFragment) currentFragment).getCurrentBgColor();
                endColorResolved = true;
            }
        }
        if (startColorResolved && endColorResolved && nextPageIndex != page) {
            // A fraction of 0 gives startColor and 1 gives endColor, with the channels mixed in
            // between.
            currentBlendColor = (int) argbEvaluator.evaluate(fraction, startColor, endColor);
            if (null != tabBackgroundView)
                tabBackgroundView.setBackgroundColor(currentBlendColor);
        }
    }
}
