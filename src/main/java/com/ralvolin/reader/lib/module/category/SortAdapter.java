/*
 * Binds sub-category items into the grid cells of DiscoverSortFragment. Items that are
 * SubCategoryMd get view type 1 and a SortHolder. Each cell shows the cover image, the book count,
 * and stores its adapter position as the root view's tag, so a click can hand that position back
 * to the fragment's onSubCategoryClick. useLargeRatio chooses between two pairs of cover top
 * margin and aspect ratio.
 */
package com.ralvolin.reader.lib.module.category;

import app.reader.util.DimenUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.base.BaseRecyclerAdapter;
import com.ralvolin.reader.lib.data.model.SubCategoryMd;
import com.ralvolin.reader.lib.databinding.HdItemDiscoverSortBinding;

/**
 * 分类 子分类 列表适配器
 */
public class SortAdapter extends BaseRecyclerAdapter {

    /*** 宽的边距（单位：px） */
    public int wideMargin;
    /*** 窄的边距（单位：px） */
    public int narrowMargin;

    /**
     * When true, cells use narrowMargin and ratio 1.36; otherwise wideMargin and 1.138. The flag
     * is only read in bind, so a change shows once the cells are bound again.
     */
    public boolean useLargeRatio;
    public DiscoverSortFragment fragment;

    public SortAdapter(DiscoverSortFragment fragment) {
        this.fragment = fragment;
        // Both margins are converted from dp once, at construction: 20dp and 10dp.
        wideMargin = DimenUtil.dpToPx(20f);
        narrowMargin = DimenUtil.dpToPx(10f);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof SubCategoryMd) {
            return 1;
        }
        // Any other item falls back to the base type, and onCreateViewHolder below builds a holder
        // only for type 1; for other types it returns null.
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder itemHolder = null;
        if (1 == viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.hd_item_discover_sort,
                    parent, false
            );
            itemHolder = new SortHolder(binding);
        }
        return itemHolder;
    }

    public class SortHolder extends BaseItemHolder implements View.OnClickListener {
        public SortHolder(ViewDataBinding binding) {
            super(binding);
        }

        public final void onItemClick(Object data) {
            // The tag set in bind is the boxed Integer position; any other tag is ignored.
            if (data instanceof Integer) {
                int position = (int) data;
                if (fragment != null) {
                    fragment.onSubCategoryClick(position);
                }
            }
        }
        @Override
        public void bind(int position) {
            SubCategoryMd item = (SubCategoryMd) getItem(position);
            HdItemDiscoverSortBinding binding = (HdItemDiscoverSortBinding) getBinding();
            binding.setItem(item);

            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)
                    binding.ivCover.getLayoutParams();
            // The position is stored on the view because this one holder listener serves clicks,
            // and onClick reads it back from the tag.
            binding.sortRoot.setTag(position);
            binding.sortRoot.setOnClickListener(this);

            // 把图片容器的 上外边距 设置一下
            lp.topMargin = useLargeRatio ? narrowMargin : wideMargin;

            // 图片容器的宽高比 设置一下
            float ratio = useLargeRatio ? 1.36F : 1.138F;
            binding.ivCover.setAspectRatio(ratio);

            // 加载 封面
            binding.ivCover.setImageURI(item.getImg());

            // The item's count fills the placeholder in the category books string resource.
            String countText = getContext().getString(R.string.hd_category_books, item.getCount());
            binding.tvCount.setText(countText);

            // Applies the setItem binding at once, so the bound fields are correct before this
            // recycled cell is drawn.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (R.id.sort_root == viewId) {
                onItemClick(v.getTag());
            }
        }
    }

}
