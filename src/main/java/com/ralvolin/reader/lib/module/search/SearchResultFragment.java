/*
 * Shows paged search results for the text typed in the parent SearchFragment and reports search
 * analytics events. loadPage reads the input text and the parent's keyword, then sends a search
 * request with the current searchType and page index, and routes the response to searchCallback.
 * That callback turns each page into a mixed list of rows: SearchResultMd results, TitleItem
 * headers, BookMenuMd or HomeListItemMd rows, and an "empty" string marker. It clears the adapter
 * first when the page is the first one. onItemClick chooses its action by the type of the tapped
 * item, so the row types built in toList and the cases handled there must stay in step.
 */
package com.ralvolin.reader.lib.module.search;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiUrls;
import app.api.CommonParams;
import app.api.ListDataCallback;
import app.net.VolleyHelper;
import app.net.request.RequestParams;
import app.prefs.AppPrefs;
import app.reader.util.BookDetailLauncher;
import app.reader.util.DimenUtil;
import app.reader.util.EventBus;
import app.reader.util.EventReporter;
import app.reader.util.HomeUtils;
import app.reader.util.TextHolder;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.base.BaseMyListFragment;
import com.ralvolin.reader.lib.base.BaseRecyclerAdapter;
import com.ralvolin.reader.lib.data.HotBookData;
import com.ralvolin.reader.lib.data.SearchResultData;
import com.ralvolin.reader.lib.data.model.BookMenuMd;
import com.ralvolin.reader.lib.data.model.HomeListItemMd;
import com.ralvolin.reader.lib.data.model.SearchResultMd;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseMyListFragment implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Sent as the search_type parameter. onViewCreated sets it to "1", and reportResult only
     * reports when it equals "1".
     */
    public String searchType;
    public String keyword;
    /**
     * Re-read from the parent's getKeyword on each load. When it is non-null, toList mixes extra
     * sections into the results, and it also forms the first part of the reported event values.
     */
    public String source;
    /**
     * Set once the no-result event has been sent, so later empty pages in this fragment instance
     * do not send it again.
     */
    public boolean noResultReported = false;

    /**
     * Converts each search response into adapter rows; it is built with this fragment and is also
     * what getListCallback returns.
     */
    public ListDataCallback<SearchResultData> searchCallback = new ListDataCallback<SearchResultData>(this) {

        @Override
        public List<Object> toList(SearchResultData data) {
            // On the first page the old rows are removed before the new list is returned, so a new
            // search replaces the list instead of appending to it.
            if (currentPage == 1) {
                adapter.clear();
                adapter.notifyDataSetChanged();
            }
            List<Object> bookList = new ArrayList<>();
            if (data != null && data.data != null && data.data.searchResults != null && data.data.searchResults.size() > 0) {
                if(source !=null){
                    // With fewer than three results, for example two, the rows are the two
                    // results, then a title row and the hot books, but only when hot books are
                    // stored.
                    if (data.data.searchResults.size() < 3) {
                        bookList.addAll(data.data.searchResults);
                        // The hot-book list is the HotBookData object stored in AppPrefs, read
                        // right after HomeUtils.loadHotBooks is called. If nothing is stored, or
                        // its list is empty, no title or hot rows are added.
                        HomeUtils.loadHotBooks();
                        HotBookData hotBookData = AppPrefs.getObject(HotBookData.class);
                        if (hotBookData != null) {
                            ArrayList<HomeListItemMd> hotList = hotBookData.data.data;
                            if (hotList != null && hotList.size() > 0) {
                                BaseRecyclerAdapter.TitleItem titleItem = new BaseRecyclerAdapter.TitleItem(1);
                                titleItem.title = stringOf(R.string.hd_search_all_station);
                                bookList.add(titleItem);
                                bookList.addAll(hotBookData.data.data);
                            }
                        }
                    } else {
                        // With three or more results, the book-menu section goes right after the
                        // third result (i == 2). For example, five results give results 1 to 3, a
                        // title row, the menus, then results 4 and 5.
                        for (int i = 0; i < data.data.searchResults.size(); i++) {
                            bookList.add(data.data.searchResults.get(i));
                            if ( i == 2) {
                                ArrayList<BookMenuMd> hotList = data.data.bookMenus;
                                if (hotList != null && hotList.size() > 0) {
                                    BaseRecyclerAdapter.TitleItem titleItem = new BaseRecyclerAdapter.TitleItem(1);
                                    titleItem.title = stringOf(R.string.hd_book_list_hot);
                                    bookList.add(titleItem);
                                    bookList.addAll(data.data.bookMenus);
                                }
                            }
                        }
                    }
                }else {
                    // Without a source the results are shown as they are, with no extra sections.
                    bookList.addAll(data.data.searchResults);
                }
            } else {
                // Empty results only add rows when loadType is 0 and a keyword is set; otherwise
                // the returned list is empty.
                if(loadType ==0){

                    if (keyword != null) {
                        // This string row is the item that onItemClick handles as a String,
                        // posting a page_jingxuan TextHolder.
                        bookList.add("empty");
                        // no result: show the site-wide hot books instead
                        HomeUtils.loadHotBooks();
                        HotBookData hotBookData = AppPrefs.getObject(HotBookData.class);
                        if (hotBookData != null) {
                            ArrayList<HomeListItemMd> hotList = hotBookData.data.data;
                            if (hotList != null && hotList.size() > 0) {
                                BaseRecyclerAdapter.TitleItem titleItem = new BaseRecyclerAdapter.TitleItem(1);
                                titleItem.title = stringOf(R.string.hd_search_all_station);
                                bookList.add(titleItem);
                                bookList.addAll(hotBookData.data.data);
                            }
                        }
                    }
                }
            }

            // The reported count is the rows already in the adapter plus this page's raw results.
            // A first page with no results reports 0, because the adapter was cleared above, while
            // an empty later page still reports a non-zero count.
            int resultCount = (data != null && data.data != null && data.data.searchResults != null) ? data.data.searchResults.size() : 0;
            reportResult(adapter.getItemCount() + resultCount);

            return bookList;
        }
    };

    /**
     * Sends an exposure event when itemCount is non-zero and a no-result event otherwise, and only
     * for searchType "1". The no-result value joins source and keyword with an underscore and is
     * skipped once noResultReported is set.
     */
    public void reportResult(int itemCount) {

        if (!SearchResultFragment.class.getName().equals( SearchResultFragment.class.getName())){
            return;
        }

        if(!"1".equals(searchType)){
            return;
        }

        if (itemCount != 0) {
            EventReporter.report("search_result_baoguang", source );
        } else {
            if (!noResultReported) {
                EventReporter.report("search_noresult", source  + "_" + keyword);
                noResultReported = true;
            }
        }
    }

    public final void reportPageView() {
        if (!SearchResultFragment.class.getName().equals( SearchResultFragment.class.getName())){
            return;
        }
        EventReporter.reportPage("搜索主页");
    }

    /**
     * Returns the stored keyword, or an empty string when it is null or empty, so callers never
     * receive null.
     */
    public String getKeyword() {
        String keyword = "";
        if(!TextUtils.isEmpty(this.keyword)){
            keyword = this.keyword;
        }
        return  keyword;
    }

    /**
     * The event value is source and keyword joined by an underscore; by Java string concatenation,
     * a null field appears as the text "null".
     */
    public final void reportEvent(String event) {
        if (!SearchResultFragment.class.getName().equals( SearchResultFragment.class.getName())){
            return;
        }

        EventReporter.report(event, source + "_" + keyword);
    }

    @Override
    public void loadPage(int from) {
        // Both values are re-read from the parent on every page load, so this fragment must be
        // hosted inside a SearchFragment, or the cast throws ClassCastException.
        keyword = ((SearchFragment) getParentFragment()).getInputText();
        source = ((SearchFragment) getParentFragment()).getKeyword();
        RequestParams params = CommonParams.buildCommonParams();
        params.addParam("keyword", keyword);
        params.addParam("search_type", searchType);
        params.addParam("page_index", getPageIndex());
        VolleyHelper.RequestBuilder.of(SearchResultData.class)
                .setUrl(ApiUrls.searchUrl)
                .setParams(params)
                .setListener(searchCallback)
                .send();
    }

    @Override
    public int getLayoutId() {
        return R.layout.hd_fragment_search_result;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new SearchResultAdapter(this);
    }

    @Override
    public ListDataCallback getListCallback() {
        return searchCallback;
    }

    @Override
    public void onViewCreated(View root) {
        headerView = null;
        searchType ="1";
        super.onViewCreated(root);
        // 每个列表项底部留出 20dp 间距
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = DimenUtil.dp(20.0F);
            }
        });
        adapter.setOnItemClickListener(this);
        if (SearchResultFragment.class.getName().equals( SearchResultFragment.class.getName())){
            emptyImage.setImageResource(R.drawable.hd_ic_search_empty);
            emptyText.setText(R.string.hd_empty_search_text);
        }
    }


    /**
     * Taps are handled by item type. Search results open the book detail unless sold out, the
     * "empty" marker posts a TextHolder on the event bus, and hot-book rows open their detail.
     * Title and book-menu rows do nothing here.
     */
    @Override
    public void onItemClick(View view, int pos) {
        reportPageView();
        Object o = adapter.getItem(pos);
        if (o instanceof SearchResultMd) {
            SearchResultMd item = (SearchResultMd) o;
            reportEvent("search_result_dianji");
            // State 8 shows a sold-out toast and stops before navigating; the click event has
            // already been reported above.
            if (8 == item.getState()) {
                showToast(R.string.hd_book_sold_out_hint);
                return;
            }
            // Detail opens by novel code when either the jump type or the book type is 1; other
            // results only get the click report.
            if (1 == item.getJumpType() || 1 == item.getBookType()) {
                BookDetailLauncher.open(getActivity(), item.getNovelCode());
            }
        }else if (o instanceof String) {
            EventBus.getInstance().post(new TextHolder("page_jingxuan"));
        }else if (o instanceof HomeListItemMd) {
            HomeListItemMd item = (HomeListItemMd) o;

            // Hot-book rows open only when their jump type is 1, and they pass the novel id rather
            // than a novel code.
            if(item.getJumpType()==1){
                BookDetailLauncher.open(getActivity(), item.getNovelId());
            }
        }
    }
}
