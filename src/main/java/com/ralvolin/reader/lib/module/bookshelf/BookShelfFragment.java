/*
 * Shows the bookshelf grid. It holds a hot-list section, the locally stored shelf books, and a
 * tail item that closes the screen, plus rank recommendations while fewer than six countable books
 * are on the shelf. loadData reads the database and server on an io thread, then loader.toList
 * rebuilds the rows from the shared fields hotBooks, shelfBooks and sysRecList. shelfCodes and
 * prevShelfCodes record which shelf codes the last recommendation request excluded, so a new
 * request is sent only when they change or nothing is cached. Edit mode checks rows and deletes
 * them locally; pending server deletions kept in prefs are pushed on resume.
 */
package com.ralvolin.reader.lib.module.bookshelf;

import app.reader.sdk.core.cache.disk.BookDetailCache;
import app.database.BookShelfDao;
import app.api.ApiResponseListener;
import app.api.ApiUrls;
import app.api.CommonParams;
import app.api.ListDataCallback;
import app.net.request.RequestParams;
import app.net.VolleyHelper.RequestBuilder;
import app.prefs.AppPrefs;
import app.reader.util.BookDetailLauncher;
import app.reader.util.DimenUtil;
import app.reader.util.EventBus;
import app.reader.util.EventReporter;
import app.reader.util.LogUtil;
import app.reader.util.RxObserver;
import app.reader.util.RxUtils;
import app.reader.util.Task;
import app.reader.sdk.core.widget.popup.ListPopup;
import app.reader.sdk.core.widget.popup.PopupItem;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.activity.HdSearchActivity;
import com.ralvolin.reader.lib.activity.ReadHistoryActivity;
import com.ralvolin.reader.lib.base.BaseMyListFragment;
import com.ralvolin.reader.lib.base.BaseRecyclerAdapter;
import com.ralvolin.reader.lib.data.BaseData;
import com.ralvolin.reader.lib.data.BookShelfData;
import com.ralvolin.reader.lib.data.DataMsgOfDeleteBookShelf;
import com.ralvolin.reader.lib.data.DataMsgOfReadBookNum;
import com.ralvolin.reader.lib.data.HotBookData;
import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.data.model.BookShelfMd;
import com.ralvolin.reader.lib.data.model.HomeListItemMd;
import com.ralvolin.reader.lib.data.model.HotBookBean;
import com.ralvolin.reader.lib.receiver.NetWorkReceiver;
import com.ralvolin.reader.lib.weight.recyclerview.ItemSelectionSupport;
import com.ralvolin.reader.lib.weight.recyclerview.OneDivider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BookShelfFragment extends BaseMyListFragment implements BaseRecyclerAdapter.OnItemClickListener,
        View.OnClickListener {

    public ImageView rightIcon;
    public ImageView leftIcon;
    public TextView rightText;
    public TextView leftText;
    public TextView deleteButton;
    public View rootView;
    /**
     * Non-null only while edit mode is on; exitEditMode sets it back to null, and onItemClick uses
     * it to tell edit taps from open taps.
     */
    public ItemSelectionSupport selection;
    public ListPopup popupMenu;
    /**
     * Taken from the server response on each load; it drives the full-width hot section and its
     * codes are excluded from recommendation requests.
     */
    public List<HotBookBean> hotBooks;
    /**
     * Rows come from the local database, and are replaced by the server list only when the
     * database returns nothing.
     */
    public List<BookShelfMd> shelfBooks;
    /**
     * The last recommendation page, reused by toList as long as the shelf code set stays the same.
     */
    public ArrayList<HomeListItemMd> sysRecList;
    public Disposable readEventDisposable;
    public Disposable deleteEventDisposable;
    /**
     * The pending page-show report; scheduleRefresh replaces it on each resume.
     */
    public Disposable timerDisposable;
    /**
     * Holds the shelf codes sent with the last recommendation request. It starts empty, so an
     * empty shelf with nothing cached still requests once, because sysRecList is null.
     */
    public String prevShelfCodes = "";
    public String shelfCodes = "";
    /**
     * Shelf size at the last list rebuild started by a recommendation response. A response
     * rebuilds the list whenever it brings recommendations.
     */
    public int loadedCount = 0;
    /**
     * Read from the shujia_user argument and cleared by the first reportFromShujia call, so at
     * most one such event is reported per fragment.
     */
    public boolean fromShujiaUser;
    public ListDataCallback loader = new ListDataCallback(this) {
        // 组装书架列表：热门书单、书架书籍、系统推荐
        @Override
        public List toList(BaseData data) {
            ArrayList<Object> list = new ArrayList<>();
            // The hot section comes first as section 10, spans all 4 columns and carries the hot
            // lists as its data; it is left out when there are none.
            if (hotBooks != null && hotBooks.size() > 0) {
                BookShelfAdapter.SectionItem item = new BookShelfAdapter.SectionItem(10);
                item.spanSize = 4;
                item.data = hotBooks;
                list.add(item);
            }
            // Nothing below is added until shelfBooks is loaded, so before the first load only the
            // hot section can appear.
            if (shelfBooks != null) {
                // Section 12 goes above the books only when a shelf row is a system
                // recommendation.
                if (hasSystemRec()) {
                    BookShelfAdapter.SectionItem item = new BookShelfAdapter.SectionItem(12);
                    item.spanSize = 4;
                    list.add(item);
                }
                list.addAll(shelfBooks);
                // A one-column tail item after the books; onItemClick finishes the activity when
                // it is tapped.
                BookShelfAdapter.SectionItem item = new BookShelfAdapter.SectionItem(2);
                item.spanSize = 1;
                list.add(item);
                // Example: 3 type-1 books and 2 type-3 books count as 3, so recommendations apply;
                // only types 0, 1 and 2 are counted.
                if (countVisibleBooks() < 6) {
                    shelfCodes = buildShelfCodes();
                    // Cached recommendations are shown only if they were fetched for the same
                    // shelf codes. Otherwise the codes are recorded before requesting, so when the
                    // response triggers a rebuild it lands in the first branch instead of
                    // requesting again.
                    if (prevShelfCodes.equals(shelfCodes)
                            && sysRecList != null
                            && sysRecList.size() != 0) {
                        list.add(new BookShelfAdapter.SectionItem(11));
                        list.addAll(sysRecList);
                        list.add(new BookShelfAdapter.SectionItem(15));
                    } else {
                        prevShelfCodes = shelfCodes;
                        loadRecommendList();
                    }
                }
            }
            return list;
        }
    };

    /**
     * Runs on an io thread from loadData. Database rows win over the server's shelf list, which is
     * sorted newest update first before use. Hot lists always come from the response when there is
     * one. A recommendation request follows if the shelf codes changed since the last one or
     * nothing is cached; toList makes the same check on the main thread.
     */
    private Integer loadShelfData() throws Exception {
        shelfBooks = BookShelfDao.getInstance().listAll();
        // 请求服务器数据
        RequestParams params = CommonParams.buildCommonParams();
        BookShelfData data = RequestBuilder.of(BookShelfData.class)
                .setUrl(ApiUrls.bookshelfUrl)
                .setTag(params)
                .execute();
        // A null response keeps the database list and the previous hot lists.
        if (data != null) {
            if (shelfBooks == null || shelfBooks.size() == 0) {
                sortByUpdateTime(data.data.books);
                shelfBooks = data.data.books;
            }
            hotBooks = data.data.hotBookLists;
        }
        shelfCodes = buildShelfCodes();
        if (!prevShelfCodes.equals(shelfCodes) || sysRecList == null || sysRecList.size() == 0) {
            // 两次书架内容不一致 或者 系统推荐为空
            prevShelfCodes = shelfCodes;
            loadRecommendList();
        }
        // The value is unused; loadData only waits for completion.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hd_fragment_book_shelf;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void loadData(int page) {
        // fromCallable keeps the database and network work off the main thread, and the list is
        // rebuilt on the main thread once loadShelfData has completed.
        Observable.fromCallable(this::loadShelfData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<Object>() {
                    @Override
                    public void onComplete() {
                        // toList reads the fields filled in by loadShelfData and ignores its
                        // argument, so null is passed.
                        loader.onSuccess(null);
                        loader.onFinish();
                        recyclerView.setViewState(0);
                    }
                });
    }

    @Override
    public ListDataCallback getDataCallback() {
        return loader;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new BookShelfAdapter(this);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Four columns; the span lookup set in setupGrid decides how many columns each row takes.
        return new GridLayoutManager(ReaderLib.get().getContext(), 4);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        rightIcon = rootView.findViewById(R.id.right_icon);
        leftIcon = rootView.findViewById(R.id.left_icon);
        rightText = rootView.findViewById(R.id.right_text);
        leftText = rootView.findViewById(R.id.left_text);
        deleteButton = rootView.findViewById(R.id.delete);
        this.rootView = rootView.findViewById(R.id.root_view);
        rightIcon.setOnClickListener(this);
        leftIcon.setOnClickListener(this);
        rightText.setOnClickListener(this);
        leftText.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // Pads the root by the top system-window inset so the header sits below the status bar;
        // the other sides stay at 0.
        ViewCompat.setOnApplyWindowInsetsListener(this.rootView, (view, insets) -> {
            view.setPadding(0, insets.getSystemWindowInsetTop(), 0, 0);
            return insets;
        });
        adapter.setOnItemClickListener(this);
        setupGrid();
        subscribeReadEvents();
        subscribeDeleteEvents();
        // Without arguments fromShujiaUser stays false, so no shujia_user event is ever reported.
        if (getArguments() != null) {
            fromShujiaUser = getArguments().getBoolean("shujia_user", false);
        }
    }

    /**
     * Turns on diff-based updates and an even 20 dp spacing that skips full-span rows, so only the
     * one-column book cells get gaps.
     */
    public final void setupGrid() {
        adapter.setUseDiffUtil(true);
        recyclerView.addItemDecoration(new OneDivider.Builder()
                .withContext(getContext())
                .setSpanCount(4)
                .setEdgeSpanSize(1)
                .setDividerWidth(DimenUtil.dp2px(20.0F))
                .setDividerSize(DimenUtil.dp2px(20.0F))
                .setMode(OneDivider.Builder.MODE_SPACE_EVEN)
                .setSkipFullSpan(true)
                .build());
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A book cell takes 1 of 4 columns and a section item takes its own positive
                // spanSize. Everything else, including section items without one and
                // recommendation rows, spans the full row. Example: 6 books fill one row and half
                // the next.
                Object obj = adapter.getItem(position);
                if (obj instanceof BookShelfAdapter.SectionItem) {
                    int n = ((BookShelfAdapter.SectionItem) obj).spanSize;
                    if (n > 0) {
                        return n;
                    }
                } else if (obj instanceof BookShelfMd) {
                    return 1;
                }
                return 4;
            }
        });
    }

    @Override
    public void onItemClick(View v, int pos) {
        // While a selection mode is active a tap only updates the delete count; otherwise the
        // row's class and type decide the action.
        Object obj = adapter.getItem(pos);
        if (obj instanceof BookShelfMd) {
            BookShelfMd md = (BookShelfMd) obj;
            if (selection != null && selection.getChoiceMode() != ItemSelectionSupport.ChoiceMode.NONE) {
                recyclerView.setItemChecked(pos, selection.isItemChecked(pos));
                updateDeleteCount();
            } else {
                // Rows in state 8 stop here with a toast, before any type handling or reporting.
                if (8 == md.getState()) {
                    // 售罄
                    showToast(R.string.hd_book_sold_out_hint);
                    return;
                }
                // A system recommendation on the shelf opens its detail page and skips the shujia
                // report.
                if (md.isSystemRec()) {
                    BookDetailLauncher.openDetail(getActivity(), md.getNovelCode());
                } else {
                    // Types 0 and 1 are read. The update flag is cleared on both the tapped row
                    // and the stored row, so the cleared flag survives the next reload from the
                    // database.
                    if (md.getType() == 1 || md.getType() == 0) {
                        readBook(md);
                        try {
                            BookShelfMd shelfMd = BookShelfDao.getInstance().getByCode(md.getNovelCode());
                            if (shelfMd != null) {
                                md.setIsUpdated(0);
                                shelfMd.setIsUpdated(0);
                                BookShelfDao.getInstance().save(shelfMd);
                            }
                        } catch (Exception e) {
                            LogUtil.logError("save DB isUpdate error:" + e.getMessage());
                        }
                    } else if (md.getType() == 2 || 4 == md.getType()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("rank_num", md.getRankNum());
                    } else if (3 != md.getType()) {
                        showToast(R.string.hd_book_unread_hint);
                    }
                    // Reported for every shelf row that is not a system recommendation, whatever
                    // its type.
                    reportFromShujia("shujia");
                }
                EventReporter.reportPageClick("书架");
            }
        } else if (obj instanceof BookShelfAdapter.SectionItem) {
            // Only section type 2, the tail item after the books, reacts to taps.
            if (2 == ((BookShelfAdapter.SectionItem) obj).type) {
                EventReporter.reportPageClick("书架");
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        } else if (obj instanceof HomeListItemMd) {
            // 系统推荐
            HomeListItemMd md = (HomeListItemMd) obj;
            // Recommendations without a novel id are ignored.
            if (!TextUtils.isEmpty(md.getNovelId())) {
                BookDetailLauncher.openDetail(getActivity(), md.getNovelId());
                reportFromShujia("jiqi");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the timer and both EventBus subscriptions so none of their handlers runs after
        // the fragment is gone.
        super.onDestroy();
        RxUtils.dispose(timerDisposable);
        RxUtils.dispose(readEventDisposable);
        RxUtils.dispose(deleteEventDisposable);
    }

    /**
     * The flag is cleared before the request is built, so later taps never report again, even if
     * this report fails.
     */
    public void reportFromShujia(String action) {
        if (!fromShujiaUser) {
            return;
        }
        fromShujiaUser = false;
        RequestParams params = CommonParams.buildCommonParams();
        params.addParam("event", "shujia_user");
        params.addParam("action", action);
        EventReporter.report(params);
    }

    public final void readBook(BookShelfMd md) {
        md.getChapterOrder();
        BookDetailMd bookDetailMd = null;
        // The cache lookup and the read report share one try. A failed report after a successful
        // lookup still leaves bookDetailMd set for the choice below.
        try {
            bookDetailMd = (BookDetailMd) BookDetailCache.get(md.getNovelCode());
            String uploadCat = bookDetailMd != null ? bookDetailMd.getUploadCategory() : "";
            EventReporter.reportBookRead(md.getNovelCode(), md.getName(), "书架", uploadCat);
        } catch (Exception e) {
            LogUtil.logDebug("upload book read error:" + e.getMessage());
        }
        // Only a cached, finished book for which isSourceK17 is false opens straight from the
        // cache. Everything else goes through BookOpenTask, which checks the network first.
        if (bookDetailMd != null && !bookDetailMd.isSourceK17() && bookDetailMd.isEnd()) {
            // 有缓存
            openBookDetail(md);
        } else {
            RxUtils.execute(new BookOpenTask(this, md));
        }
    }

    /**
     * Used by readBook and as the offline and failure fallback of BookOpenTask and
     * BookDetailLoadTask. Any exception thrown inside run, such as a failed cast of the cached
     * value, falls back to opening by novel code.
     */
    public final void openBookDetail(BookShelfMd md) {
        RxUtils.execute(new Task<Object>() {
            @Override
            public Object run() {
                BookDetailMd detail = (BookDetailMd) BookDetailCache.get(md.getNovelCode());
                BookDetailLauncher.openBook(getActivity(), detail, 1);
                return 0;
            }

            @Override
            public void onFailure(Throwable e) {
                BookDetailLauncher.openBookByCode(getActivity(), md.getNovelCode(), 1);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Pending server deletions are kept in prefs as comma-separated codes. Shelf codes go to the
     * bookshelf delete endpoint and menu codes to the rank book endpoint. A failure is only logged
     * and leaves the prefs set, so the deletion is retried on the next resume. Both strings are
     * read before any call, so a call clearing prefs does not stop a later one.
     */
    public final void deleteLocalBooks() {
        try {
            RxUtils.execute(new Task<Object>() {
                @Override
                public Object run() {
                    String shelfCodes = AppPrefs.getBookShelfBookCode();
                    String menuCodes = AppPrefs.getBookShelfMenuBookCode();
                    if (!TextUtils.isEmpty(shelfCodes)) {
                        ArrayList<String> list = new ArrayList<>();
                        // Example: "a,b" becomes [a, b]. The array view is copied into an
                        // ArrayList because uploadBookIds takes an ArrayList.
                        List<String> shelfList = Arrays.asList(shelfCodes.split(","));
                        list.addAll(shelfList);
                        // 从服务器删除
                        try {
                            uploadBookIds(list, true);
                        } catch (Exception e) {
                            LogUtil.logError("delete bookShelf IDs task error:" + e.getMessage());
                        }
                    }
                    if (!TextUtils.isEmpty(menuCodes)) {
                        ArrayList<String> list = new ArrayList<>();
                        List<String> shelfList = Arrays.asList(menuCodes.split(","));
                        list.addAll(shelfList);
                        // 从服务器删除
                        try {
                            deleteBookIds(list, true);
                        } catch (Exception e) {
                            LogUtil.logError("delete bookShelf IDs task error:" + e.getMessage());
                        }
                    }
                    // Reloads the shelf whether or not the deletions succeeded, so rows removed
                    // from the database disappear from the grid.
                    loadData(0);
                    return 0;
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        } catch (Exception e) {
            // Covers failures while handing the task to RxUtils; errors inside run are caught
            // above.
            LogUtil.logError("delete bookShelf IDs task error:" + e.getMessage());
        }
    }

    /**
     * Sends the codes as a JSON array, e.g. ["a","b"]. Local rows are deleted only after the
     * server reports success. Any other response throws, which keeps the pending prefs. clear
     * wipes the pending shelf-code pref.
     */
    public final void uploadBookIds(ArrayList<String> list, boolean clear) throws Exception {
        // Null or empty input sends nothing and returns normally, leaving the prefs unchanged.
        if (list == null || list.isEmpty()) {
            return;
        }
        RequestParams params = CommonParams.buildCommonParams();
        params.setUrl(new Gson().toJson(list));
        BaseData resData = RequestBuilder.of(BaseData.class)
                .setCacheMode(1)
                .setMethod(1)
                .setUrl(ApiUrls.bookshelfDeleteUrl)
                .setTag(params)
                .execute();
        if (resData != null && resData.isSuccess()) {
            if (clear) {
                AppPrefs.setBookShelfBookCode("");
            }
            BookShelfDao.getInstance().deleteByCodes(list);
        } else {
            // The bare exception only signals failure to the caller; deleteLocalBooks logs it and
            // the pref keeps its codes.
            throw new Exception();
        }
    }

    /**
     * Same contract as uploadBookIds, but against the rank book delete endpoint, and clear wipes
     * the pending menu-code pref.
     */
    public final void deleteBookIds(ArrayList<String> list, boolean clear) throws Exception {
        if (list == null || list.isEmpty()) {
            return;
        }
        RequestParams params = CommonParams.buildCommonParams();
        params.setUrl(new Gson().toJson(list));
        BaseData resData = RequestBuilder.of(BaseData.class)
                .setCacheMode(1)
                .setMethod(1)
                .setUrl(ApiUrls.rankbookDeleteUrl)
                .setTag(params)
                .execute();
        if (resData != null && resData.isSuccess()) {
            if (clear) {
                AppPrefs.setBookShelfMenuBookCode("");
            }
            BookShelfDao.getInstance().deleteByCodes(list);
        } else {
            throw new Exception();
        }
    }

    /**
     * Delete messages from EventBus are handled on an io thread.
     */
    public final void subscribeDeleteEvents() {
        deleteEventDisposable = EventBus
                .getInstance()
                .observeType(DataMsgOfDeleteBookShelf.class)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> onBooksDeleted(msg));
    }

    /**
     * Keeps rank-list read counts in the database in step with books opened elsewhere. As with
     * delete messages, handling is done on an io thread so the database loop stays off the main
     * thread.
     */
    public final void subscribeReadEvents() {
        readEventDisposable = EventBus
                .getInstance()
                .observeType(DataMsgOfReadBookNum.class)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> onBookRead(msg));
    }

    /**
     * Only rank-list rows of type 2 and 4 are touched. Each gets readNum clamped to bookNum. If
     * the opened book is in its code list and not yet recorded, the code is appended and readNum
     * is raised by one, still capped. Example: codes a to e, read a,b, readNum 2, bookNum 5;
     * reading c gives a,b,c and 3, and reading a again changes nothing.
     */
    private void onBookRead(DataMsgOfReadBookNum msg) throws Exception {
        String bookCode = msg.getNovelCode();
        // 这里要同步数据库中的排行榜数据
        List<BookShelfMd> mds = BookShelfDao.getInstance().listAll();
        if (mds != null && mds.size() > 0) {
            for (BookShelfMd md : mds) {
                if (md.getType() != 2 && md.getType() != 4) {
                    continue;
                }
                String[] codes = md.getBooksCodeArr();
                int readNum = Math.min(md.getReadNum(), md.getBookNum());
                // 修正一次数据
                md.setReadNum(readNum);
                if (Arrays.asList(codes).contains(bookCode)) {
                    String[] readCodes = md.getReadBooksCodeArr();
                    ArrayList<String> alreadyReadCodes = new ArrayList<>(Arrays.asList(readCodes));
                    if (!alreadyReadCodes.contains(bookCode)) {
                        alreadyReadCodes.add(bookCode);
                        String readCodesStr = joinWithSeparator(alreadyReadCodes, ',');
                        md.setReadNovelCodes(readCodesStr);
                        int newReadNum = Math.min(md.getReadNum() + 1, md.getBookNum());
                        md.setReadNum(newReadNum);
                    }
                }
                // 更新数据库
                BookShelfDao.getInstance().save(md);
            }
        }
    }

    private void onBooksDeleted(DataMsgOfDeleteBookShelf msg) throws Exception {
        removeBooks(msg.getBookIds(), msg.getRankBookIds());
    }

    /**
     * Deletes both code lists from the local database only; nothing is sent to the server here.
     * Either list may be null.
     */
    public final void removeBooks(ArrayList<String> novelCodes, ArrayList<String> rankCodes) {
        RxUtils.execute(new Task<Object>() {
            @Override
            public Object run() throws Exception {
                ArrayList<String> list = new ArrayList<>();
                if (novelCodes != null) {
                    list.addAll(novelCodes);
                }
                if (rankCodes != null) {
                    list.addAll(rankCodes);
                }
                BookShelfDao.getInstance().deleteByCodes(list);
                return 0;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                exitEditMode();
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                // The toast needs an attached activity; a detached fragment skips it.
                if (getActivity() != null) {
                    showToast(R.string.hd_error);
                }
            }

            @Override
            public void onResult(Object obj) {
                super.onResult(obj);
                // 加载本地
                if (adapter != null) {
                    // Removes the checked rows from the adapter right away, then loadData(0)
                    // rebuilds the list from the database.
                    adapter.removeItems(collectSelectedBooks());
                    adapter.notifyDataSetChanged();
                }
                loadData(0);
            }
        });
    }

    /**
     * Appends a separator after every element, then cuts the last one. Example: [a, b] with ','
     * builds "a,b," and returns "a,b". The only caller passes a list it has just added to, so the
     * list is not empty there.
     */
    public final String joinWithSeparator(List<String> list, char separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i));
            builder.append(separator);
        }
        return builder.toString().substring(0, builder.toString().length() - 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshOnResume();
    }

    /**
     * The network check and pending server deletions run in a background task. The page-show timer
     * and an immediate reload start without waiting, and deleteLocalBooks reloads again once its
     * deletions are done.
     */
    public final void refreshOnResume() {
        RxUtils.execute(new Task<Object>() {
            @Override
            public Object run() {
                if (NetWorkReceiver.isNetworkAvailable(ReaderLib.get().getContext())) {
                    deleteLocalBooks();
                }
                return 0;
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
        scheduleRefresh();
        loadData(0);
    }

    public final void sortByUpdateTime(ArrayList<BookShelfMd> books) {
        try {
            // Negating the comparison puts the newest update time first. If comparing throws, for
            // example when getUpdateTime returns null, the error is printed and loading goes on.
            Collections.sort(books, (o1, o2) -> -o1.getUpdateTime().compareTo(o2.getUpdateTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for 20 soaring-rank books, excluding the shelf and hot-list codes. Example: shelfCodes
     * "a,b" and hot codes "x" give del_codes "a,b,x". The list is rebuilt from the response only
     * when it holds recommendations and the shelf is still under 6 countable books.
     */
    public final void loadRecommendList() {
        String codes = buildHotCodes();
        RequestParams params = CommonParams.buildCommonParams();
        params.addParam("page_size", "20");
        params.addParam("rank_num", "soaring_rank");
        String delCodes = shelfCodes + "," + codes;
        params.addParam("del_codes", delCodes);
        RequestBuilder.of(HotBookData.class)
                .setUrl(ApiUrls.rankDetailUrl)
                .setTag(params)
                .setListener(new ApiResponseListener<HotBookData>() {
                    @Override
                    public void onSuccess(HotBookData data) {
                        super.onSuccess(data);
                        if (data != null && data.data != null) {
                            sysRecList = data.data.data;
                            // 处理系统推荐数据
                            if (sysRecList != null && !sysRecList.isEmpty()) {
                                // 给前三个设置显示序号
                                for (int i = 0; i < sysRecList.size(); i++) {
                                    // Example: 5 results get sort values 1, 2 and 3, and the last
                                    // two keep theirs.
                                    if (i > 2) {
                                        break;
                                    }
                                    HomeListItemMd md = sysRecList.get(i);
                                    md.setSort(i + 1);
                                }
                            }
                            // The rebuild runs toList again; it now finds matching codes and a
                            // non-empty list, so it shows them without another request. The count
                            // is checked again here because the shelf may have changed while
                            // waiting.
                            if (sysRecList != null && !sysRecList.isEmpty() && countVisibleBooks() < 6) {
                                loadedCount = shelfBooks.size();
                                loader.onSuccess(null);
                                loader.onFinish();
                                recyclerView.setViewState(0);
                            }
                            // Ends the refresh layout's loading-more state; a response without
                            // data leaves it as it is.
                            getRefreshLayout().setLoadingMore(false);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        super.onError(error);
                        getRefreshLayout().setLoadingMore(false);
                    }
                }).send();
    }

    /**
     * Example: hot codes x and y give "x,y"; no hot lists give an empty string.
     */
    public final String buildHotCodes() {
        if (hotBooks == null || hotBooks.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < hotBooks.size(); i++) {
            builder.append(hotBooks.get(i).getNovelCode());
            if (i < hotBooks.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Only types 0, 1 and 2 contribute, the same set countVisibleBooks counts. Example: a of type
     * 1 and b of type 0 give "a,b"; a null or empty shelf gives an empty string.
     */
    public final String buildShelfCodes() {
        if (shelfBooks == null || shelfBooks.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < shelfBooks.size(); i++) {
            int type = shelfBooks.get(i).getType();
            if (1 == type || 0 == type || 2 == type) {
                builder.append(shelfBooks.get(i).getNovelCode());
                if (i < shelfBooks.size() - 1) {
                    builder.append(",");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Counts shelf rows of type 0, 1 or 2; recommendations are shown while this is under 6.
     * shelfBooks must already be loaded.
     */
    public final int countVisibleBooks() {
        int count = 0;
        for (int i = 0; i < shelfBooks.size(); i++) {
            int type = shelfBooks.get(i).getType();
            if (1 == type || 0 == type || 2 == type) {
                count++;
            }
        }
        return count;
    }

    /**
     * True when any shelf row is a system recommendation; toList then adds section 12 above the
     * books.
     */
    public final boolean hasSystemRec() {
        if (shelfBooks != null && shelfBooks.size() > 0) {
            for (BookShelfMd md : shelfBooks) {
                if (md.isSystemRec()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Looks at the first BookShelfMd row in adapter order. It returns false if that row is a
     * system recommendation or the adapter is empty, and true if it is a normal book or there are
     * rows but none is a book. This gates enterEditMode.
     */
    public final boolean isFirstItemNormal() {
        int count = adapter.getItemCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                Object obj = adapter.getItem(i);
                if (!(obj instanceof BookShelfMd)) {
                    continue;
                }
                BookShelfMd md = (BookShelfMd) obj;
                // 系统推荐不算
                return !md.isSystemRec();
            }
            return true;
        }
        return false;
    }

    /**
     * Position 0 is the edit entry and any other position opens read history, matching the order
     * the items are added in showPopup.
     */
    private void onPopupItemClick(PopupItem item, int pos) {
        if (pos == 0) {
            enterEditMode();
        } else {
            BookDetailLauncher.start(getContext(), ReadHistoryActivity.class);
        }
    }

    public final void showPopup() {
        // Built once and reused. dismiss runs first so each tap shows it fresh, anchored at
        // rightIcon.
        if (popupMenu == null) {
            popupMenu = new ListPopup(getContext(),
                    -2,
                    -2,
                    R.layout.hd_popup_book_shelf);
            popupMenu.addItem(new PopupItem(
                    getString(R.string.hd_book_shelf_edit),
                    R.drawable.hd_ic_pop_book_shelf));
            popupMenu.addItem(new PopupItem(
                    getString(R.string.hd_read_history),
                    R.drawable.hd_ic_pop_history));
            popupMenu.setItemOnClickListener((item, pos) -> {
                onPopupItemClick(item, pos);
            });
        }
        popupMenu.dismiss();
        popupMenu.show(rightIcon, 0);
    }

    /**
     * Does nothing when the first book row is a system recommendation. Otherwise it shows the
     * select-all, cancel and delete controls in place of the icons and sets the delete label to
     * the current count.
     */
    public final void enterEditMode() {
        if (isFirstItemNormal()) {
            selection = recyclerView.startSelection(ItemSelectionSupport.ChoiceMode.MULTIPLE);
            adapter.setSelectionSupport(selection);
            setEditVisible(false);
            selection.setChoiceMode(ItemSelectionSupport.ChoiceMode.MULTIPLE);
            adapter.notifyDataSetChanged();
            updateDeleteCount();
        }
    }

    public final void exitEditMode() {
        // Skipped outside edit mode. The selection is cleared before the reference is dropped, and
        // the adapter is handed the null reference too.
        if (selection != null) {
            setEditVisible(true);
            recyclerView.clearSelection();
            selection = null;
            adapter.setSelectionSupport(selection);
            recyclerView.stopSelection();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Selects all when fewer items are checked than there are BookShelfMd rows, and clears all
     * otherwise. Section rows are left out of the total and never checked; only BookShelfMd rows
     * are toggled.
     */
    public final void toggleSelectAll() {
        int count = selection.getCheckedItemCount();
        boolean select = false;
        int allCount = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof BookShelfMd) {
                allCount++;
            }
        }
        if (count < allCount) {
            adapter.notifyDataSetChanged();
            select = true;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof BookShelfMd) {
                selection.setItemChecked(i, select);
            }
        }
        adapter.notifyDataSetChanged();
        updateDeleteCount();
    }

    /**
     * Does nothing when no row is checked. The codes from getSelectedCodes are merged into two
     * lists and handed to removeBooks, which deletes them from the database together.
     */
    public final void deleteSelected() {
        if (selection.getCheckedItemCount() > 0) {
            ArrayList<String> allCodes = getSelectedCodes(1);
            ArrayList<String> payCodes = getSelectedCodes(3);
            ArrayList<String> novelCodes = getSelectedCodes(2);
            ArrayList<String> rankCodes = getSelectedCodes(4);
            ArrayList<String> novelListCodes = new ArrayList<>();
            if (allCodes != null) {
                novelListCodes.addAll(allCodes);
            }
            if (payCodes != null) {
                novelListCodes.addAll(payCodes);
            }
            ArrayList<String> rankListCodes = new ArrayList<>();
            if (novelCodes != null) {
                rankListCodes.addAll(novelCodes);
            }
            if (rankCodes != null) {
                rankListCodes.addAll(rankCodes);
            }
            removeBooks(novelListCodes, rankListCodes);
        }
    }

    public final void updateDeleteCount() {
        deleteButton.setText(getString(R.string.hd_delete_all, selection.getCheckedItemCount()));
    }

    /**
     * true shows the search and menu icons and hides the edit controls; false does the reverse.
     */
    public final void setEditVisible(boolean normal) {
        leftIcon.setVisibility(normal ? View.VISIBLE : View.GONE);
        rightIcon.setVisibility(normal ? View.VISIBLE : View.GONE);
        leftText.setVisibility(normal ? View.GONE : View.VISIBLE);
        rightText.setVisibility(normal ? View.GONE : View.VISIBLE);
        deleteButton.setVisibility(normal ? View.GONE : View.VISIBLE);
    }

    public final ArrayList<BookShelfMd> collectSelectedBooks() {
        if (selection == null) {
            return null;
        }
        SparseBooleanArray sa = selection.getCheckedItemPositions();
        if (sa == null) {
            return null;
        }
        ArrayList<BookShelfMd> all = new ArrayList<>();
        for (int i = 0; i < sa.size(); i++) {
            // Positions are checked again against the recycler view, so entries no longer checked
            // are skipped; non-book rows are never returned.
            if (recyclerView.isItemChecked(sa.keyAt(i))) {
                Object obj = adapter.getItem(sa.keyAt(i));
                if (obj instanceof BookShelfMd) {
                    all.add((BookShelfMd) obj);
                }
            }
        }
        return all;
    }

    /**
     * Returns null outside edit mode. An argument of 0 or 1 returns the codes of checked rows of
     * types 0, 1 and 3; any other value returns those of types 2 and 4.
     */
    public final ArrayList<String> getSelectedCodes(int type) {
        if (selection == null) {
            return null;
        }
        SparseBooleanArray sa = selection.getCheckedItemPositions();
        if (sa == null) {
            return null;
        }
        ArrayList<String> novelCodes = new ArrayList<>();
        ArrayList<String> rankCodes = new ArrayList<>();
        for (int i = 0; i < sa.size(); i++) {
            if (recyclerView.isItemChecked(sa.keyAt(i))) {
                Object obj = adapter.getItem(sa.keyAt(i));
                if (obj instanceof BookShelfMd) {
                    BookShelfMd md = (BookShelfMd) obj;
                    if (1 == md.getType() || md.getType() == 0 || 3 == md.getType()) {
                        novelCodes.add(md.getNovelCode());
                    }
                    if (2 == md.getType() || 4 == md.getType()) {
                        rankCodes.add(md.getNovelCode());
                    }
                }
            }
        }
        if (type == 1 || type == 0) {
            return novelCodes;
        }
        return rankCodes;
    }

    /**
     * The previous timer is disposed first, so resumes less than 500 ms apart report the page only
     * once, 500 ms after the last one.
     */
    public final void scheduleRefresh() {
        RxUtils.dispose(timerDisposable);
        timerDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> {
                    EventReporter.reportPageShow("书架");
                });
    }

    @Override
    public void onClick(View v) {
        // left_text, right_text and delete are visible only in edit mode, so toggleSelectAll,
        // exitEditMode and deleteSelected run while a selection is set.
        int id = v.getId();
        if (id == R.id.left_icon) {
            BookDetailLauncher.start(getActivity(), HdSearchActivity.class);
        } else if (id == R.id.right_icon) {
            showPopup();
        } else if (id == R.id.right_text) {
            exitEditMode();
        } else if (id == R.id.left_text) {
            toggleSelectAll();
        } else if (id == R.id.delete) {
            deleteSelected();
        }
    }

}
