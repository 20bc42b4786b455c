/*
 * Bottom dialog shown on leaving the reader. It offers three recommended books, an optional ad,
 * and a button that either continues reading or adds the book to the shelf and exits. Callers pass
 * the book through setBookDetail and the exit action through setExitListener before the dialog
 * starts. onStart then builds the grid, sets the button text from the shelf state, requests
 * recommendations and loads the ad. Network requests carry getDialogTag, so onDismiss can cancel
 * any still pending.
 */
package com.ralvolin.reader.lib.module.reader.view;

import app.ad.core.AdEventReporter;
import app.ad.core.AdLoader;
import app.ad.core.AdRequest;
import app.database.BookShelfDao;
import app.net.VolleyHelper;
import app.api.ApiResponseListener;
import app.api.ApiUrls;
import app.api.CommonParams;
import app.net.request.RequestParams;
import app.prefs.AppPrefs;
import app.reader.util.BookDetailLauncher;
import app.reader.util.DimenUtil;
import app.reader.util.HomeUtils;

import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.base.BaseRecyclerAdapter;
import com.ralvolin.reader.lib.data.AdData;
import com.ralvolin.reader.lib.data.SearchResultData;
import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.data.model.SearchResultMd;
import com.ralvolin.reader.lib.databinding.HdItemShakeBookBinding;
import com.ralvolin.reader.lib.weight.BaseBottomDialog;
import com.ralvolin.reader.lib.weight.recyclerview.OneDivider;

import java.util.ArrayList;

public class ReaderExitDialog extends BaseBottomDialog implements View.OnClickListener{

    public ViewGroup adContainer;
    public RecyclerView bookList;
    public TextView readButton;
    public BookDetailMd bookDetail;
    /**
     * Run by exitReader before dismissal. The dialog itself never closes the reader; this callback
     * is how leaving happens.
     */
    public Runnable exitListener;

    public BookAdapter bookAdapter;
    public ArrayList<SearchResultMd> searchResults;

    @Override
    public int getLayoutId() {
        return R.layout.hd_dialog_reader_exit;
    }

