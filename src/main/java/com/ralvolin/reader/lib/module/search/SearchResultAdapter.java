/*
 * Feeds the search results RecyclerView: book matches with the keyword highlighted, horizontal
 * book cards, section titles, a fallback empty view, and a baseline footer once there is no more
 * data. getItemViewType turns each item into a type number, and onCreateViewHolder turns that
 * number into a holder, falling back to the empty view for any type it does not list. BookHolder
 * reads the current keyword from the owning SearchResultFragment; the other holders use only the
 * bound item.
 */
package com.ralvolin.reader.lib.module.search;

import app.reader.util.DimenUtil;
import app.reader.util.HomeUtils;
import app.reader.util.LogUtil;
import app.reader.util.StringUtils;
import com.ralvolin.reader.lib.BR;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.base.BaseRecyclerAdapter;
import com.ralvolin.reader.lib.data.model.BookMenuMd;
import com.ralvolin.reader.lib.data.model.HomeListItemMd;
import com.ralvolin.reader.lib.data.model.HomeUserInfoMd;
import com.ralvolin.reader.lib.data.model.SearchResultMd;
import com.ralvolin.reader.lib.databinding.HdEmptyView1Binding;
import com.ralvolin.reader.lib.databinding.HdItemSearchHistoryTitleBinding;
import com.ralvolin.reader.lib.databinding.HdItemSearchHotHBinding;
import com.ralvolin.reader.lib.databinding.HdItemSearchResultBookBinding;

import java.util.ArrayList;

public class SearchResultAdapter extends BaseRecyclerAdapter {
    /**
     * Source of the search keyword used for highlighting. When it is null, BookHolder falls back
     * to an empty keyword.
     */
    public SearchResultFragment fragment;

