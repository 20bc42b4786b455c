/*
 * Binds search suggestion rows for the parent SearchFragment: each SuggestMd shows its words with
 * the current input highlighted, an icon picked by its type, and a click handler that runs a
 * search through the fragment.
 */
package com.ralvolin.reader.lib.module.search;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.reader.util.EventReporter;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.base.BaseRecyclerAdapter;
import com.ralvolin.reader.lib.data.model.SuggestMd;
import com.ralvolin.reader.lib.databinding.HdItemSearchSuggestBinding;

public class SearchSuggestAdapter extends BaseRecyclerAdapter {

    /**
     * Supplies the current input text used for highlighting and receives the search when a row is
     * tapped.
     */
    public SearchFragment searchFragment;

    public SearchSuggestAdapter(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HdItemSearchSuggestBinding contentBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_search_suggest, parent, false);
        return new WordHolder(contentBinding);
    }

    public class WordHolder extends BaseItemHolder {

        public WordHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        public void bind(int i) {
            final SuggestMd item = (SuggestMd) SearchSuggestAdapter.this.getItem(i);
            HdItemSearchSuggestBinding binding = (HdItemSearchSuggestBinding) getBinding();
            String keyword = searchFragment.getInputText();
            boolean isWords = item.isWords();
            String words = item.getWords();
            // Only the first occurrence of the input is colored. For example, words "abcab" with
            // input "ab" gets the highlight color on indices 0 to 2, end exclusive.
            if (words.contains(keyword)) {

                SpannableString msp = new SpannableString(words);
                //设置高亮显示  keyword的内容高亮显示，其他内容正常显示
                msp.setSpan(new ForegroundColorSpan(getContext()
                        .getColor(R.color.hd_color_E60000)), words.indexOf(keyword), (words.indexOf(keyword) + keyword.length()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.tvWord.setText(msp);

            } else {
                binding.tvWord.setText(words);
            }
            // A type that matches none of these names, including null, falls back to the book
            // icon.
            if ("novel".equals(item.getType())) {
                binding.ivType.setImageResource(R.drawable.hd_ic_search_suggest_novel);
            } else if ("author".equals(item.getType())) {
                binding.ivType.setImageResource(R.drawable.hd_ic_search_suggest_author);
            } else if ("media".equals(item.getType())) {
                binding.ivType.setImageResource(R.drawable.hd_ic_search_suggest_media);
            } else {
                binding.ivType.setImageResource(R.drawable.hd_ic_search_suggest_book);
            }

            binding.getRoot().setOnClickListener(v -> {
                EventReporter.reportPage("搜索主页");
                // The search uses the text shown in the row, which is the item's words, and the
                // isWords flag captured when the row was bound.
                String searchKeyword = binding.tvWord.getText().toString();
                searchFragment.searchKeyword(searchKeyword,isWords,"建议搜索");
            });
            // Applies the binding at once, so the row shows the current item before it is drawn or
            // reused.
            binding.executePendingBindings();
        }
    }
}
