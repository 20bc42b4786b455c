/*
 * Renders one book's chapters and bookmarks in a single RecyclerView, picking a data-bound holder
 * by item class. A chapter row is highlighted when its name equals currentChapterCode. Its colours
 * depend on which fragment hosts the adapter, and it shows a downloaded or not-downloaded state
 * unless the reversed flag is set. A bookmark row posts a MsgOfBookmark on the event bus when its
 * delete button is tapped.
 */
package com.ralvolin.reader.lib.module.catalog;

import app.reader.ui.model.TxtChapter;
import app.reader.util.ChapterCache;
import app.reader.util.EventBus;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.base.BaseFragment;
import com.ralvolin.reader.lib.base.BaseRecyclerAdapter;
import com.ralvolin.reader.lib.data.MsgOfBookmark;
import com.ralvolin.reader.lib.data.model.BookmarkMd;
import com.ralvolin.reader.lib.databinding.HdItemChapterBinding;
import com.ralvolin.reader.lib.databinding.HdItemReaderBookmarkBinding;

public class ChapterAdapter extends BaseRecyclerAdapter {

    /**
     * Any item that is not a TxtChapter gets bookmarkViewType, and onCreateViewHolder inflates the
     * bookmark layout for every type other than chapterViewType, so BookmarkHolder's cast assumes
     * the list holds only these two classes.
     */
    public int chapterViewType = 100;

    public int bookmarkViewType = 200;

    /**
     * Compared with TxtChapter.getName() in ChapterHolder.bind; it starts empty, so no row is
     * highlighted until a non-empty code is set.
     */
    public String currentChapterCode = "";
    /**
     * When true, chapter rows hide their status area and skip the cache lookup, and
     * getSectionTitle trims titles from their first hyphen.
     */
    public boolean reversed;

    public BaseFragment fragment;

