/*
 * Shows one book's detail screen as a four-column grid: a detail item or an end-of-reading marker,
 * optional header and ad rows, recommendation cells and a closing spacer. onRefresh either reuses
 * the detail passed in the arguments or fetches it by novelCode, and applyDetail hands it to
 * detailCallback, whose toList starts loadRecommendations; that response then replaces the
 * adapter's whole list. Tapping the listen icon runs onListenClicked and then showListenDialog,
 * which dispatches reward-video loads and either opens the reader at once or shows a dialog. That
 * dialog's confirm button leads through submitListenReward and requestAdShow to the ad display.
 * bookDetail, readEnd and pageIndex are shared by these paths, and the Rx disposables kept in
 * fields are released in onDestroy.
 */
package com.ralvolin.reader.lib.module.detail;

import app.ad.core.AdEventReporter;
import app.ad.core.AdLoader;
import app.ad.core.AdRequest;
import app.api.ApiResponseListener;
import app.api.ApiUrls;
import app.api.CommonParams;
import app.api.ListDataCallback;
import app.database.BookShelfDao;
import app.database.ReadHistoryDao;
import app.net.VolleyHelper.RequestBuilder;
import app.net.request.RequestParams;
import app.prefs.AppPrefs;
import app.reader.ui.model.AdInfo;
import app.reader.util.BookDetailLauncher;
import app.reader.util.DimenUtil;
import app.reader.util.EventBus;
import app.reader.util.EventReporter;
import app.reader.util.GsonUtil;
import app.reader.util.HomeUtils;
import app.reader.util.LogUtil;
import app.reader.util.RxObserver;
import app.reader.util.RxUtils;
import app.reader.util.Task;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.appbar.AppBarLayout;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.activity.HdReaderActivity;
import com.ralvolin.reader.lib.base.BaseMyListFragment;
import com.ralvolin.reader.lib.base.BaseRecyclerAdapter;
import com.ralvolin.reader.lib.data.AdData;
import com.ralvolin.reader.lib.data.AdShowData;
import com.ralvolin.reader.lib.data.AdShowPosInfoData;
import com.ralvolin.reader.lib.data.BookDetailData;
import com.ralvolin.reader.lib.data.BookDetailRecData;
import com.ralvolin.reader.lib.data.model.AdInfoMd;
import com.ralvolin.reader.lib.data.model.AuthorMd;
import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.data.model.BookDetailRecMd;
import com.ralvolin.reader.lib.receiver.NetWorkReceiver;
import com.ralvolin.reader.lib.weight.HdMultiStateView;
import com.ralvolin.reader.lib.weight.HdTextViewTypeFace;
import com.ralvolin.reader.lib.weight.recyclerview.MyRecyclerView;
import com.ralvolin.reader.lib.weight.recyclerview.OneDivider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * 阅读详情
 */