    public SearchResultAdapter(SearchResultFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The baseline footer needs both the special type and showBaseLine. Types 9, 6 and 7 from
        // getItemViewType, like any other unlisted number, fall through to EmptyHolder.
        if (viewType == 123456789 && showBaseLine()) {
            View v = View.inflate(parent.getContext(), R.layout.hd_footer_item_baseline, null);
            return new BaseLineHolder(v);
        } else if (viewType == 1) {
            HdItemSearchResultBookBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_search_result_book, parent, false);
            return new BookHolder(binding);
        } else if (viewType == 5) {
            HdItemSearchHotHBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_search_hot_h, parent, false);
            return new HItemHolder(binding);
        } else if (viewType == 4) {
            HdItemSearchHistoryTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_search_history_title, parent, false);
            return new TitleHolder(binding);
        }
        HdEmptyView1Binding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.hd_empty_view1,
                parent,
                false);
        return new EmptyHolder(binding);
    }

    @Override
    public boolean showBaseLine() {
        // Always true here, so whether the footer row appears depends only on the last position
        // and isNoMoreData.
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        // Footer "baseline" row after the last item
        if (position + 1 == getItemCount() && showBaseLine() && isNoMoreData()) {
            return 123456789;
        }
        // A book result is type 1 unless its book type is 3, which gives 9. SectionItem is 4,
        // HomeListItemMd is 5, BookMenuMd is 6, and strings or anything else are 7. The last
        // position returns the footer type before its item is looked at.
        Object item = getItem(position);
        if (item instanceof SearchResultMd) {
            if (((SearchResultMd) item).getBookType() == 3) {
                return 9;
            }
            return 1;
        } else if (item instanceof SectionItem) {
            return 4;
        } else if (item instanceof HomeListItemMd) {
            return 5;
        } else if (item instanceof BookMenuMd) {
            return 6;
        } else if (item instanceof String) {
            return 7;
        }
        return 7;
    }

    public class BookHolder extends BaseItemHolder {

        public BookHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        public void bind(int position) {
            SearchResultMd item = (SearchResultMd) SearchResultAdapter.this.getItem(position);
            HdItemSearchResultBookBinding binding = (HdItemSearchResultBookBinding) getBinding();
            binding.setItem(item);
            // Stays empty when there is no fragment.
            String keyword = "";
            if (SearchResultAdapter.this.fragment != null) {
                keyword = StringUtils.removeDuplicateChars(SearchResultAdapter.this.fragment.getKeyword());
            }
            binding.ivCover.setImageURI(item.getImgVertical());

            // split("") breaks the keyword into one-character strings; for example, "ab" becomes
            // {"a", "b"}. highlight therefore gets each character as its own term, colored with
            // hd_color_E60000.
            binding.tvName.setText(StringUtils.highlight(
                    getContext().getColor(R.color.hd_color_E60000),
                    item.getName(),
                    keyword.split("")
            ));
            HomeUtils.showTags(item.getCategoryArr(), binding.layoutTags);
            binding.executePendingBindings();
        }
    }

    public class EmptyHolder extends BaseItemHolder {

        public EmptyHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        public void bind(int position) {
            HdEmptyView1Binding binding = (HdEmptyView1Binding) getBinding();
            // Every empty row gets the same fixed text, whatever its item.
            binding.tvEmpty.setText(R.string.hd_shelf_add_text);
        }
    }

    public class HItemHolder extends BaseItemHolder {

        public HItemHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        public void bind(int position) {
            HomeListItemMd item = (HomeListItemMd) SearchResultAdapter.this.getItem(position);
            HdItemSearchHotHBinding binding = (HdItemSearchHotHBinding) getBinding();

            //封面角标
            if (!TextUtils.isEmpty(item.getCornerColor())) {
                TextView textView = binding.tvCorner;
                textView.setText(item.getCornerTitle());
                int colorBackground = 0;
                try {
                    colorBackground = Color.parseColor(item.getCornerColor());
                } catch (Exception e) {
                    LogUtil.logError(e.getMessage());
                }
                GradientDrawable background = new GradientDrawable();
                background.setShape(GradientDrawable.RECTANGLE);
                background.setCornerRadius(DimenUtil.dpToPx(118.0F));
                background.setColor(colorBackground);
                textView.setBackground(background);
            } else {
                binding.tvCorner.setText("");
                binding.tvCorner.setBackground(null);
            }

            //tag标签
            HomeUtils.showTags(item.getCategoryArr(), binding.layoutTags);

            //人气view
            ArrayList<HomeUserInfoMd> userInfos = item.getUserInfos();
            // The two avatars read users at indices 0 and 1, so fewer than two users, or a null
            // list, shows the default layout instead.
            if (userInfos != null && userInfos.size() > 1) {
                binding.layoutDefault.setVisibility(View.GONE);
                binding.layoutPopularity.setVisibility(View.VISIBLE);
                //head-1
                binding.ivHead1.setImageURI(userInfos.get(0).getPic());
                //head-2
                binding.ivHead2.setImageURI(userInfos.get(1).getPic());
                //人气背景色
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(DimenUtil.dpToPx(26.0F));
                gradientDrawable.setColor(getContext().getColor(R.color.hd_color_F73110));
                binding.tvPopularity.setBackground(gradientDrawable);
                //人气文本
                binding.tvPopularity.setText("+45");
            } else {
                binding.layoutDefault.setVisibility(View.VISIBLE);
                binding.layoutPopularity.setVisibility(View.GONE);
            }

            // executePendingBindings flushes the item variable at once, so a recycled card does
            // not show stale data.
            binding.setVariable(BR.item, item);
            binding.ivCover.setImageURI(item.getImgVertical());
            binding.executePendingBindings();
        }
    }

    public class TitleHolder extends BaseItemHolder {

        public TitleHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        public void bind(int position) {
            SectionItem item = (SectionItem) SearchResultAdapter.this.getItem(position);
            HdItemSearchHistoryTitleBinding binding = (HdItemSearchHistoryTitleBinding) getBinding();
            binding.tvTitle.setText(item.title);
            // The icon's visibility is reset on each bind because rows are recycled; only the
            // history title shows it.
            if (item.title.equals(getContext().getString(R.string.hd_search_history))) {
                binding.ivClear.setVisibility(View.VISIBLE);
            } else {
                binding.ivClear.setVisibility(View.GONE);
            }

            binding.executePendingBindings();
        }
    }
}
