/*
 * Shows a tabbed category browser: the top-level categories stored in preferences become tabs, and
 * the sub-categories of the selected tab fill a two-column grid. initViews builds the tabs first
 * and then the adapter. The lazy first load and the tab listener's onValueReset callback both call
 * refreshSubCategories, which replaces the grid contents with the current tab's list. A tapped
 * cell comes back through onSubCategoryClick, which reports an event and opens the category detail
 * screen with the sub and top category names. currentTab is the shared state read by both the
 * refresh and the click path.
 */
package com.ralvolin.reader.lib.module.category;

import app.prefs.AppPrefs;
import app.reader.model.api.ReaderItem;
import app.reader.model.api.ValueListener;
import app.reader.model.impl.ReaderItemImpl;
import app.reader.util.BookDetailLauncher;
import app.reader.util.EventReporter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.activity.NewCategoryDetailActivity;
import com.ralvolin.reader.lib.base.LazyTabFragment;
import com.ralvolin.reader.lib.data.CategoryData;
import com.ralvolin.reader.lib.data.model.SubCategoryMd;
import com.ralvolin.reader.lib.data.model.TopCategoryMd;
import com.ralvolin.reader.lib.tab.HdCommonTabLayout;
import com.ralvolin.reader.lib.weight.recyclerview.MyRecyclerView;

import java.util.ArrayList;
import java.util.Collection;

public class DiscoverSortFragment extends LazyTabFragment implements ValueListener {

    public HdCommonTabLayout tabLayout;
    public MyRecyclerView recyclerView;
    public SortAdapter adapter;
    public ArrayList<TopCategoryMd> topCategories;
    /**
     * Index into topCategories of the selected tab. It starts at 0, so loadTopCategories selects
     * the first tab on creation.
     */
    public int currentTab = 0;

    /*** 视图创建后是否将列表上边距置为 0 */
    public boolean topMarginPending = false;

    /**
     * Read from the "taf_type" argument in initViews and reported as the page on every resume. It
     * stays null when the fragment has no arguments.
     */
    public String tafType;

    @Override
    public void initViews(View view) {
        tabLayout = view.findViewById(R.id.sort_tab);
        ScrollView scrollView = view.findViewById(R.id.scroll_view);
        recyclerView = view.findViewById(R.id.hd_swipe_target);

        Bundle args = getArguments();
        if (args != null) {
            tafType = args.getString("taf_type");
        }

        // Tabs are set up before the adapter exists, and the grid stays empty until onLazyLoad or
        // a tab callback fills it.
        loadTopCategories();
        initAdapter();

        // The flag may be set through setTopMarginPending before the views exist, so it is applied
        // here once recyclerView has been found.
        if (topMarginPending) {
            setListTopMargin(0);
        }
    }

    /**
     * Only records the flag; after initViews has run it has no effect unless setListTopMargin is
     * called directly.
     */
    public void setTopMarginPending(boolean topMarginPending) {
        this.topMarginPending = topMarginPending;
    }

    @Override
    public void onValueUpdate(int position) {

    }

    /**
     * Stores the new tab index and refills the grid. An index past the end of the list leaves the
     * grid unchanged because of the guard in refreshSubCategories.
     */
    @Override
    public void onValueReset(int position) {
        currentTab = position;
        refreshSubCategories();
    }

    /**
     * 点击子分类
     */
    public void onSubCategoryClick(int position) {
        // A null topCategories or an out-of-range index throws inside this block; the exception is
        // printed and nothing opens.
        try {
            Object item = adapter.getItem(position);
            if (item instanceof SubCategoryMd) {
                EventReporter.reportEvent("分类");
                Bundle bundle = new Bundle();
                bundle.putString("title", ((SubCategoryMd) item).getName());
                // The top category name comes from the selected tab, not from the clicked item.
                bundle.putString("top", topCategories.get(currentTab).getName());
                bundle.putSerializable("sub", ((SubCategoryMd) item).getName());
                BookDetailLauncher.open(getActivity(), NewCategoryDetailActivity.class, bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置列表顶部的 marginTop
     */
    public void setListTopMargin(int topMargin) {
        // Calls made before initViews do nothing here, which is the case the pending flag covers.
        if (recyclerView == null) return;

        ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
        // The margin only applies when the list's parent is a ConstraintLayout; other layout
        // params are left alone.
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) lp).topMargin = topMargin;
            recyclerView.setLayoutParams(lp);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hd_fragment_discover_sort2;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventReporter.reportPageStart(tafType);
    }

    @Override
    public void onLazyLoad() {
        refreshSubCategories();
    }

    public final void initAdapter() {
        adapter = new SortAdapter(this);
        int row = 2;
        // Two spans, so each sub-category cell takes one column.
        GridLayoutManager layoutManager = new GridLayoutManager(ReaderLib.get().getContext(), row);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 刷新当前显示的分类项
     */
    public final void refreshSubCategories() {
        // With no data, an empty list or a stale index the old grid contents are kept rather than
        // cleared.
        if (topCategories != null && !topCategories.isEmpty() && currentTab < topCategories.size()) {
            adapter.clear();
            TopCategoryMd topCategory = topCategories.get(currentTab);
            // The raw Collection cast lets the typed sub-category list go into the adapter's
            // untyped item list.
            adapter.addAll((Collection) topCategory.getCategoryList());
        }
    }

    public final void loadTopCategories() {
        // Categories come only from the CategoryData cached in preferences. If it is absent, no
        // tabs are set and topCategories stays null, so every later refresh does nothing.
        CategoryData data = AppPrefs.getObject(CategoryData.class);
        if (data != null && data.topCategoryList != null) {
            topCategories = data.topCategoryList;
            // One tab per top category, in list order, so a tab index matches its index in
            // topCategories.
            ArrayList<ReaderItem> tabs = new ArrayList<>(data.topCategoryList.size());
            for (TopCategoryMd topCategory : topCategories) {
                tabs.add(new ReaderItemImpl(topCategory.getName()));
            }
            tabLayout.setTabData(tabs);
            tabLayout.setOnTabSelectListener(this);
            tabLayout.setCurrentTab(currentTab);
        }
    }
}
