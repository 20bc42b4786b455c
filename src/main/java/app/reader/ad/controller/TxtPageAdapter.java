/*
 * Supplies a recycling pager with reader pages and builds one of four layouts per page. The page's
 * groupIndex picks the layout: 1 is text content, 0 is a cover, 2 is an ad, and any other value is
 * an error page. createView inflates a fresh view or reuses one, keeps its holder in the view tag,
 * then binds the page data and PageStyle colours. The bookmark setters and refreshVisibleItems
 * later reach the current, next and previous views through those tags and change them without
 * rebinding. release empties the page list and drops the ad manager, presenter and click listener,
 * after which getCount reports 0.
 */
package app.reader.ad.controller;

import app.prefs.AppPrefs;
import app.reader.menu.ReaderBannerAdPresenter;
import app.reader.pagelayout.PageStyle;
import app.reader.ui.model.AdExtra;
import app.reader.ui.model.ReadPage;
import app.reader.ui.pager.RecyclingPager;
import app.reader.util.LogUtil;
import app.reader.util.StringUtils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.reader.page.ReaderTimeView;
import com.ralvolin.reader.lib.reader.page.TxtView;
import com.ralvolin.reader.lib.weight.HdRoundTextView;

import java.util.List;
import java.util.Locale;

/**
 * 小说内容渲染
 */
public class TxtPageAdapter extends RecyclingPager {
    /**
     * Pager positions index straight into this list. setPages stores the caller's reference rather
     * than a copy, so the clear() in release also empties the caller's list.
     */
    public List<ReadPage> pages;
    public ReaderAdManager adCallback;
    public ReaderBannerAdPresenter settings;
    /**
     * Loaded once and shared by every content page. setCompoundDrawables draws nothing unless the
     * drawable has bounds, which is why the constructor sets them to the minimum size.
     */
    public final Drawable bookmarkDrawable;
    public PageClickListener listener;

    public TxtPageAdapter(ReaderAdManager adCallBack, ReaderBannerAdPresenter settings) {
        this.adCallback = adCallBack;
        this.settings = settings;

        bookmarkDrawable = ResourcesCompat.getDrawable(ReaderLib.get().getResources(), R.drawable.hd_reader_content_bookmarks, null);
        // The null check guards only the bounds call; a null drawable just means no bookmark icon
        // appears.
        if (bookmarkDrawable != null) {
            bookmarkDrawable.setBounds(0, 0, bookmarkDrawable.getMinimumWidth(), bookmarkDrawable.getMinimumHeight());
        }
    }

    public void setPages(List<ReadPage> pages) {
        // Only null is rejected; an empty list is accepted and makes getCount return 0.
        if (pages == null) {
            throw new RuntimeException("TxtAdapter pages is empty");
        }
        this.pages = pages;
    }

    /**
     * Changes only the subtitle icon of the page on screen; views whose tag is a cover, ad or
     * error holder are ignored.
     */
    public void setCurrentBookmarked(boolean isBookmarked) {
        final View view = getCurrentView();
        if (view == null) return;
        Object tag = view.getTag();
        if (tag instanceof TxtPageAdapter.TxtHolder) {
            setTitleBookmark(TxtHolder.getSubtitle((TxtPageAdapter.TxtHolder) tag), isBookmarked);
        }
    }

    @Override
    public int getViewType(int position) {
        if (pages == null || pages.size() < 1) {
            return -1;
        }
        return pages.get(position).groupIndex;
    }

    public void setPreviousBookmarked(boolean isBookmarked) {
        final View view = getPreviousView();
        if (view == null) return;
        Object tag = view.getTag();
        if (tag instanceof TxtHolder) {
            setTitleBookmark(TxtHolder.getSubtitle((TxtHolder) tag), isBookmarked);
        }
    }

    public String getResString(int id) {
        return ReaderLib.get().getResources().getString(id);
    }

