/*
 * Shows one book's chapter catalogue, which arrives as a serialized BookDetailMd argument, and
 * lets the user flip its order or open a chapter in the reader. For books not flagged as K17,
 * loadData requests the chapter list over Volley. On success the list goes through chapterLoader,
 * which turns it into TxtChapter items for the base list fragment, and then the last-read chapter
 * from read history is highlighted and scrolled to. ChapterMd events on the bus refresh single
 * rows. toggleSortOrder and chapterLoader share sortReversed, so reloaded data keeps the displayed
 * order.
 */
package com.ralvolin.reader.lib.module.catalog;

import app.database.ReadHistoryDao;
import app.net.VolleyHelper;
import app.net.VolleyHelper.RequestBuilder;
import app.api.ApiResponseListener;
import app.api.ApiUrls;
import app.api.CommonParams;
import app.api.ListDataCallback;
import app.net.request.RequestParams;
import app.reader.ui.model.TxtChapter;
import app.reader.util.ChapterCache;
import app.reader.util.EventBus;
import app.reader.util.LogUtil;
import app.reader.sdk.core.util.ReaderNavigator;
import app.reader.util.RxUtils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.base.BaseFastListFragment;
import com.ralvolin.reader.lib.base.BaseRecyclerAdapter;
import com.ralvolin.reader.lib.data.BookDetailChapterData;
import com.ralvolin.reader.lib.data.DetailChapterLisData;
import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.data.model.ChapterMd;
import com.ralvolin.reader.lib.data.model.ReadHistoryMd;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChapterFragment extends BaseFastListFragment implements BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {

    public ImageView sortImage;
    public TextView sortText;
    public TextView sortTotal;
    public BookDetailMd bookDetail;
    public Disposable chapterSubscription;

    public ArrayList<ChapterMd> chapterList;

    public ChapterAdapter chapterAdapter;
    public boolean firstResume = true;
    public int currentChapterPosition;
    /**
     * True shows the server's order, labelled normal; false shows it reversed.
     */
    public boolean sortReversed = true;
    /**
     * Reverses the converted list when sortReversed is false, so server order [1,2,3] is delivered
     * as [3,2,1].
     */
    public ListDataCallback<DetailChapterLisData> chapterLoader = new ListDataCallback<DetailChapterLisData>(this) {
        @Override
        public List<TxtChapter> toList(DetailChapterLisData data) {
            List<TxtChapter> result = ChapterCache.toChapterEntities(data.data.chapters);
            if (!sortReversed) {
                Collections.reverse(result);
            }
            return result;
        }
    };

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return chapterAdapter = new ChapterAdapter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hd_fragment_chapter;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        sortImage = view.findViewById(R.id.sort_img);
        sortText = view.findViewById(R.id.sort_text);
        sortTotal = view.findViewById(R.id.sort_total);
        view.findViewById(R.id.sort_click).setOnClickListener(this);
        // Setup runs only when arguments and an activity exist. The adapter's reversed mode hides
        // download status on every row, and the arguments are cleared once the book is read out of
        // them.
        if (getArguments() != null && getActivity() != null) {
            bookDetail = (BookDetailMd) getArguments().getSerializable("book_detail");
            chapterAdapter.setReversed(true);
            chapterAdapter.setOnItemClickListener(this);
            getArguments().clear();
            // Held until onDestroy disposes it.
            chapterSubscription = EventBus.getInstance().observeType(ChapterMd.class).subscribe(this::onChapterUpdated);
            if (bookDetail != null) {
                String totalStr = getResString(bookDetail.isEnd() ?
                        R.string.hd_chapter_sort_total_end_str : R.string.hd_chapter_sort_total_update_str);
                sortTotal.setText(String.format(totalStr, bookDetail.getChapterTotal()));
            }
            sortText.setText(R.string.hd_text_normal);
        }
    }

    // Refreshes the row of the chapter whose download state was posted.
    public final void onChapterUpdated(ChapterMd chapter) {
        LogUtil.logInfo(chapter.getChapterName() + " content length:" + chapter.getContentSize() + " flushSize:" + chapter.getFlushedSize() + " state:" + chapter.getDownState());
        ArrayList<Object> list = listAdapter.getItems();
        // Matches the event's id against each row's chapter name; every item is cast to
        // TxtChapter. Only the first match is updated, and only that row is rebound.
        for (int i = 0; i < list.size(); i++) {
            TxtChapter txtChapter = (TxtChapter) list.get(i);
            if (txtChapter.getName().equals(chapter.getId())) {
                txtChapter.setChapterMd(chapter);
                listAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped because the position is restored after the chapter request
        // succeeds; later resumes re-highlight and scroll to the chapter last read.
        if (!firstResume) {
            restoreReadPosition();
        }
        firstResume = false;
    }

    @Override
    public void loadData(int pager) {
        // The pager argument is unused, since the whole list comes in one response;
        // isLoadMoreEnabled returns false to match.
        if (bookDetail == null) {
            return;
        }
        if (bookDetail.isSourceK17()) {
            loadK17Chapters();
        } else {
            loadChapterDetail();
        }
    }

    public final void loadK17Chapters() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxUtils.dispose(chapterSubscription);
        // The tag is the class itself, so this cancels pending requests from any ChapterFragment.
        VolleyHelper.cancelAll(getRequestTag());
    }

    @Override
    public void onItemClick(View view, int position) {
        Object item = listAdapter.getItem(position);
        if (item instanceof TxtChapter) {
            // Clears the chapter list on the shared BookDetailMd, then opens the reader with the
            // chapter name and a fixed label.
            bookDetail.chapters = null;
            ReaderNavigator.getInstance().openChapter(getActivity(), bookDetail, ((TxtChapter) item).getName(), "目录");
        }
    }

    @Override
    public ListDataCallback<DetailChapterLisData> getListCallback() {
        return chapterLoader;
    }

    public final void applyChapterList() {
        if (bookDetail == null) {
            return;
        }
        // Wraps the stored ChapterMd list in the response type chapterLoader expects and calls its
        // success and finish callbacks by hand, as if a request had returned.
        DetailChapterLisData data = new DetailChapterLisData();
        data.data = new DetailChapterLisData.Data();
        data.data.chapters = chapterList;
        chapterLoader.onSuccess(data);
        chapterLoader.onFinish();
    }

    public final void restoreReadPosition() {
        scrollToLastReadChapter();
    }

    public final void scrollToLastReadChapter() {
        try {
            if (bookDetail == null) {
                return;
            }
            // Read history is keyed by novel code. A null record changes nothing, and any
            // exception is printed and ignored.
            ReadHistoryMd chapter = (ReadHistoryMd) ReadHistoryDao.getInstance().getById(bookDetail.getNovelCode());
            if (chapter != null) {
                chapterAdapter.setCurrentChapterCode(chapter.getChapterCode());
                scrollToChapter(chapter.getChapterCode(), chapter.getChapterOrder());
                // scrollToChapter only sets currentChapterPosition on a match or an empty code;
                // otherwise the previous value, initially 0, is used.
                recyclerView.scrollToPosition(currentChapterPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    public final void loadChapterDetail() {
        RequestParams params = CommonParams.buildCommonParams();
        params.addParam("novel_code", bookDetail.getNovelCode());
        RequestBuilder.of(BookDetailChapterData.class)
                .setUrl(ApiUrls.detailUrl)
                .setParams(params)
                .setTag(getRequestTag())
                .setListener(new ApiResponseListener<BookDetailChapterData>() {
                    @Override
                    public void onSuccess(BookDetailChapterData data) {
                        super.onSuccess(data);
                        if (data.data != null) {
                            // The list is applied first because restoreReadPosition searches the
                            // adapter's items for the last-read chapter.
                            chapterList = data.data.chapterList;
                            applyChapterList();
                            restoreReadPosition();
                        }
                    }
                }).send();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.sort_click == id) {
            toggleSortOrder();
        }
    }

    public void toggleSortOrder() {
        // Does nothing for a missing or empty list. The items are reversed in place, not reloaded,
        // and the flipped flag makes chapterLoader keep this direction on a later load.
        if (listAdapter != null && listAdapter.getItems() != null && !listAdapter.getItems().isEmpty()) {
            try {
                sortReversed = !sortReversed;
                Collections.reverse(listAdapter.getItems());
                listAdapter.notifyDataSetChanged();
                sortImage.setImageResource(sortReversed ? R.drawable.hd_icon_chapter_sort_normal : R.drawable.hd_icon_chapter_sort_reverse);
                sortText.setText(sortReversed ? R.string.hd_text_normal : R.string.hd_text_reverse);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void scrollToChapter(String chapterCode, int chapterOrder) {
        if (chapterAdapter != null && chapterAdapter.getItems() != null) {
            // With no code, the stored order is used as the list index directly; order 5 targets
            // row 5.
            if (TextUtils.isEmpty(chapterCode)) {
                currentChapterPosition = chapterOrder;
                return;
            }
            // Linear search by chapter name; the first matching row's index becomes the target.
            for (int i = 0; i < chapterAdapter.getItems().size(); i++) {
                Object object = chapterAdapter.getItems().get(i);
                if (object instanceof TxtChapter) {
                    TxtChapter chapter = (TxtChapter) object;
                    if (chapterCode.equals(chapter.getName())) {
                        currentChapterPosition = i;
                        return;
                    }
                }
            }
        }
    }

    @Override
    public Class<?> getRequestTag() {
        return ChapterFragment.class;
    }
}
