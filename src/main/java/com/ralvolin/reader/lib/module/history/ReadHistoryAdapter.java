/*
 * Turns read-history records into list rows, and can slide each row's content right to uncover a
 * check box when an attached selection support is in any choice mode other than NONE.
 * onCreateViewHolder inflates the row through data binding, and BookMenuHolder.bind fills it from
 * the record at its position, showing or hiding parts by record type. All holders share
 * actionWidth, which keeps the check box's right edge once a laid-out row reports one, so rows
 * bound later still know how far to slide.
 */
package com.ralvolin.reader.lib.module.history;

import app.reader.util.HomeUtils;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.base.BaseFragment;
import com.ralvolin.reader.lib.base.BaseRecyclerAdapter;
import com.ralvolin.reader.lib.data.model.ReadRecordMd;
import com.ralvolin.reader.lib.databinding.HdItemReadHistoryBinding;
import com.ralvolin.reader.lib.weight.recyclerview.ItemSelectionSupport;

public class ReadHistoryAdapter extends BaseRecyclerAdapter {

    public int actionWidth =0;

    public ReadHistoryAdapter(BaseFragment fragment) {
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookMenuHolder(DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.hd_item_read_history,
                parent,
                false));
    }

    public class BookMenuHolder extends BaseItemHolder{
        public BookMenuHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding);
        }

        @Override
        public void bind(int position) {
            ReadRecordMd record = ( ReadRecordMd)ReadHistoryAdapter.this.getItem(position);
            HdItemReadHistoryBinding binding = (HdItemReadHistoryBinding) getBinding();
            binding.setRecord(record);
            // A type of 999 hides progress and tags and allows three description lines instead of
            // two; the mark view shows for type 3 or 999.
            boolean isFinish= 999 ==record.getType();
            binding.coverView.setImageURI(record.getImgVertical());
            binding.progressView.setVisibility(isFinish ? View.GONE :View.VISIBLE);
            binding.tagsLayout.setVisibility(isFinish ?View.GONE :View.VISIBLE);
            binding.descView.setMaxLines(isFinish ?3 :2);
            binding.markView.setVisibility(3 ==record.getType()||isFinish ?View.VISIBLE :View.GONE);

            if (selectionSupport!=null){
                if (binding.checkBox.getVisibility()==View.VISIBLE)
                    binding.checkBox.setChecked(selectionSupport.isItemChecked(position));
                // getRight() is 0 until the check box has been laid out, so the cached width is
                // kept then; before any row has been laid out it is still 0, and the slide
                // distance is 0.
                actionWidth=binding.checkBox.getRight()>0?binding.checkBox.getRight():actionWidth;
                if (selectionSupport.getChoiceMode()!= ItemSelectionSupport.ChoiceMode.NONE) {
                    // slide the content aside to reveal the check box
                    if (binding.contentLayout.getTranslationX()==0) {
                        binding.checkBox.setVisibility(View.VISIBLE);
                        binding.checkBox.setChecked(selectionSupport.isItemChecked(position));
                        ObjectAnimator.ofFloat(binding.contentLayout, "translationX", 0, actionWidth).setDuration(0).start();
                    }
                }else if (binding.contentLayout.getTranslationX()==actionWidth){
                    binding.checkBox.setVisibility(View.INVISIBLE);
                    ObjectAnimator.ofFloat(binding.contentLayout, "translationX", actionWidth, 0).setDuration(0).start();
                }
            }
            if (!isFinish)
                HomeUtils.showTags(record.getCategoryArr(),binding.tagsLayout);
            // Applies setRecord at once, so the row shows this record's data before it is drawn.
            binding.executePendingBindings();
        }
    }
}