    public ChapterAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        return (getItem(position) instanceof TxtChapter) ? chapterViewType : bookmarkViewType;
    }

    /**
     * Null or empty codes are ignored and the old highlight stays. A full refresh is used because
     * the old and new highlighted rows both need redrawing and their positions are not tracked.
     */
    public void setCurrentChapterCode(String chapterCode) {
        if (!TextUtils.isEmpty(chapterCode)) {
            this.currentChapterCode = chapterCode;
            notifyDataSetChanged();
        }
    }

    public String getCurrentChapterCode() {
        return currentChapterCode;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    /**
     * Chooses the palette in ChapterHolder.bind: one set of colours and download icon for a
     * ChapterFragment host, another for any other fragment.
     */
    public final boolean isAttachedToChapterFragment() {
        return fragment instanceof ChapterFragment;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (chapterViewType == viewType) {
            HdItemChapterBinding binding = DataBindingUtil.inflate(inflater, R.layout.hd_item_chapter, parent, false);
            return new ChapterHolder(binding);
        } else {
            HdItemReaderBookmarkBinding binding = DataBindingUtil.inflate(inflater, R.layout.hd_item_reader_bookmark, parent, false);
            return new BookmarkHolder(binding);
        }
    }

    // Section label: the chapter title starting at "第"; the original title if trimming fails.
    @Override
    public String getSectionTitle(int position) {
        // The cast runs before the try, so the item at this position must be a chapter.
        String name = ((TxtChapter) getItem(position)).getTitle();
        try {
            // With reversed set, the title is cut at its first hyphen, keeping the hyphen: "Vol
            // 1-第3章 Start" gives "-第3章 Start", then "第3章 Start" below. With no hyphen, indexOf
            // returns -1, substring throws, and the catch returns the full title.
            if (reversed) {
                name = name.substring(name.indexOf("-"));
            }
            int index = name.indexOf("第");
            return index != -1 ? name.substring(index) : name;
        } catch (Exception e) {
            e.printStackTrace();
            return name;
        }
    }

    public class ChapterHolder extends BaseItemHolder {

        public ChapterHolder(ViewDataBinding itemBinding) {
            super(itemBinding);
        }

        @Override
        public void bind(int position) {
            TxtChapter chapter = (TxtChapter) ChapterAdapter.this.getItem(position);
            HdItemChapterBinding binding = (HdItemChapterBinding) getBinding();
            binding.statusLayout.setVisibility(reversed ? View.GONE : View.VISIBLE);
            binding.chapterName.setText(getContext().getString(R.string.hd_chapter_name, chapter.getTitle()));
            if (isAttachedToChapterFragment()) {
                if (currentChapterCode.equals(chapter.getName())) {
                    binding.currentMark.setVisibility(View.VISIBLE);
                    binding.chapterName.setTextColor(getContext().getColor(R.color.hd_color_E60000));
                } else {
                    binding.currentMark.setVisibility(View.GONE);
                    binding.chapterName.setTextColor(getContext().getColor(R.color.hd_color_152934));
                }
                binding.itemLayout.setBackgroundColor(getContext().getColor(R.color.hd_color_EAEBF4));
                binding.downloadedText.setTextColor(getContext().getColor(R.color.hd_color_404040));
                binding.downloadIcon.setImageResource(R.drawable.hd_ic_ab_download);
            } else {
                if (currentChapterCode.equals(chapter.getName())) {
                    binding.currentMark.setVisibility(View.VISIBLE);
                    binding.chapterName.setTextColor(getContext().getColor(R.color.hd_color_FF4C4C));
                } else {
                    binding.currentMark.setVisibility(View.GONE);
                    binding.chapterName.setTextColor(getContext().getColor(R.color.hd_color_DADADA));
                }
                binding.itemLayout.setBackgroundColor(getContext().getColor(R.color.hd_color_152934));
                binding.downloadedText.setTextColor(getContext().getColor(R.color.hd_color_DADADA));
                binding.downloadIcon.setImageResource(R.drawable.hd_ic_ab_download_light);
            }
            // A valid cached file shows the downloaded label; otherwise the download icon shows.
            // The in-progress view is always hidden here.
            if (!reversed) {
                boolean downloaded = ChapterCache.isChapterFileValid(chapter.getChapterId(), chapter.getName(), chapter.getContent());
                binding.downloadingView.setVisibility(View.GONE);
                binding.downloadIcon.setVisibility(downloaded ? View.GONE : View.VISIBLE);
                binding.downloadedText.setVisibility(downloaded ? View.VISIBLE : View.GONE);
            }
            // Applies the binding now instead of on the next frame, so a recycled row does not
            // briefly show the previous item's values.
            binding.executePendingBindings();
        }
    }

    public class BookmarkHolder extends BaseItemHolder implements View.OnClickListener {

        public BookmarkHolder(ViewDataBinding itemBinding) {
            super(itemBinding);
        }

        @Override
        public void bind(int position) {
            final BookmarkMd bookmark = (BookmarkMd) ChapterAdapter.this.getItem(position);
            HdItemReaderBookmarkBinding binding = (HdItemReaderBookmarkBinding) getBinding();
            binding.bookmarkContent.setText(bookmark.content);
            binding.bookmarkInfo.setText(String.format("%s  %s", bookmark.updateTimeStr, bookmark.progress));
            // The position at bind time is stored on the button, so this holder, as the single
            // listener, can find the bookmark on click.
            binding.bookmarkDelete.setTag(position);
            binding.bookmarkDelete.setOnClickListener(this);
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            if (R.id.bookmark_delete == view.getId()) {
                postBookmarkEvent(view.getTag());
            }
        }

        /**
         * Looks the bookmark up again by the stored position. A non-Integer tag posts nothing, and
         * a failing lookup or cast is printed and swallowed, so no message is sent.
         */
        public final void postBookmarkEvent(Object tag) {
            try {
                if (tag instanceof Integer) {
                    int position = (int) tag;
                    BookmarkMd bookmark = (BookmarkMd) ChapterAdapter.this.getItem(position);
                    EventBus.getInstance().post(new MsgOfBookmark(true, bookmark));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
