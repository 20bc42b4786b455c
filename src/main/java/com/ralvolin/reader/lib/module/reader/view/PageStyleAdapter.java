/*
 * Shows one colored swatch per reader background choice. Each item is a color resource id, painted
 * into the row's rounded background, and a mark is shown on the selected row.
 */
package com.ralvolin.reader.lib.module.reader.view;

import app.reader.ui.model.ReadTheme;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.base.BaseRecyclerAdapter;
import com.ralvolin.reader.lib.databinding.HdItemReadBgSetting2Binding;

public class PageStyleAdapter extends BaseRecyclerAdapter {
    /**
     * Compared with the row position, so items must be supplied in the same order as the ReadTheme
     * constants for the mark to land on the chosen theme.
     */
    public int selectedIndex;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_read_bg_setting2, parent, false);
        return new PageStyleHolder(binding);
    }

    public void setSelectedStyle(ReadTheme pageStyle) {
        selectedIndex = pageStyle.ordinal();
    }

    public class PageStyleHolder extends BaseItemHolder {

        public PageStyleHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        public void bind(int position) {
            Integer resId = (Integer) PageStyleAdapter.this.getItem(position);
            HdItemReadBgSetting2Binding binding = (HdItemReadBgSetting2Binding) getBinding();
            // The drawable is mutated before recoloring. Drawables inflated from one resource
            // share state, so without it, coloring one row would repaint the others.
            GradientDrawable draw  = (GradientDrawable) binding.colorView.getBackground().mutate();
            draw.setColor(ReaderLib.get().getResources().getColor(resId));
            if (selectedIndex == position) {
                binding.selectedMark.setVisibility(View.VISIBLE);
            } else {
                binding.selectedMark.setVisibility(View.GONE);
            }
            binding.executePendingBindings();
        }
    }
}
