/*
 * Builds the recommendation feed for one home tab and renders it in a 12-column grid. Each item's
 * column width is set while the feed is built. The tab tag comes from the fragment arguments; it
 * is the cache key, the page_num request parameter and the tag for reports. A refresh either
 * replays the first page held in BookDetailCache or requests it over the network. Either way the
 * result goes through dataCallback, which caches it and turns it into adapter items. Vertical
 * scrolling fades a bound background view toward white, and the banner loop follows resume, pause
 * and refresh.
 */
package com.ralvolin.reader.lib.module.home;

import app.net.VolleyHelper;
import app.api.ApiUrls;
import app.api.CommonParams;
import app.api.ListDataCallback;
import app.net.request.RequestParams;
import app.prefs.AppPrefs;
import app.reader.sdk.core.cache.disk.BookDetailCache;
import app.reader.util.BookDetailLauncher;
import app.reader.util.DimenUtil;
import app.reader.util.EventReporter;
import app.reader.util.ExposureReporter;
import app.reader.util.HomeUtils;
import app.reader.util.LogUtil;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.base.BaseRecyclerAdapter;
import com.ralvolin.reader.lib.base.LazyTabListFragment;
import com.ralvolin.reader.lib.data.HomeListData;
import com.ralvolin.reader.lib.data.JumpData;
import com.ralvolin.reader.lib.data.model.HomeBannerItemMd;
import com.ralvolin.reader.lib.data.model.HomeListItemMd;
import com.ralvolin.reader.lib.data.model.HomeListSquareMd;
import com.ralvolin.reader.lib.data.model.HomeTitleMd;
import com.ralvolin.reader.lib.data.model.HomeTopTabItemMd;
import com.ralvolin.reader.lib.weight.HdMultiStateView;
import com.ralvolin.reader.lib.weight.recyclerview.OneDivider;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页推荐列表
 */
public class RecFragment extends LazyTabListFragment {

  /**
   * Set from the tab model in initView; requests and reports sent before then carry null.
   */
  public String pageTag;
  public boolean statusBarPadding;
  public boolean headerOffsetEnabled;
  public ArgbEvaluator colorEvaluator;
  public View backgroundView;

  /**
   * Running sum of vertical scroll deltas; it only drops when dy is negative or when onDestroy
   * resets it.
   */
  public int scrollOffset = 0;
  public int initialBgColor;
  public int currentBgColor;
  /**
   * Set only after this instance has stored a first page, so a new fragment always loads from the
   * network once, even if BookDetailCache already holds an entry for its tag.
   */
  public boolean hasCachedData = false;

  public ListDataCallback<HomeListData> dataCallback = new ListDataCallback<HomeListData>(this) {
    @Override
    public List<Object> toList(HomeListData md) {
      // Only page 1 results are cached under pageTag, and each one replaces the last.
      if (RecFragment.this.getCurrentPage() == 1) {
        BookDetailCache.put(pageTag, md);
        hasCachedData = true;
      }
      // Shows the content state before the items are built, whether they came from the network or
      // from the cache.
      applyViewState(RecFragment.this.getMultiStateView(), HdMultiStateView.STATE_CONTENT);
      return buildItems(md);
    }
  };

  public RecFragment() {
    // The scroll fade in updateHeaderColor starts from this color and ends at opaque white.
    this.initialBgColor = Color.parseColor("#00FFFFFF");
    this.currentBgColor = this.initialBgColor;
  }