public class BookDetailFragment extends BaseMyListFragment implements MyRecyclerView.OnScrollDirectionListener, View.OnClickListener {
    public TextView actionText;
    public ImageView listenIcon;
    public View freeBtnContainer;
    public TextView addShelfButton;
    public HdTextViewTypeFace titleView;
    public AppBarLayout appBarLayout;
    /**
     * Subscriptions kept so onDestroy can dispose them: the author event stream, the delayed
     * page-view report and the background shelf save.
     */
    public Disposable authorDisposable, timerDisposable, shelfTask;
    public BookDetailMd bookDetail;
    public String novelCode;
    /**
     * Recommendation page requested next; onRefresh resets it to 1 and each successful
     * recommendation response adds one.
     */
    public int pageIndex = 1;
    /**
     * True until the first onRefresh; only then may the detail passed in the arguments be shown
     * without a network request.
     */
    public boolean firstLoad = true;
    /**
     * Set from the book_read_state argument; when true the screen shows an end marker and
     * recommendations instead of the detail item, and no detail request is made.
     */
    public boolean readEnd;
    /**
     * Starts true and is replaced from the detail in onRefresh and applyDetail; while true,
     * applyDetail keeps the listen icon invisible.
     */
    public boolean isK17Source = true;
    /**
     * Read once in onViewCreated; gates the listen icon's visibility and onListenClicked.
     */
    public boolean aiOpen;

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        aiOpen = ReaderLib.get().isAiOpen();
        appBarLayout = view.findViewById(R.id.detail_app_bar);
        freeBtnContainer = view.findViewById(R.id.free_btn_container);
        addShelfButton = view.findViewById(R.id.free_add_shelf);
        titleView = view.findViewById(R.id.title);
        listenIcon = view.findViewById(R.id.icon_listen);
        actionText = view.findViewById(R.id.text_action);
        listenIcon.setOnClickListener(this);
        view.findViewById(R.id.back).setOnClickListener(this);
        view.findViewById(R.id.free_read).setOnClickListener(this);
        addShelfButton.setOnClickListener(this);
        // Must run after listenIcon and actionText are looked up and after aiOpen is read, because
        // readArguments sets their visibility from aiOpen and readEnd.
        readArguments();
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Recommendations take one column each; every other item fills a full row of the grid.
                List<?> items = adapter.getData();
                // The bounds check gives a full row to any position outside the adapter's data, so
                // only a BookDetailRecMd at a valid index gets one column; with four columns, four
                // recommendations share a row.
                return items != null && position < items.size() && items.get(position) instanceof BookDetailRecMd ? 1 : 4;
            }
        });
        recyclerView.setScrollListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only when the list is at its top, so the
                // toolbar title is cleared and the app bar's elevation set to 0.
                if (!BookDetailFragment.this.recyclerView.canScrollVertically(-1)) {
                    updateTitle(0);
                }
            }
        });
        // The decoration's span count matches the four columns of the layout manager, so the two
        // have to change together.
        recyclerView.addItemDecoration(new OneDivider.Builder()
                .withContext(getContext())
                .setSpanCount(4)
                .setEdgeSpanSize(1)
                .setDividerWidth(DimenUtil.dpToPx(18.0F))
                .setMode(OneDivider.Builder.MODE_SPACE_SPLIT)
                .setSkipFullSpan(true)
                .build());
        // Subscribed here and disposed in onDestroy.
        subscribeAuthorUpdates();
    }

    public final void subscribeAuthorUpdates() {
        authorDisposable = EventBus.getInstance()
                .observeType(AuthorMd.class)
                .subscribe(this::onAuthorChanged);
    }

    // Refreshes the detail item when its author's data changes
    private void onAuthorChanged(AuthorMd author) throws Exception {
        String authorId = author.getId();
        // Only a change to this book's author matters; the item is found with indexOf, so it is
        // redrawn only while the current bookDetail is still in the adapter's list.
        if (bookDetail != null && bookDetail.getAuthorId().equals(authorId) && adapter.getData() != null) {
            int index = adapter.getData().indexOf(bookDetail);
            if (index != -1) {
                adapter.notifyItemChanged(index);
            }
        }
    }

    public final void readArguments() {
        Bundle arguments = getArguments();
        assert arguments != null;
        // bookDetail may come pre-filled from the caller and is reused by onRefresh on first load;
        // novelCode defaults to an empty string and is the key sent with every request.
        bookDetail = (BookDetailMd) arguments.getSerializable("book_detail");
        novelCode = arguments.getString("novel_code", "");
        // readEnd is true only for the exact value read_end; any other or missing value counts as
        // not finished.
        readEnd = TextUtils.equals(arguments.getString("book_read_state", ""), "read_end");
        // INVISIBLE keeps the icon's space in the toolbar, while the action text is removed with
        // GONE when the book is not finished.
        listenIcon.setVisibility(!readEnd && aiOpen ? View.VISIBLE : View.INVISIBLE);
        actionText.setVisibility(readEnd ? View.VISIBLE : View.GONE);
        actionText.setText(getString(R.string.hd_go_book_mall));
    }

    @Override
    public int getLayoutId() {
        return R.layout.hd_fragment_book_detail;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new BookDetailAdapter(this);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(getActivity(), 4);
    }

    @Override
    public ListDataCallback createCallback() {
        return detailCallback;
    }

    /**
     * Shared by createCallback, onRefresh and applyDetail; its toList stores the detail and starts
     * the recommendation request.
     */
    public ListDataCallback<BookDetailData> detailCallback = new ListDataCallback<BookDetailData>(this) {
        @Override
        public List<Object> toList(BookDetailData response) {
            // When readEnd is true the detail item is left out, so this returns an empty list and
            // loadRecommendations later fills the screen with the end marker in its place.
            ArrayList<Object> data = new ArrayList<>();
            if (response != null && response.detail != null) {
                bookDetail = response.detail;
                // The book's ad flag is stored in preferences before the recommendation request is
                // started.
                AppPrefs.setAdIsShow(bookDetail.getAdIsShow());
                if (!readEnd) {
                    data.add(bookDetail);
                    updateFreeButton();
                }
                // Recommendations need the category, tags and publish year of the bookDetail just
                // stored, so this call must follow that assignment.
                loadRecommendations(null);
                refreshShelfStatus();
            }
            return data;
        }
    };

    public final void showListenDialog() {
        // Reset first so only ad ids dispatched by this call's loadRewardVideoAds can mark the ad
        // as ready.
        listenAdReady = false;
        if (bookDetail == null) return;
        loadRewardVideoAds();
        // With no reward ad dispatched, or no activity to host the dialog, the reader opens
        // straight away with listening turned on.
        if (!listenAdReady || getActivity() == null) {
            openReader(true);
            return;
        }
        // The dialog is built once and reused; its description is formatted with the reward
        // chapter count of the bookDetail current at that first build.
        if (listenDialog == null) {
            listenDialog = new Dialog(getActivity(), R.style.HdUpdateAppDialog);
            listenDialog.setCancelable(false);
            listenDialog.setCanceledOnTouchOutside(false);
            View view = View.inflate(ReaderLib.get().getContext(), R.layout.hd_dialog_listen_book, null);
            TextView descView = view.findViewById(R.id.listen_desc);
            descView.setText(String.format(getString(R.string.hd_reader_listen_dialog_start_text), bookDetail.getListenRewardChapter()));
            TextView btnConfirm = view.findViewById(R.id.listen_confirm);
            btnConfirm.setText(getString(R.string.hd_reader_listen_start_confirm));
            // Cancel only dismisses the dialog; confirm goes through startListenReward to
            // submitListenReward.
            view.findViewById(R.id.listen_cancel).setOnClickListener(v -> closeListenDialog(v));
            btnConfirm.setOnClickListener(v -> startListenReward(v));
            listenDialog.setContentView(view);
        }
        listenDialog.show();
    }

    public Dialog listenDialog;

    private void closeListenDialog(View v) {
        listenDialog.dismiss();
    }

    private void startListenReward(View v) {
        submitListenReward();
    }

    public final void submitListenReward() {
        if (listenDialog != null) {
            listenDialog.dismiss();
        }
        // The request names the listen_rewardvideo position.
        RequestParams params = CommonParams.buildCommonParams();
        params.addParam("novel_code", novelCode);
        params.addParam("position", "listen_rewardvideo");
        String codeId = "";
        AdData adData = AppPrefs.getObject(AdData.class);
        List<AdInfoMd> adInfos = adData.adInfos;
        // If several ad entries match, codeId holds the JSON of the last one's provider map; if
        // none matches it stays empty.
        for (AdInfoMd info : adInfos) {
            if (info.getPosition().equals("listen_rewardvideo")) {
                codeId = GsonUtil.toJson(info.getProviderInfoMap());
            }
        }
        params.setUrl(codeId);
        requestAdShow(params);
    }

    public Disposable adShowDisposable;

    /**
     * Posts the position request and, on success, waits 200 ms before dispatching the chosen
     * reward ad for display on the main thread.
     */
    public void requestAdShow(RequestParams params) {
        RequestBuilder.of(AdShowPosInfoData.class)
                .setUrl(ApiUrls.adContentChooseUrl)
                .setMethod(1)
                .setTag(getRequestTag())
                .setCacheMode(1)
                .setParams(params)
                .setListener(new ApiResponseListener<AdShowPosInfoData>() {
                    @Override
                    public void onSuccess(AdShowPosInfoData response) {
                        super.onSuccess(response);
                        showRewardAd(response);
                    }

                    public final void showRewardAd(AdShowPosInfoData response) {
                        // Any earlier pending display is disposed, so only the newest response
                        // leads to a display.
                        RxUtils.dispose(adShowDisposable);
                        Observable.timer(200, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new RxObserver<Long>() {
                                    @Override
                                    public void onNext(Long aLong) {
                                        super.onNext(aLong);
                                        if (response == null || response.data == null) return;
                                        AdShowData showData = response.data;
                                        String position = showData.getPosition();
                                        String adid = showData.getPositionAdid();
                                        final int advertiser = showData.getAdvertiser();
                                        // Without both a position and an ad id nothing is shown;
                                        // only an error is logged.
                                        if (TextUtils.isEmpty(position) || TextUtils.isEmpty(adid)) {
                                            LogUtil.logError("requestShowAd showData is null");
                                            return;
                                        }
                                        // The advertiser comes from the response, and the task
                                        // uses the show_rewardvideo position.
                                        AdRequest task = createRewardVideoTask("show_rewardvideo", advertiser);
                                        task.adId = adid;
                                        AdLoader.getInstance().dispatchDisplay(task);
                                    }

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        super.onSubscribe(d);
                                        // Kept so a later response or onDestroy can cancel the
                                        // pending timer.
                                        adShowDisposable = d;
                                    }
                                });
                    }
                }).send();
    }

    /**
     * Builds a reward-video request on the current activity, with AdEventReporter as listener and
     * report parameters taken from bookDetail; callers set adId and, for loads, a callback.
     */
    public final AdRequest createRewardVideoTask(String position, int advertiser) {
        return new AdRequest.AdRequestBuilder()
                .setContext(getActivity())
                .setAdvertiser(advertiser)
                .setPosition(position)
                .setListener(new AdEventReporter())
                .setParams(EventReporter.fromDetail(bookDetail))
                .build();
    }

    /**
     * Set only by loadRewardVideoAds and read by showListenDialog right after that call.
     */
    public boolean listenAdReady = false;

    /**
     * Checks run in order: the feature flag, then the network (with a toast when offline), then
     * the fast-click guard from HomeUtils.
     */
    public final void onListenClicked() {
        if (!aiOpen) return;
        if (!NetWorkReceiver.isNetworkAvailable(ReaderLib.get().getContext())) {
            showToast(R.string.hd_text_error);
            return;
        }
        if (HomeUtils.isFastClick()) {
            return;
        }
        showListenDialog();
    }

    public final void addToShelf() {
        // The shelf check runs on the calling thread; only a book not yet on the shelf is saved,
        // in a background task, with its book type set to 1 first.
        if (!BookShelfDao.getInstance().contains(bookDetail.getNovelCode())) {
            shelfTask = RxUtils.runTask(new Task<Object>() {
                @Override
                public Object run() {
                    bookDetail.setBookType(1);
                    BookShelfDao.getInstance().saveFromDetail(bookDetail);
                    return 0;
                }

                @Override
                public void onFinish() {
                    // Runs when the save finishes, so the button switches to its added text.
                    refreshShelfStatus();
                }
            });
        }
    }

    /**
     * Looks through the stored ad configuration for the first listen_rewardvideo entry and
     * dispatches a load task for each ad id in its two provider lists.
     */
    public final void loadRewardVideoAds() {
        try {
            AdData adData = AppPrefs.getObject(AdData.class);
            // Missing configuration, or a book whose ad flag is off, returns with listenAdReady
            // still false, so the reader opens without the dialog.
            if (adData == null || adData.adInfos == null || adData.adInfos.isEmpty()) {
                return;
            }
            if (bookDetail == null || !bookDetail.isAdShow()) {
                return;
            }
            for (AdInfoMd info : adData.adInfos) {
                // Only entries for the listen_rewardvideo position are used, and only the first of
                // them: the method returns right after it, whether or not it is open.
                if (!"listen_rewardvideo".equals(info.getPosition())) continue;
                if (!info.isOpen()) return;//not open
                // Ids in the getPangolin list are loaded with advertiser 1 and ids in the getGdt
                // list with advertiser 2; for example, two ids in the first list and one in the
                // second give three load tasks and listenAdReady true.
                if (info.getProviderInfoMap().getPangolin() != null && info.getProviderInfoMap().getPangolin().getAdIdList() != null) {
                    for (String adId : info.getProviderInfoMap().getPangolin().getAdIdList()) {
                        AdRequest task = createRewardVideoTask("load_rewardvideo", 1);
                        task.adId = adId;
                        task.callback = this::onAdEvent;
                        AdLoader.getInstance().dispatchDisplay(task);
                        listenAdReady = true;
                    }
                }
                if (info.getProviderInfoMap().getGdt() != null && info.getProviderInfoMap().getGdt().getAdIdList() != null) {
                    for (String adId : info.getProviderInfoMap().getGdt().getAdIdList()) {
                        listenAdReady = true;
                        AdRequest task = createRewardVideoTask("load_rewardvideo", 2);
                        task.adId = adId;
                        task.callback = this::onAdEvent;
                        AdLoader.getInstance().dispatchDisplay(task);
                    }
                }
                return;
            }
        } catch (Exception e) {
            // Any exception while reading the configuration clears listenAdReady, so the listen
            // dialog is skipped even if some loads were already dispatched.
            e.printStackTrace();
            listenAdReady = false;
        }
    }

    public final void onAdEvent(AdInfo info) {
        // A reward is recognised from the event field and closing from the state field; a reward
        // only shows a toast, and the reader opens with listening on once the ad is closed.
        if (info.event.equals("onReward")) {
            showToast(R.string.hd_detail_see_ad_success);
        } else if ("onAdClose".equals(info.state)) {
            openReader(true);
        }
    }

    public final void openReader(boolean startListen) {
        // The reader gets the whole detail, its reader version, a source value of 2 and whether to
        // start listening; FLAG_ACTIVITY_CLEAR_TOP is passed with the launch.
        Bundle bundle = new Bundle();
        bundle.putSerializable("book_detail", bookDetail);
        bundle.putInt("book_detail_reader_version", bookDetail.getReaderVersion());
        bundle.putInt("reader_source", 2);
        bundle.putBoolean("open_ai_listen", startListen);
        BookDetailLauncher.openActivity(getActivity(), HdReaderActivity.class,
                bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public final void updateFreeButton() {
        if (bookDetail != null) {
            // For type 1 books the free-read bar is hidden once the book is paid and shown
            // otherwise; other types leave the bar untouched and record the book in the read
            // history instead.
            if (bookDetail.getType() == 1) {
                if (bookDetail.isPay()) {
                    freeBtnContainer.setVisibility(View.GONE);
                } else {
                    freeBtnContainer.setVisibility(View.VISIBLE);
                }
            } else {
                ReadHistoryDao.getInstance().saveFromDetail(bookDetail);
            }
        }
    }

    public final void refreshShelfStatus() {
        if (bookDetail != null) {
            String id = bookDetail.getNovelCode();
            // Only ever switches the label to the added text; a book missing from the shelf keeps
            // whatever text the button already has.
            if (!TextUtils.isEmpty(id) && BookShelfDao.getInstance().contains(id))
                addShelfButton.setText(R.string.hd_btn_add_shelf_suc);
        }
    }

    public final void reportPageView() {
        // Restarting the 500 ms timer means that onResume and setUserVisibleHint firing close
        // together report only one page view, under a fixed page name.
        RxUtils.dispose(timerDisposable);
        timerDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> EventReporter.reportPageView("\u8be6\u60c5\u9875"));
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // When the watched view goes out of sight, the book name is shown as the title and the app
        // bar is raised by 10.
        if (!visible) {
            updateTitle(10);
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (R.id.back == vid) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (R.id.icon_listen == vid) {
            onListenClicked();
        } else if (R.id.free_read == vid) {
            openReader(false);
        } else if (R.id.free_add_shelf == vid) addToShelf();
    }

    /**
     * Offsets above 0 show the book name, while 0 or less clears it; the same value is used as the
     * app bar's elevation on API 21 and above.
     */
    public final void updateTitle(int offset) {
        try {
            if (offset > 0 && bookDetail != null) {
                titleView.setText(bookDetail.getName());
            } else {
                titleView.setText("");
            }
            if (Build.VERSION.SDK_INT >= 21) {
                appBarLayout.setElevation(offset);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxUtils.dispose(authorDisposable);
        RxUtils.dispose(timerDisposable);
        RxUtils.dispose(shelfTask);
        RxUtils.dispose(adShowDisposable);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshShelfStatus();
        // The page view is reported only while the fragment is marked visible to the user.
        if (getUserVisibleHint()) {
            reportPageView();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        // Once loading ends in view state 0, the free-read bar is shown unless the book was
        // finished.
        if (stateView != null && stateView.getViewState() == 0) {
            if (!readEnd) {
                freeBtnContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean isPullToRefreshEnabled() {
        return false;
    }

    @Override
    public void onRefresh(int mTotalPage) {
        // Each refresh starts recommendations again from page 1 and expands the app bar.
        pageIndex = 1;
        appBarLayout.setExpanded(true);
        // A finished book has no detail request: offline it shows the network error and the error
        // state, and online it only reloads recommendations and stops the refresh spinner.
        if (readEnd) {
            if (!NetWorkReceiver.isNetworkAvailable(ReaderLib.get().getContext())) {
                showNetworkError();
                if (getStateView() != null) {
                    getStateView().setViewState(HdMultiStateView.STATE_ERROR);
                }
            } else {
                loadRecommendations(null);
                getRefreshLayout().setRefreshing(false);
            }
        } else {
            // The detail from the arguments is shown without a request only on the first refresh;
            // firstLoad is cleared below either way, so every later refresh fetches the detail by
            // novelCode.
            if (firstLoad && bookDetail != null) {
                isK17Source = bookDetail.isSourceK17();
                BookDetailData data = new BookDetailData();
                data.detail = bookDetail;
                applyDetail(data);
            } else {
                RequestParams params = CommonParams.buildCommonParams();
                params.addParam("novel_code", novelCode);
                RequestBuilder.of(BookDetailData.class)
                        .setUrl(ApiUrls.detailInfoUrl)
                        .setParams(params)
                        .setTag(getRequestTag())
                        .setListener(new ApiResponseListener<BookDetailData>() {
                            @Override
                            public void onSuccess(BookDetailData response) {
                                super.onSuccess(response);
                                applyDetail(response);
                            }

                            @Override
                            public void onError(VolleyError error) {
                                super.onError(error);
                                // A failed request is passed on as an error with a null error
                                // value.
                                detailCallback.onError(null);
                                LogUtil.logError(error.getMessage());
                            }
                        }).setTag(getRequestTag()).send();
            }
            firstLoad = false;
        }
    }

    public final void applyDetail(BookDetailData response) {
        // This specific code shows the server message as an error; a response with no detail is an
        // error without a message; otherwise the detail is stored and the success and finish
        // callbacks run.
        if ("1900002".equals(response.code)) {
            detailCallback.onError(null);
            showError(response.msg);
        } else if (response.detail == null) {
            detailCallback.onError(null);
        } else {
            bookDetail = response.detail;
            isK17Source = bookDetail.isSourceK17();
            // Unlike readArguments, this also hides the listen icon for books whose isSourceK17
            // check returns true.
            listenIcon.setVisibility(!readEnd && !isK17Source && aiOpen ? View.VISIBLE : View.INVISIBLE);
            detailCallback.onSuccess(response);
            detailCallback.onFinish();
        }
    }

    public void loadRecommendations(View ivRefresh) {
        if (ivRefresh != null) {
            // The optional refresh icon turns from -200 degrees back to 0 while the request runs.
            ObjectAnimator.ofFloat(ivRefresh, "rotation", -200, 0).start();
        }
        RequestParams params = CommonParams.buildCommonParams();
        params.addParam("novel_code", novelCode);
        params.addParam("page_index", pageIndex);
        params.addParam("page_size", 20);
        // The request reads category, tags and publish year from bookDetail, so it must not run
        // before a detail is stored.
        params.addParam("category_name", bookDetail.getCategory());
        params.addParam("label_name", bookDetail.getTags());
        params.addParam("publish_year", bookDetail.getPublishYear());
        RequestBuilder.of(BookDetailRecData.class)
                .setUrl(ApiUrls.recommendUrl)
                .setParams(params)
                .setTag(getRequestTag())
                .setListener(new ApiResponseListener<BookDetailRecData>() {
                    @Override
                    public void onSuccess(BookDetailRecData response) {
                        super.onSuccess(response);
                        // A response without recommendations leaves the list as it was and
                        // pageIndex unchanged.
                        if (response.data != null && response.data.recommends != null) {
                            ArrayList<Object> data = new ArrayList<>();
                            ArrayList<BookDetailRecMd> recommends = response.data.recommends;
                            // The new list replaces the adapter's whole data; for example, an
                            // unfinished book with three recommendations and the detail ad open
                            // gives detail, header, ad row, three recommendations and spacer, with
                            // spans 4, 4, 4, 1, 1, 1 and 4.
                            if (!readEnd) {
                                data.add(bookDetail);
                            } else {
                                addEndMarker(data);
                            }
                            if (recommends.size() > 0) {
                                addRecommendHeader(data);
                                addDetailSection(data);
                                data.addAll(recommends);
                            } else {
                                addDetailSection(data);
                            }
                            addSpacer(data);
                            adapter.setData(data);
                            // pageIndex advances only after a successful page, so the next call
                            // asks for the following page.
                            pageIndex++;
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (ivRefresh != null) {
                            ObjectAnimator.ofFloat(ivRefresh, "rotation", -200, 0).cancel();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        super.onError(error);
                    }
                }).send();
    }

    public final void addRecommendHeader(ArrayList<Object> data) {
        // Header row of view type 4 whose flag carries readEnd to the adapter.
        BaseRecyclerAdapter.Item item = new BaseRecyclerAdapter.Item(4);
        item.flag = readEnd;
        item.data = 4;
        data.add(item);
    }

    public final void addEndMarker(ArrayList<Object> data) {
        // Row of view type 9 flagged with whether the book itself is marked as ended; it takes the
        // detail item's place when reading is finished.
        BaseRecyclerAdapter.Item item = new BaseRecyclerAdapter.Item(9);
        item.flag = bookDetail.isEnd();
        data.add(item);
    }

    public final void addSpacer(ArrayList<Object> data) {
        // Row of view type 8 that closes every recommendation list.
        BaseRecyclerAdapter.Item item = new BaseRecyclerAdapter.Item(8);
        data.add(item);
    }

    public BookDetailMd getBookDetail() {
        return bookDetail;
    }

    /** The free button slides away while the list scrolls on and comes back on scrolling up. */
    @Override
    public void onScrollDirectionChanged(boolean up) {
        if (freeBtnContainer != null) {
            freeBtnContainer.setTranslationY(up ? 0 : freeBtnContainer.getHeight());
        }
    }

    /**
     * Scrolling back to the first position also expands the app bar so the header shows again.
     */
    public void scrollRecyclerTo(int position) {
        recyclerView.smoothScrollToPosition(position);
        if (position == 0) {
            appBarLayout.setExpanded(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            reportPageView();
        }
    }

    public final void addDetailSection(ArrayList<Object> data) {
        // Row of view type 7 tagged detail, added only when the detail ad switch is on.
        if (HomeUtils.isAdOpen("detail")) {
            BaseRecyclerAdapter.Item item = new BaseRecyclerAdapter.Item(7);
            item.data = "detail";
            data.add(item);
        }
    }

}