    @Override
    public int getPosition() {
        if (pages == null || pages.size() == 0) return -1;
        return pages.get(getClampedPosition()).pageIndex;
    }

    @Override
    public int getCount() {
        if (pages == null) return 0;
        return pages.size();
    }

    @Override
    public void release() {
        super.release();
        if (pages != null) {
            pages.clear();
            pages = null;
        }

        adCallback = null;
        listener = null;
        settings = null;
    }

    /**
     * 刷新可视区域的设置
     */
    public void refreshVisibleItems() {
        // Exceptions are caught and printed, so a missing current view or released settings only
        // logs a stack trace.
        try {
            // Only content pages are refreshed; for example, a cover (type 0) on screen returns
            // here without touching neighbours.
            if (1 != getViewType(getClampedPosition())) return;

            updateTxtHolder(getCurrentView().getTag());
            // The neighbours are skipped only when listening is active and a line listener exists,
            // so in listen mode just the current page is redrawn.
            if (!settings.isListenPlaying() || settings.getTxtViewListener() == null) {// 如果不是听书模式 同时处理前后两页的数据
                View nextView = getNextView();
                if (nextView != null) {
                    updateTxtHolder(nextView.getTag());
                }

                View prevView = getPreviousView();
                if (prevView != null) {
                    updateTxtHolder(prevView.getTag());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCacheSize(int viewType) {
        if (viewType == 1 || viewType == -1) {
            return 5;
        }
        return 1;
    }

    @Override
    public View createView(View view, int position, int viewType) {
        CoverHolder coverHolder = null;
        TxtHolder txtHolder = null;
        AdHolder adHolder = null;
        ErrorHolder errorHolder = null;

        // view types: 1 content, 0 cover, 2 ad, anything else error
        if (view == null) {
            if (viewType == 1) {
                view = View.inflate(ReaderLib.get().getContext(), R.layout.hd_item_txt_page_for_content, null);
                txtHolder = new TxtHolder(view);
                view.setTag(txtHolder);
            } else if (viewType == 0) {
                view = View.inflate(ReaderLib.get().getContext(), R.layout.hd_item_txt_page_for_cover, null);
                coverHolder = new CoverHolder(view);
                view.setTag(coverHolder);
            } else if (viewType == 2) {
                view = View.inflate(ReaderLib.get().getContext(), R.layout.hd_item_txt_page_for_ad, null);
                adHolder = new AdHolder(view);
                view.setTag(adHolder);
            } else {
                view = View.inflate(ReaderLib.get().getContext(), R.layout.hd_item_txt_page_for_error, null);
                errorHolder = new ErrorHolder(view);
                view.setTag(errorHolder);
            }
        } else {
            // A reused view must have been created for the same viewType, otherwise the cast of
            // its tag fails.
            if (viewType == 1) {
                txtHolder = (TxtHolder) view.getTag();
            } else if (viewType == 0) {
                coverHolder = (CoverHolder) view.getTag();
            } else if (viewType == 2) {
                adHolder = (AdHolder) view.getTag();
            } else {
                errorHolder = (TxtPageAdapter.ErrorHolder) view.getTag();
            }
        }

        if (viewType == 1) {
            final ReadPage page = pages.get(position);
            // Listen mode, style and background colour are applied before setPageInfo hands the
            // page to the TxtView.
            TxtHolder.getTxtView(txtHolder).setListenMode(settings.isListenPlaying());
            TxtHolder.getTxtView(txtHolder).applyTxtConfig(PageStyle.getInstance());
            TxtHolder.getTxtView(txtHolder).setBackgroundColor(PageStyle.getInstance().getSecondaryColor());
            TxtHolder.getTxtView(txtHolder).setPageInfo(page);

            // Only a chapter's last page shows the reward block. It is placed startOffset pixels
            // from the top, and its hint string is formatted with endOffset, so an endOffset of 30
            // fills the hint's number with 30.
            if (page.lastPage) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) TxtHolder.getRewardLayout(txtHolder).getLayoutParams();
                params.topMargin = page.startOffset;
                TxtHolder.getRewardLayout(txtHolder).setVisibility(View.VISIBLE);
                TxtHolder.getRewardText(txtHolder).setText(
                        String.format(Locale.getDefault(), getResString(R.string.hd_reader_free_ad_hint), page.endOffset));

                if (adCallback != null) {
                    adCallback.setBannerLayout(TxtHolder.getRewardLayout(txtHolder), page.endOffset);
                }

                // The lambda captures this page, so a click requests reward ads for the page that
                // was bound, not whichever is visible later.
                TxtHolder.getRewardLayout(txtHolder).setOnClickListener(v -> onAdClick(page, v));
            } else {
                // Hidden explicitly because a recycled view may still show the block from a
                // previous last page.
                TxtHolder.getRewardLayout(txtHolder).setVisibility(View.GONE);
            }

            TxtHolder.getSubtitle(txtHolder).setText(page.text);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) TxtHolder.getSubtitle(txtHolder).getLayoutParams();
            // Pushes the subtitle below the status bar inset on every bind.
            params.topMargin = AppPrefs.getStatusBarTopInsert();
            TxtHolder.getSubtitle(txtHolder).setLayoutParams(params);

            TxtHolder.getSubtitle(txtHolder).setTextColor(PageStyle.getInstance().getTextColor());
            setTitleBookmark(TxtHolder.getSubtitle(txtHolder), page.bookmarked);
            // Shows columnIndex over rowIndex; for example, 3 and 12 display as "3/12".
            TxtHolder.getPageNum(txtHolder).setText(String.format("%s/%s", page.columnIndex, page.rowIndex));
            TxtHolder.getPageNum(txtHolder).setTextColor(PageStyle.getInstance().getTextColor());

            // The clock text is taken at bind time in HH:mm format.
            TxtHolder.getTimeView(txtHolder).setText(StringUtils.formatDate(System.currentTimeMillis(), "HH:mm"));
            TxtHolder.getTimeView(txtHolder).setTextColor(PageStyle.getInstance().getTextColor());
        } else if (viewType == 0) {
            AdExtra content = pages.get(position).extra;
            CoverHolder.getCoverBg(coverHolder).setBackgroundColor(PageStyle.getInstance().getSecondaryColor());
            if (content != null) {
                CoverHolder.getCoverImg(coverHolder).setImageURI(content.url);
                CoverHolder.getCoverTitle(coverHolder).setTextColor(PageStyle.getInstance().getTextColor());
                CoverHolder.getCoverTitle(coverHolder).setText(content.title);
                CoverHolder.getCoverAuthor(coverHolder).setTextColor(PageStyle.getInstance().getTextColor());
                CoverHolder.getCoverAuthor(coverHolder).setText(content.desc);

                CoverHolder.getCoverCopyright(coverHolder).setTextColor(PageStyle.getInstance().getTextColor());
                CoverHolder.getCoverCopyright(coverHolder).setText(content.icon);
            }
        } else if (viewType == 2) {
            // The ad page colours its background, then hands the page, a placement key, the ad
            // container and the reward layout to the ad manager.
            if (pages.size() > 0) {
                AdHolder.getAdBg(adHolder).setBackgroundColor(PageStyle.getInstance().getSecondaryColor());
                adCallback.showAd(pages.get(position), "reader_chaye", AdHolder.getAdContainer(adHolder), AdHolder.getRewardLayout(adHolder));
            }
        } else { // error page
            // The error title is pushed below the status bar, like the content subtitle.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ErrorHolder.getTitle(errorHolder).getLayoutParams();
            params.topMargin = AppPrefs.getStatusBarTopInsert();
            ErrorHolder.getTitle(errorHolder).setLayoutParams(params);
            ErrorHolder.getTitle(errorHolder).setText(pages.get(position).text);
            // The retry click reports this adapter position to the listener.
            ErrorHolder.getRetryButton(errorHolder).setOnClickListener(v -> onErrorRetryClick(position, v));
        }
        return view;
    }

    public void setNextBookmarked(boolean isBookmarked) {
        final View view = getNextView();
        if (view == null) return;
        Object tag = view.getTag();
        if (tag instanceof TxtHolder) {
            setTitleBookmark(TxtHolder.getSubtitle((TxtHolder) tag), isBookmarked);
        }
    }

    /**
     * Checks for null because release clears adCallback. The code 302 is passed through unchanged.
     */
    private void onAdClick(ReadPage page, View view) {
        if (adCallback != null) {
            adCallback.loadRewardAds(page, 302);
        }
    }

    private void onErrorRetryClick(int position, View view) {
        // The field is read once so the null check and the call use the same reference.
        final PageClickListener listener = this.listener;

        if (listener != null) {
            listener.onPageClick(position);
        }
    }

    /**
     * 设置标题 书签
     */
    public final void setTitleBookmark(TextView subtitle, boolean bookmark) {
        Drawable drawable = bookmark ? bookmarkDrawable : null;
        subtitle.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void recycleView(View view) {
        super.recycleView(view);
        Object tag = view.getTag();
        if (tag instanceof TxtHolder) {
            TxtHolder holder = (TxtHolder) tag;
            TxtHolder.getTxtView(holder).setPageInfo(null);
            TxtHolder.getRoot(holder).setBackgroundResource(0);
        }

        if (tag instanceof AdHolder) {
            LogUtil.logDebug("destroyItemView=======================");
        }
    }

    @Override
    public void onViewShown(View view, int position, int viewType, int adapterPosition) {
        super.onViewShown(view, position, viewType, adapterPosition);
    }

    /**
     * Applies the current listen mode and background line listener to a content page holder.
     */
    public final void updateTxtHolder(Object object) {
        if (object instanceof TxtHolder) {
            TxtHolder holder = (TxtHolder) object;
            TxtHolder.getTxtView(holder).setListenMode(settings.isListenPlaying());
            TxtHolder.getTxtView(holder).setBackgroundLineListener(settings.getTxtViewListener());
            // postInvalidate queues the redraw on the UI thread, so this can be called from other
            // threads.
            TxtHolder.getTxtView(holder).postInvalidate();
        }
    }

    /** The adapter position of the page on screen. */
    public int getCurrentIndex() {
        // Returns the raw pager position, unlike getPosition, which maps it to a pageIndex.
        return position;
    }

    public void setCurrentPosition(int position) {
        setPosition(position);
    }

    /** The chapter index of the page on screen, -1 before any page is there. */
    public int getCurrentPage() {
        if (pages == null || pages.isEmpty()) return -1;
        return pages.get(getClampedPosition()).chapterIndex;
    }

    @Override
    public boolean hasPrevChapter() {
        // Example: a current chapter index of 0 returns false, and 1 or more returns true.
        return pages != null && !pages.isEmpty() && getCurrentPage() > 0;
    }

    @Override
    public boolean hasNextChapter() {
        // Compares against the book's chapter total from the presenter's fragment. With 10
        // chapters, index 8 gives true and index 9 gives false.
        return pages != null && !pages.isEmpty() && settings != null
                && getCurrentPage() + 1 < settings.fragment.getBookDetail().getChapterTotal();
    }

    public void setRefreshPending(boolean pending) {
        // Sets the superclass's refresh flag.
        setNeedsRefresh(pending);
    }

    public void setListener(PageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position of an error page whose retry button was tapped.
     */
    public interface PageClickListener {
        void onPageClick(int position);
    }

    /**
     * Holds the views of a content layout, looked up once per inflation. The static getters take
     * the holder as an argument.
     */
    public static class TxtHolder {
        public FrameLayout root;
        public TxtView txtView;

        public LinearLayout rewardLayout;
        public TextView rewardText;

        public TextView subtitle, pageNum;
        public ReaderTimeView timeView;

        public TxtHolder(View view) {
            this.root = view.findViewById(R.id.txt_root);
            this.txtView = view.findViewById(R.id.txt_view);

            this.rewardLayout = view.findViewById(R.id.ll_RewardVideo);
            this.rewardText = view.findViewById(R.id.tv_RewardVideo);

            this.subtitle = view.findViewById(R.id.txt_subtitle);
            this.pageNum = view.findViewById(R.id.txt_page_num);
            this.timeView = view.findViewById(R.id.txt_time);
        }

        public static TxtView getTxtView(TxtHolder holder) {
            return holder.txtView;
        }

        public static LinearLayout getRewardLayout(TxtHolder holder) {
            return holder.rewardLayout;
        }

        public static FrameLayout getRoot(TxtHolder holder) {
            return holder.root;
        }

        public static TextView getRewardText(TxtHolder holder) {
            return holder.rewardText;
        }

        public static TextView getSubtitle(TxtHolder holder) {
            return holder.subtitle;
        }

        public static TextView getPageNum(TxtHolder holder) {
            return holder.pageNum;
        }

        public static ReaderTimeView getTimeView(TxtHolder holder) {
            return holder.timeView;
        }
    }

    /**
     * Holds the views of a cover layout, looked up once per inflation.
     */
    public static class CoverHolder {
        public View coverBg;
        public SimpleDraweeView coverImg;
        public TextView coverTitle;
        public TextView coverAuthor;
        public TextView coverCopyright;

        public CoverHolder(View view) {
            this.coverBg = view.findViewById(R.id.cover_bg);
            this.coverImg = view.findViewById(R.id.cover_img);
            this.coverTitle = view.findViewById(R.id.cover_title);
            this.coverAuthor = view.findViewById(R.id.cover_author);
            this.coverCopyright = view.findViewById(R.id.cover_copyright);
        }

        public static TextView getCoverCopyright(CoverHolder holder) {
            return holder.coverCopyright;
        }

        public static View getCoverBg(CoverHolder holder) {
            return holder.coverBg;
        }

        public static SimpleDraweeView getCoverImg(CoverHolder holder) {
            return holder.coverImg;
        }

        public static TextView getCoverTitle(CoverHolder holder) {
            return holder.coverTitle;
        }

        public static TextView getCoverAuthor(CoverHolder holder) {
            return holder.coverAuthor;
        }
    }

    /**
     * Holds the views of an ad layout. Its reward layout uses the same id as the one in TxtHolder,
     * but looked up in the ad layout.
     */
    public static class AdHolder {
        public View adBg;
        public FrameLayout adContainer;
        public LinearLayout rewardLayout;

        public AdHolder(View view) {
            this.adBg = view.findViewById(R.id.ad_bg);
            this.adContainer = view.findViewById(R.id.ad_container);
            this.rewardLayout = view.findViewById(R.id.ll_RewardVideo);
        }

        public static View getAdBg(AdHolder holder) {
            return holder.adBg;
        }

        public static FrameLayout getAdContainer(AdHolder holder) {
            return holder.adContainer;
        }

        public static LinearLayout getRewardLayout(AdHolder holder) {
            return holder.rewardLayout;
        }
    }

    /**
     * Holds the title and retry button of an error layout.
     */
    public static class ErrorHolder {
        public TextView title;
        public HdRoundTextView retryButton;

        public ErrorHolder(View view) {
            this.title = view.findViewById(R.id.error_txt_title);
            this.retryButton = view.findViewById(R.id.error_retry);
        }

        public static TextView getTitle(ErrorHolder holder) {
            return holder.title;
        }

        public static HdRoundTextView getRetryButton(ErrorHolder holder) {
            return holder.retryButton;
        }
    }
}