  public final void applyStatusBarMargin() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getRefreshLayout() != null) {
      FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) getRefreshLayout().getLayoutParams();
      // Uses the inset held in HomeUtils and falls back to the stored preference when that is 0;
      // with statusBarPadding off, nothing is added.
      int statusBar =
          statusBarPadding
              ? (HomeUtils.statusBarTopInset != 0 ? HomeUtils.statusBarTopInset : AppPrefs.getStatusBarTopInsert())
              : 0;
      // Adds to the current top margin rather than replacing it, so each call pushes the list down
      // again.
      p.setMargins(p.leftMargin, p.topMargin + statusBar, p.rightMargin, p.bottomMargin);
      getRefreshLayout().setLayoutParams(p);
    }
  }

  public final void initList() {
    adapter.setFooterEnabled(true);
    recyclerView.addItemDecoration(
        new OneDivider.Builder()
            .withContext(getContext())
            .setSpanCount(12)
            .setEdgeSpanSize(4)
            .setDividerWidth(DimenUtil.dpToPx(15f))
            .setMode(OneDivider.Builder.MODE_SPACE_SPLIT)
            .setSkipFullSpan(true)
            .build());
    ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        Object object = adapter.getItem(position);
        // List items take the weight buildItems gave them out of 12 columns: weight 12 fills a
        // row, 4 puts three in a row, 3 puts four. Every other item, such as banners, titles and
        // separators, spans the full row.
        return object instanceof HomeListItemMd ? ((HomeListItemMd) object).getWeight() : 12;
      }
    });
    if (getRefreshLayout() != null) {
      // The whole feed comes from one request, so load-more is turned off here; requestData turns
      // it back on at each refresh.
      getRefreshLayout().setLoadMoreEnabled(false);
    }
  }

  @Override
  public BaseRecyclerAdapter createAdapter() {
    return new RecAdapter(this);
  }

  @Override
  public RecyclerView.LayoutManager createLayoutManager() {
    return new GridLayoutManager(ReaderLib.get().getContext(), 12);
  }

  @Override
  public ListDataCallback<HomeListData> getDataCallback() {
    return dataCallback;
  }

  @Override
  public void initView(View root) {
    super.initView(root);
    applyStatusBarMargin();
    SimpleDraweeView draweeView = root.findViewById(R.id.rec_page_img);
    Bundle b = this.getArguments();
    // Java assertions are usually disabled at runtime, so a missing bundle or tab model fails at
    // the next dereference instead.
    assert b != null;
    HomeTopTabItemMd homeTopTabItemMd = (HomeTopTabItemMd) b.getSerializable("page_rec_top_tab");
    assert homeTopTabItemMd != null;
    this.pageTag = homeTopTabItemMd.getTag();
    // setHeaderOffsetEnabled has to be called before the view is created for this to apply.
    if (headerOffsetEnabled) {
      this.setTopMarginForHeader();
    }
    initList();
  }

  public final void setTopMarginForHeader() {
    FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) getRefreshLayout().getLayoutParams();
    // Sets the margin to a fixed 70dp and ignores any status-bar margin added above.
    p.topMargin = DimenUtil.dpToPx(70f);
  }

  @Override
  public void requestData(int page, final boolean showDialog) {
    // Drops any request still in flight under this fragment's tag, so a late reply cannot
    // overwrite a newer one.
    VolleyHelper.cancelAll(getRequestTag());
    // Only page 0 is handled; any other page just cancels pending requests.
    if (page == 0) {
      adapter.setNoMoreData(false);
      getRefreshLayout().setLoadMoreEnabled(true);
      // The banner stops looping while the list refreshes and starts again in onResume.
      setBannerLooping(false);
      prepareRefresh();
      // 请求
      HomeListData md = (HomeListData) BookDetailCache.get(pageTag);
      // The cache is replayed only when the caller asks for a dialog and this instance has already
      // cached a page. onSuccess and onFinish are then called at once, with no network request.
      if (showDialog && md != null && hasCachedData) {
        LogUtil.logDebug("requestData====================cacheData");
        dataCallback.onSuccess(md);
        dataCallback.onFinish();
      } else {
        RequestParams params = CommonParams.buildCommonParams();
        params.addParam("page_num", pageTag);
        // The page_new tab also sends a fixed label_id.
        if ("page_new".equals(pageTag)) {
          params.addParam("label_id", 1001);
        }
        VolleyHelper.RequestBuilder.of(HomeListData.class)
            .setUrl(ApiUrls.indexUrl)
            .setParams(params)
            .setListener(dataCallback)
            .setTag(getRequestTag())
            .send();
      }
    }
  }

  @Override
  public boolean enablePullRefresh() {
    return true;
  }

  @Override
  public boolean enableAutoLoadMore() {
    return false;
  }

  @Override
  public int getLayoutId() {
    return R.layout.hd_fragment_rec2;
  }

  public String getPageTag() {
    return pageTag;
  }

  /**
   * Flattens the response into adapter rows: one optional banner row, then the rows of each
   * square, then an end marker. Each square's showType sets the view type and grid weight of its
   * items.
   */
  public final List<Object> buildItems(HomeListData md) {
    List<Object> data = new ArrayList<>();
    HomeListData.Data body = md.data;
    // A response with no data body gives an empty list, without even the end marker.
    if (body == null) {
      return data;
    }
    ArrayList<HomeBannerItemMd> banners = body.banners;
    if (banners != null && !banners.isEmpty()) {
      // 处理banner数据
      BaseRecyclerAdapter.TypeItem titleItemMd = new BaseRecyclerAdapter.TypeItem(101);
      titleItemMd.data = body.banners;
      titleItemMd.title = "banner";
      data.add(titleItemMd);
    }

    ArrayList<HomeListSquareMd> squares = body.squares;
    // With banners but no squares, only the banner row is returned and no end marker is added.
    if (null == squares || squares.isEmpty()) {
      return data;
    }

    for (int i = 0; i < squares.size(); i++) {
      HomeListSquareMd squareMd = squares.get(i);
      int showType = squareMd.getShowType();
      // These show types are skipped whole, so they add no separator, title or items.
      if (1 == showType || 4 == showType || 6 == showType || 8 == showType || 9 == showType) {
        continue;
      }
      // Separators depend on the index, not on output: if square 0 is skipped, square 1 still gets
      // a separator before it, and a square whose items are null still leaves its separator.
      if (i != 0) {
        data.add(new BaseRecyclerAdapter.TypeItem(105));
      }
      List<HomeListItemMd> mds = squareMd.getItems();
      if (null == mds) {
        continue;
      }

      // Show type 13 puts its whole item list into a single row with the square name, and adds no
      // title row.
      if (13 == showType) {
        BaseRecyclerAdapter.TypeItem itemMd = new BaseRecyclerAdapter.TypeItem(107);
        itemMd.title = squareMd.getName();
        itemMd.data = mds;
        data.add(itemMd);
      } else {
        // 是否存在标题
        if (!TextUtils.isEmpty(squareMd.getName())) {
          BaseRecyclerAdapter.TypeItem titleItemMd = new BaseRecyclerAdapter.TypeItem(103);
          titleItemMd.title = squareMd.getName();
          HomeTitleMd homeTitleMd = new HomeTitleMd();
          homeTitleMd.title = squareMd.getName();
          titleItemMd.data = homeTitleMd;
          data.add(titleItemMd);
        }
        // 其他类型
        if (11 == showType) {
          BaseRecyclerAdapter.TypeItem itemMd = new BaseRecyclerAdapter.TypeItem(104);
          itemMd.title = squareMd.getName();
          itemMd.data = mds;
          data.add(itemMd);
        } else {
          for (int j = 0; j < mds.size(); j++) {
            HomeListItemMd listItem = mds.get(j);

            // For example, show type 3 with four items gives a full-width first item of type 108,
            // then three items of type 106 at weight 4 that share the next row.
            if (2 == showType) {
              listItem.setType(108);
              listItem.setWeight(12);
            } else if (3 == showType) {
              listItem.setType(j == 0 ? 108 : 106);
              listItem.setWeight(j == 0 ? 12 : 4);
            } else if (5 == showType) {
              listItem.setType(j == 0 ? 111 : 106);
              listItem.setWeight(j == 0 ? 12 : 4);
            } else if (7 == showType) {
              listItem.setType(114);
              listItem.setWeight(12);
            } else if (10 == showType) {
              listItem.setType(109);
              listItem.setWeight(12);
            } else if (12 == showType) {
              listItem.setType(106);
              listItem.setWeight(3);
            } else if (14 == showType) {
              listItem.setType(j == 0 ? 113 : 110);
              listItem.setWeight(j == 0 ? 12 : 4);
            } else if (15 == showType) {
              listItem.setType(110);
              listItem.setWeight(4);
            } else if (16 == showType) {
              listItem.setType(113);
              listItem.setWeight(12);
            } else if (17 == showType) {
              listItem.setType(110);
              // Show types not listed here keep the type and weight each item already had.
              listItem.setWeight(3);
            }

            // Each item is tagged with its square's id and name; openListItemJump sends the name
            // as parentName in the click report.
            listItem.setParentId(squareMd.getId());
            listItem.setParentName(squareMd.getName());

            data.add(listItem);
          }
        }
      }
    }
    // End marker, added only after at least one square list was walked.
    data.add(new BaseRecyclerAdapter.TypeItem(123456789));

    return data;
  }

  /**
   * Any exception from the view is printed and dropped, so a state change cannot crash the data
   * callback.
   */
  public final void applyViewState(HdMultiStateView hdMultiStateView, int viewStateContent) {
    try {
      if (null != hdMultiStateView) {
        hdMultiStateView.setViewState(viewStateContent);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Finds the banner by id in the current content view; with no view or no banner, nothing
   * happens. Errors are printed and dropped.
   */
  public final void setBannerLooping(boolean start) {
    try {
      View convertView = getContentView();
      if (null == convertView) {
        return;
      }
      View view = convertView.findViewById(R.id.banner);
      if (view == null) {
        return;
      }
      BannerViewPager banner = (BannerViewPager) view;
      if (start) {
        banner.setAutoPlay(true).startLoop();
      } else {
        banner.stopLoop();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void openBannerJump(HomeBannerItemMd item) {
    if (null == item || getActivity() == null) {
      return;
    }
    JumpData jd = new JumpData();
    jd.jumpType = item.getJumpType();
    jd.novelCode = item.getNovelCode();
    // For banners, the rank number comes from the item's data field and the album code repeats the
    // novel code.
    jd.rankNum = item.getData();
    jd.authorId = item.getAuthorId();
    jd.parentName = "banner";
    jd.albumCode = item.getNovelCode();
    performJump(jd);
  }

  public void openListItemJump(HomeListItemMd item) {
    if (null == item || getActivity() == null) {
      return;
    }
    JumpData jd = new JumpData();
    jd.jumpType = item.getJumpType();
    jd.novelCode = item.getNovelId();
    jd.rankNum = item.getDataNum();
    jd.authorId = item.getAuthorId();
    jd.parentName = item.getParentName();
    jd.albumCode = item.getAlbumCode();
    performJump(jd);
  }

  /**
   * Only jump type 1 opens a screen, the book detail for novelCode; all types still send the page
   * and click reports.
   */
  public final void performJump(JumpData jd) {
    int jumpType = jd.jumpType;
    if (jumpType == 1) {
      BookDetailLauncher.open(getActivity(), jd.novelCode);
    } else if (7 == jumpType) {
      Bundle bundle = new Bundle();
      bundle.putString("rank_num", jd.rankNum);
    } else if (10 == jumpType) {
      Bundle bundle = new Bundle();
      bundle.putString("rank_num", jd.rankNum);
    }
    EventReporter.reportPage(pageTag);
    // The click label is the tab tag, parent name and target joined by underscores; the target is
    // rankNum for jump type 7 and novelCode for all others.
    EventReporter.reportClick("chouti_dianji", String.format("%s_%s_%s", pageTag, jd.parentName, jumpType == 7 ? jd.rankNum : jd.novelCode));
  }

  public void setStatusBarPadding(boolean enabled) {
    this.statusBarPadding = enabled;
  }

  public void setHeaderOffsetEnabled(boolean enabled) {
    this.headerOffsetEnabled = enabled;
  }

  @Override
  public void onVisibilityChanged(boolean isVisibleToUser) {
    // Exposure is reported only for the selected tab, so hidden tabs in the pager do not count.
    if (tabSelected) {
      ExposureReporter.reportExposure(this, isVisibleToUser, getPageTag());
    }
  }

  public void bindBackground(View view, ArgbEvaluator evaluator) {
    this.backgroundView = view;
    this.colorEvaluator = evaluator;
  }

  /**
   * Example: after 150px of scroll the fraction is 150/300 = 0.5, so the color is halfway from
   * initialBgColor to white. From 300px on it stays white. With no evaluator, a scroll under 300px
   * leaves the color as it was.
   */
  public final void updateHeaderColor(int dx) {
    if (!tabSelected || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      return;
    }
    scrollOffset += dx;
    int scrollThreshold = 300;
    if (scrollOffset >= scrollThreshold) {
      currentBgColor = Color.WHITE;
    } else if (colorEvaluator != null) {
      currentBgColor = (int) colorEvaluator.evaluate(scrollOffset / (float) scrollThreshold, initialBgColor, Color.WHITE);
    }
    if (backgroundView != null) {
      backgroundView.setBackgroundColor(currentBgColor);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    setBannerLooping(true);
    LogUtil.logInfo("RecFragment===home======onResume======" + pageTag);
  }

  @Override
  public void onPause() {
    super.onPause();
    setBannerLooping(false);
    LogUtil.logInfo("RecFragment===home======onPause======" + pageTag);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The fade is reset only when the base class sets resetOnDestroy; otherwise the last color is
    // kept for getCurrentBgColor.
    if (resetOnDestroy) {
      scrollOffset = 0;
      currentBgColor = initialBgColor;
    }
  }

  @Override
  public void onListScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onListScrolled(recyclerView, dx, dy);
    // Only the vertical delta drives the color fade.
    updateHeaderColor(dy);
  }

  public int getCurrentBgColor() {
    return currentBgColor;
  }

  public boolean isTabSelected() {
    return tabSelected;
  }
}
