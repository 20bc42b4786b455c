/*
 * Drives the search screen: an input box, a history area with recent searches, hot words and hot
 * books, a suggestion list that follows typing, and a single-tab pager holding the result
 * fragment, optionally topped by a rotating banner. searchType decides which of the three areas
 * updateListVisibility shows: the text watcher sets 1 when the box is empty and 2 with a
 * suggestion request while typing, and doSearch sets 3 before refreshing the result fragment.
 * initView wires the views, builds both adapters, fills the history area from data cached in
 * AppPrefs, applies a hint word and, when arguments exist, prefills a keyword and loads banners.
 * Clicks on hot books and banners become JumpData and open a book detail only for jump type 1.
 * Page-view reports are debounced through a 500 ms timer.
 */
package com.ralvolin.reader.lib.module.search;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiResponseListener;
import app.api.ApiUrls;
import app.api.CommonParams;
import app.net.VolleyHelper.RequestBuilder;
import app.net.request.RequestParams;
import app.prefs.AppPrefs;
import app.reader.util.BookDetailLauncher;
import app.reader.util.DimenUtil;
import app.reader.util.EventReporter;
import app.reader.util.HomeUtils;
import app.reader.util.LogUtil;
import app.reader.util.RxUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.base.BaseRecyclerAdapter;
import com.ralvolin.reader.lib.base.LazyTabVpFragment;
import com.ralvolin.reader.lib.data.HotBookData;
import com.ralvolin.reader.lib.data.HotWordsData;
import com.ralvolin.reader.lib.data.JumpData;
import com.ralvolin.reader.lib.data.SearchBannerData;
import com.ralvolin.reader.lib.data.SearchHistoryData;
import com.ralvolin.reader.lib.data.SuggestData;
import com.ralvolin.reader.lib.data.model.HintWordMd;
import com.ralvolin.reader.lib.data.model.HomeListItemMd;
import com.ralvolin.reader.lib.data.model.SearchBannerMd;
import com.ralvolin.reader.lib.weight.recyclerview.MyRecyclerView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.holder.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchFragment extends LazyTabVpFragment
        implements BaseRecyclerAdapter.OnItemClickListener, BannerViewPager.OnPageClickListener,
        View.OnClickListener {

    /**
     * One title, matching the single SearchResultFragment returned by createFragments.
     */
    public String[] tabTitles = new String[] {"书籍"};
    public EditText keywordInput;
    public MyRecyclerView historyList;
    public MyRecyclerView suggestList;
    public View pagerContainer;
    public BannerViewPager bannerPager;
    /**
     * 1 shows history, 2 suggestions, 3 results; any other value shows history, as
     * updateListVisibility decides.
     */
    public int searchType;
    public SearchHistoryAdapter historyAdapter;
    public SearchSuggestAdapter suggestAdapter;
    /**
     * Pending delayed page report; it is replaced on each scheduling and disposed in onDestroy.
     */
    public Disposable searchDisposable;
    /**
     * The banner list last passed to showBanners; onPageClick positions index into it.
     */
    public List<SearchBannerMd> banners;
    /**
     * Holds the source label passed to doSearch, which getKeyword returns.
     */
    public String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.hd_fragment_search;
    }

    /**
     * 18 dp converted to pixels, the gap added above items of view type 4 in both lists.
     */
    public int topOffset = DimenUtil.dp2px(18.0F);

    public RecyclerView.ItemDecoration itemDecoration =
            new RecyclerView.ItemDecoration() {

                @Override
                public void getItemOffsets(
                        Rect outRect,
                        View view,
                        RecyclerView parent,
                        RecyclerView.State state) {

                    // Any failure while looking up the position or type, for example with no
                    // layout manager or adapter attached, is printed and the offset for that item
                    // is left as it was.
                    try {

                        int position = parent.getLayoutManager().getPosition(view);
                        int type = parent.getAdapter().getItemViewType(position);
                        if (4 == type) {
                            outRect.top = topOffset;
                        } else {
                            outRect.top = 0;
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            };

    // 输入框顶部留出状态栏高度
    public final void adjustInputMargin() {

        // Pushes the input below the status bar using the inset stored in AppPrefs; showBanners
        // later sets this margin back to 0 when a banner takes the top.
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) keywordInput.getLayoutParams();
        layoutParams.topMargin = AppPrefs.getStatusBarTopInsert();
    }

    /**
     * Returns the trimmed typed text; when that is empty it returns the trimmed hint, unless the
     * hint is still the default search hint, in which case "" comes back. A hint word "X" set by
     * applyHintWord is therefore searched as "X" when the box is empty.
     */
    public String getInputText() {

        String text = keywordInput.getEditableText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            text = keywordInput.getHint().toString().trim();
            if (getString(R.string.hd_search_hint).equals(text)) {
                text = "";
            }
        }
        return text;
    }

    public final void applyHintWord() {
        try {
            // Without arguments no hint is applied at all, not even the cached one.
            if (getArguments() == null) {

                return;
            }
            // A hint passed by the caller wins; the cached hot-word hint is only a fallback.
            HintWordMd md = getArguments().getParcelable("keyword_hint");
            if (md == null) {
                HotWordsData hotWordsData = AppPrefs.getObject(HotWordsData.class);
                if (hotWordsData != null && hotWordsData.data != null) {
                    md = hotWordsData.data.hintWord;
                }
            }
            if (md != null) {
                // Actions 2 and 3 show the word as a coloured hint, which getInputText can then
                // search for; action 1 types the word into the box with the caret at its end,
                // which also fires the text watcher; any other action changes nothing.
                if (md.getAction() == 2) {
                    keywordInput.setHintTextColor(Color.parseColor(md.getColor()));
                    keywordInput.setHint(md.getWord());
                } else if (md.getAction() == 1) {
                    keywordInput.setText(md.getWord());
                    if (md.getWord() != null) keywordInput.setSelection(md.getWord().length());
                } else if (md.getAction() == 3) {
                    keywordInput.setHintTextColor(Color.parseColor(md.getColor()));
                    keywordInput.setHint(md.getWord());
                }
            }
        } catch (Exception e) {

            // An unparsable colour or similar error thrown above ends up here and is only logged;
            // the hint is set after the colour, so it stays unchanged in that case.
            LogUtil.logError("init words error:" + e.getMessage());
        }
    }

    public final void loadBanners() {
        RequestParams requestParams = CommonParams.buildCommonParams();
        RequestBuilder.of(SearchBannerData.class)
                .setUrl(ApiUrls.searchFocusUrl)
                .setRetryPolicy(requestParams)
                .setTag(getRequestTag())
                .setListener(
                        new ApiResponseListener<SearchBannerData>() {
                            @Override
                            public void onSuccess(SearchBannerData response) {
                                super.onSuccess(response);
                                // A missing or empty banner list leaves the banner view and the
                                // input layout untouched.
                                if (response != null
                                        && response.banners != null
                                        && !response.banners.isEmpty()) {

                                    showBanners(response.banners);
                                }
                            }
                        })
                .send();
    }

    public final void showBanners(List<SearchBannerMd> banners) {
        this.banners = banners;
        // Loops and autoplays every 3000 ms with no indicator, building each page through
        // createBannerHolder.
        bannerPager
                .setCanLoop(true)
                .setAutoPlay(true)
                .setInterval(3000)
                .setIndicatorVisibility(View.GONE)
                .setPageMargin(0)
                .setOnPageClickListener(this)
                .setHolderCreator(this::createBannerHolder)
                .create(banners);
        bannerPager.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) keywordInput.getLayoutParams();
        // Constraining both the top and the bottom of the input to the banner's bottom edge
        // centres the input on that edge; clearing topToTop drops the previous anchor, and the
        // margin from adjustInputMargin is reset to 0.
        layoutParams.topToBottom = R.id.search_banner;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
        layoutParams.bottomToBottom = R.id.search_banner;
        layoutParams.topMargin = 0;
        keywordInput.setLayoutParams(layoutParams);
    }

    private ViewHolder createBannerHolder() {
        return new BannerHolder();
    }

    public final void updateListVisibility() {
        // Exactly one of the three areas is visible afterwards.
        int id = R.id.search_history;
        if (searchType == 2) {
            id = R.id.search_suggest;
        } else if (searchType == 3) {
            id = R.id.view_pager;
        }
        historyList.setVisibility(id == R.id.search_history ? View.VISIBLE : View.GONE);
        suggestList.setVisibility(id == R.id.search_suggest ? View.VISIBLE : View.GONE);
        pagerContainer.setVisibility(id == R.id.view_pager ? View.VISIBLE : View.GONE);
    }

    public final void scheduleTabReport() {
        // Cancels any pending report first, so calls less than 500 ms apart, such as onResume
        // followed by setUserVisibleHint, produce a single page report.
        RxUtils.dispose(searchDisposable);
        searchDisposable =
                Observable.timer(500L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {

                                        EventReporter.trackPage("搜索主页");
                                    }
                                });
    }

    public TextWatcher textWatcher =
            new TextWatcher() {
                @Override
                public void beforeTextChanged(
                        CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing the box returns to history; any non-empty text, even spaces alone,
                    // requests suggestions.
                    if (TextUtils.isEmpty(s.toString())) {
                        searchType = 1;
                        updateListVisibility();
                    } else {
                        searchType = 2;
                        requestSuggest();
                    }
                }
            };

    @Override
    public void initView(View view) {
        super.initView(view);
        ConstraintLayout root = view.findViewById(R.id.search_root);
        keywordInput = view.findViewById(R.id.words);
        historyList = view.findViewById(R.id.search_history);
        suggestList = view.findViewById(R.id.search_suggest);
        pagerContainer = view.findViewById(R.id.view_pager);
        bannerPager = view.findViewById(R.id.search_banner);
        View delete = view.findViewById(R.id.delete);
        delete.setOnClickListener(this);
        setTabLayoutVisible(false);
        // Edits made later in this method, such as the prefilled keyword, already go through the
        // watcher.
        keywordInput.addTextChangedListener(textWatcher);
        keywordInput.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Accepts the Go or Search IME action or a hardware Enter; the handler
                        // returns true in every case, so every editor action is consumed.
                        if (actionId == EditorInfo.IME_ACTION_GO
                                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                                || actionId == EditorInfo.IME_ACTION_SEARCH) {
                            LogUtil.logDebug("actionId:" + actionId);
                            // Empty input whose hint is still the default does not search.
                            if (!TextUtils.isEmpty(getInputText())) {
                                doSearch(true, "主动搜索");
                            }
                        }
                        return true;
                    }
                });
        keywordInput.requestFocus();
        historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyList.addItemDecoration(itemDecoration);
        // The history adapter must exist before loadSearchContent fills it.
        historyAdapter = new SearchHistoryAdapter(this);
        historyList.setAdapter(historyAdapter);
        loadSearchContent();
        applyHintWord();
        suggestList.setLayoutManager(new LinearLayoutManager(getActivity()));
        suggestList.addItemDecoration(itemDecoration);
        suggestAdapter = new SearchSuggestAdapter(this);
        suggestList.setAdapter(suggestAdapter);
        // Without arguments the method stops here, so the keyword prefill, the status-bar margin
        // and the banner request are all skipped.
        if (getArguments() == null) {

            return;
        }
        String newKeyword = getArguments().getString("keyword");
        if (!TextUtils.isEmpty(newKeyword)) {
            // Setting the text fires the watcher, which switches to suggestions and requests them
            // for this keyword.
            keywordInput.setText(newKeyword);
            assert newKeyword != null;
            keywordInput.setSelection(newKeyword.length());
        }
        adjustInputMargin();
        loadBanners();
    }

    /**
     * Rebuilds the history area as one flat list. A title item (section type 1) comes before each
     * of recent searches (one type 2 item holding the whole list), hot words (type 3) and hot
     * books (each book its own entry). Any section whose cached data is missing or empty is
     * skipped, and the list always ends with a type 5 item from addMoreSection. For example, two
     * saved searches and no hot data give [title, history, more].
     */
    public void loadSearchContent() {
        ArrayList<Object> list = new ArrayList<>();
        SearchHistoryData searchHistoryData = AppPrefs.getSearchHistory();
        if (searchHistoryData != null && searchHistoryData.data != null) {
            if (searchHistoryData.data.size() > 0) {
                ArrayList<String> data = searchHistoryData.data;
                BaseRecyclerAdapter.SectionItem historyTitle = new BaseRecyclerAdapter.SectionItem(1);
                historyTitle.title = getString(R.string.hd_search_history);
                BaseRecyclerAdapter.SectionItem historyItem = new BaseRecyclerAdapter.SectionItem(2);
                historyItem.data = data;
                list.add(historyTitle);
                list.add(historyItem);
            }
        }
        HotWordsData hotWordsData = AppPrefs.getObject(HotWordsData.class);
        if (hotWordsData != null) {
            if (hotWordsData.data != null
                    && hotWordsData.data.words != null
                    && hotWordsData.data.words.size() > 0) {
                BaseRecyclerAdapter.SectionItem hotWordsTitle = new BaseRecyclerAdapter.SectionItem(1);
                hotWordsTitle.title = getString(R.string.hd_search_find);
                list.add(hotWordsTitle);
                BaseRecyclerAdapter.SectionItem hotWordsItem = new BaseRecyclerAdapter.SectionItem(3);
                hotWordsItem.data = hotWordsData.data.words;
                list.add(hotWordsItem);
            }
        }
        // HomeUtils.loadHotBooks is called before the cached HotBookData is read below.
        HomeUtils.loadHotBooks();
        HotBookData hotBookData = AppPrefs.getObject(HotBookData.class);
        if (hotBookData != null) {
            if (hotBookData.data != null && hotBookData.data.data != null && hotBookData.data.data.size() > 0) {
                BaseRecyclerAdapter.SectionItem hotBooksTitle = new BaseRecyclerAdapter.SectionItem(1);
                hotBooksTitle.title = getString(R.string.hd_search_all_station);
                list.add(hotBooksTitle);
                list.addAll(hotBookData.data.data);
            }
        }
        addMoreSection(list);
        historyAdapter.setData(list);
        // Clicks are handled in onItemClick, which acts only on hot-book entries.
        historyAdapter.setOnItemClickListener(this);
    }

    public final void addMoreSection(ArrayList<Object> data) {

        BaseRecyclerAdapter.SectionItem more = new BaseRecyclerAdapter.SectionItem(5);
        data.add(more);
    }

    /**
     * Shows the suggestion list first, then requests suggestions for the current input, including
     * the hint fallback from getInputText.
     */
    public final void requestSuggest() {
        updateListVisibility();
        RequestParams requestParams = CommonParams.buildCommonParams();
        // Captured at request time, so the response can be compared with the input when it
        // arrives.
        final String requestWord = getInputText();
        requestParams.addParam("keyword", requestWord);
        RequestBuilder.of(SuggestData.class)
                .setUrl(ApiUrls.suggestUrl)
                .setRetryPolicy(requestParams)
                .setListener(
                        new ApiResponseListener<SuggestData>() {
                            @Override
                            public void onSuccess(SuggestData response) {
                                super.onSuccess(response);
                                // Responses for a word other than the current input are dropped.
                                if (!requestWord.equals(getInputText())) {
                                    return;
                                }
                                suggestAdapter.setData(response.words);
                            }
                        })
                .send();
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * Empty keywords are ignored. Setting the text first fires the watcher into suggestion mode,
     * and doSearch then switches to results, so these calls must stay in this order.
     */
    public void searchKeyword(String keyword, boolean needAlertSource, String source) {
        if (!TextUtils.isEmpty(keyword)) {
            keywordInput.setText(keyword);
            keywordInput.setSelection(keyword.length());
            doSearch(needAlertSource, source);
        }
    }

    public final void doSearch(boolean needAlertSource, String source) {
        // keyword receives the source label, not the typed text.
        this.keyword = source;
        EventReporter.trackEvent("搜索主页");
        // The event carries the source label and the text actually searched, which may be the
        // hint.
        EventReporter.trackEvent(source, getInputText());
        HomeUtils.hideKeyboard(keywordInput);
        searchType = 3;
        updateListVisibility();
        // The searched text is saved to the history that loadSearchContent shows the next time it
        // runs.
        AppPrefs.addSearchHistory(getInputText());
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        // Each child fragment is treated as a SearchResultFragment and refreshed; createFragments
        // supplies exactly one.
        for (int i = 0; i < fragments.size(); i++) {
            Object fragment = fragments.get(i);
            ((SearchResultFragment) fragment).refresh();
        }
    }

    @Override
    public String[] getTabTitles() {
        return tabTitles;
    }

    @Override
    public List<Fragment> createFragments() {
        List<Fragment> list = new ArrayList<>(1);
        list.add(new SearchResultFragment());
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxUtils.dispose(searchDisposable);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only hot-book entries (HomeListItemMd) lead anywhere; titles, history, hot words and the
        // closing section item are ignored here.
        Object bean = historyAdapter.getItem(position);
        if (bean instanceof HomeListItemMd) {
            JumpData jumpData = new JumpData();
            jumpData.albumCode = ((HomeListItemMd) bean).getAlbumCode();
            jumpData.authorId = ((HomeListItemMd) bean).getAuthorId();
            jumpData.jumpType = ((HomeListItemMd) bean).getJumpType();
            jumpData.novelCode = ((HomeListItemMd) bean).getNovelId();
            jumpData.rankNum = ((HomeListItemMd) bean).getDataNum();
            jumpToNovel(jumpData);
        }
    }

    /**
     * Only jump type 1 opens the book detail for novelCode; other types do nothing here.
     */
    public final void jumpToNovel(JumpData jumpData) {

        if (jumpData.jumpType == 1) {
            BookDetailLauncher.launch(getActivity(), jumpData.novelCode);
        }
    }

    @Override
    public void onPageClick(int position) {

        // position is used directly as an index into banners, the list given to showBanners.
        if (banners != null && !banners.isEmpty()) {

            SearchBannerMd md = banners.get(position);
            JumpData jumpData = new JumpData();
            jumpData.novelCode = md.novelCode;
            jumpData.rankNum = md.dataNum;
            jumpData.jumpType = md.jumpType;
            jumpData.authorId = md.authorId;
            jumpData.albumCode = md.novelCode;
            jumpToNovel(jumpData);
            reportBannerClick(md);
        }
    }

    /**
     * Sends a search_top_click event with the banner's novel code and name; any exception while
     * building or sending it is printed and goes no further.
     */
    public final void reportBannerClick(SearchBannerMd banner) {

        try {
            EventReporter.trackEvent("搜索主页");
            RequestParams params = CommonParams.buildCommonParams();
            params.addParam("event", "search_top_click");
            params.addParam("novel_code", banner.novelCode);
            params.addParam("novel_name", banner.name);
            EventReporter.trackParams(params);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Renders one banner page as a drawee image loaded from the banner's picW value.
     */
    public class BannerHolder implements ViewHolder<SearchBannerMd> {
        @Override
        public int getLayoutId() {
            return R.layout.hd_item_search_banner_child;
        }

        @Override
        public void onBind(View itemView, SearchBannerMd data, int position, int size) {
            SimpleDraweeView imageView = itemView.findViewById(R.id.image);
            imageView.setImageURI(data.picW);
        }
    }

    @Override
    public void onClick(View v) {

        // Clearing the text switches back to history through the watcher, and the list is rebuilt
        // so that a search added since the last build appears.
        if (v.getId() == R.id.delete) {
            EventReporter.trackEvent("搜索主页");
            keywordInput.setText("");
            loadSearchContent();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports only when this fragment is the visible tab; setUserVisibleHint covers the case
        // of becoming visible later.
        if (getUserVisibleHint()) {
            scheduleTabReport();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            scheduleTabReport();
        }
    }
}