    @Override
    public void initView(View view) {
        bookList = (RecyclerView) view.findViewById(R.id.recycler);
        adContainer = (ViewGroup) view.findViewById(R.id.ad_container);
        readButton = (TextView) view.findViewById(R.id.read);
        readButton.setOnClickListener(this);
        view.findViewById(R.id.close).setOnClickListener(this);
        view.findViewById(R.id.exit).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        bookList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        bookAdapter = new BookAdapter();
        bookList.setAdapter(bookAdapter);
        // onStart can run again for the same dialog, for example after returning from the
        // background. Checking the count keeps the spacing decoration from being added twice and
        // doubling the gaps.
        if (bookList.getItemDecorationCount() == 0) {
            bookList.addItemDecoration(new OneDivider.Builder()
                    .withContext(getContext())
                    .setSpanCount(3)
                    .setEdgeSpanSize(1)
                    .setDividerWidth(DimenUtil.dp2px(15))
                    .setDividerSize(0)
                    .setSkipFullSpan(true)
                    .setMode(OneDivider.Builder.MODE_SPACE_EVEN)
                    .build());
        }
        updateShelfButton();
        loadRecommendBooks();
        loadAd();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancels every pending request tagged with this dialog's class, so a late recommendation
        // response does not update a dismissed dialog.
        VolleyHelper.cancelAll(getDialogTag());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.close == id) {
            closeDialog();
        } else if (R.id.exit == id) {
            exitReader();
        } else if (R.id.read == id) {
            addToShelfAndRead();
        }
    }

    public void closeDialog() {
        dismiss();
    }

    public void exitReader() {
        if (exitListener != null) {
            exitListener.run();
        }
        dismiss();
    }

    /**
     * Without a book detail the book is treated as shelved, and the button just dismisses so
     * reading continues. Only a book not yet on the shelf is saved, confirmed with a toast and
     * followed by the exit action.
     */
    public void addToShelfAndRead() {
        boolean isInShelf = true;
        if (bookDetail != null) {
            isInShelf = BookShelfDao.getInstance().contains(bookDetail.getNovelCode());
        }
        if (isInShelf) {
            dismiss();
        } else {
            BookShelfDao.getInstance().saveFromDetail(bookDetail);
            Toast.makeText(getContext(), R.string.hd_btn_add_shelf_suc, Toast.LENGTH_SHORT).show();
            updateShelfButton();
            exitReader();
        }
    }

    public ReaderExitDialog setBookDetail(BookDetailMd bookDetail) {
        this.bookDetail = bookDetail;
        return this;
    }

    public ReaderExitDialog setExitListener(Runnable exitListener) {
        this.exitListener = exitListener;
        return this;
    }

    public final void loadAd() {
        AdData adData = AppPrefs.getObject(AdData.class);
        // Only this platform name is passed to the loader for the exit slot.
        ArrayList<String> platforms = new ArrayList<>();
        platforms.add("pangolin");
        // The slot is checked against the AdData stored in preferences. When it is closed, or
        // there is no container, nothing is requested.
        if (HomeUtils.checkAdOpen("reader_exit", adData)) {
            if (adContainer == null) return;
            // Width is the screen minus 20 dp on each side, then converted to dp. For example, a
            // 1080 px screen at density 3 gives 1080 - 120 = 960 px, or 320 dp.
            int containerWR = DimenUtil.getScreenWidth();
            int horizontalMargin = DimenUtil.dp2px(20) * 2;
            int containerWidth = containerWR - horizontalMargin;
            int containerHeight = 0;
            int containerWidthInDp = (int) DimenUtil.px2dp(containerWidth);
            AdLoader.getInstance().loadAd(new AdRequest.AdRequestBuilder()
                    .setActivity(getActivity())
                    .setContainer(adContainer)
                    .setPosition("reader_exit")
                    .setPlatforms(platforms)
                    .setSize(containerWidthInDp, containerHeight)
                    .setListener(new AdEventReporter() {
                        @Override
                        public void onAdExpose(AdRequest request) {
                            super.onAdExpose(request);
                        }
                    }).build());
        }
    }

    /**
     * Asks for page 1 with 3 results, related by novel code, category, tags and publish year. With
     * no book detail, no request is sent and the grid stays empty.
     */
    public final void loadRecommendBooks() {
        if (bookDetail != null) {
            RequestParams params = CommonParams.buildCommonParams();
            params.addParam("novel_code", bookDetail.getNovelCode());
            params.addParam("page_index", 1);
            params.addParam("page_size", 3);
            params.addParam("category_name", bookDetail.getCategory());
            params.addParam("label_name", bookDetail.getTags());
            params.addParam("publish_year", bookDetail.getPublishYear());

            VolleyHelper.RequestBuilder.of(SearchResultData.class)
                    .setUrl(ApiUrls.recommendUrl)
                    .setParams(params)
                    .setTag(getDialogTag())
                    .setListener(new ApiResponseListener<SearchResultData>() {
                        @Override
                        public void onSuccess(SearchResultData data) {
                            super.onSuccess(data);
                            SearchResultData.Data resultData = data.data;
                            // A response without data or without results leaves the current list
                            // unchanged.
                            if (resultData != null) {
                                ArrayList<SearchResultMd> md = resultData.searchResults;
                                if (md != null) {
                                    searchResults = md;
                                    bookAdapter.replaceAll(searchResults);
                                    bookAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    })
                    .send();
        }
    }

    public final void updateShelfButton() {
        if (bookDetail != null) {
            boolean isInShelf = BookShelfDao.getInstance().contains(bookDetail.getNovelCode());
            readButton.setText(isInShelf ? R.string.hd_book_read : R.string.hd_reader_add_shelf);
        }
    }

    /**
     * Returns the class object, so every instance of this dialog shares one request tag.
     */
    public final Object getDialogTag() {
        return ReaderExitDialog.class;
    }

    public class BookAdapter extends BaseRecyclerAdapter {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewDataBinding binding = DataBindingUtil
                    .inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_shake_book, parent, false);
            return new SpecialAreaImgHolder(binding);
        }

        public class SpecialAreaImgHolder extends BaseItemHolder {

            public SpecialAreaImgHolder(ViewDataBinding binding) {
                super(binding);
            }

            @Override
            public void bind(int position) {
                SearchResultMd md = (SearchResultMd) BookAdapter.this.getItem(position);
                HdItemShakeBookBinding binding = (HdItemShakeBookBinding) getBinding();
                // Name color and a 14 dp size are set in code on each bind, overriding the shared
                // item layout's own styling for this grid.
                binding.bookName.setTextColor(getResources().getColor(R.color.hd_color_152934));
                binding.bookName.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp2px(14));
                binding.setBook(md);
                binding.bookCover.setImageURI(md.getImgVertical());
                binding.getRoot().setOnClickListener(v -> onBookClick(md, v));
                binding.executePendingBindings();
            }

            /**
             * Choosing a recommendation also leaves the reader through the exit listener, then
             * opens that book's detail screen by its novel code.
             */
            private void onBookClick(SearchResultMd md, View v) {
                ReaderExitDialog.this.exitReader();
                BookDetailLauncher.launch(ReaderExitDialog.this.getContext(), md.getNovelCode());
                ReaderExitDialog.this.dismiss();
            }
        }
    }
}
