/*
 * Feeds the search home screen's RecyclerView with a mixed list: section titles, a flow of past
 * search words, a ranked hot-word block, horizontal book cards and a row that opens a book detail
 * screen. getItemViewType maps each list object to a type number, onCreateViewHolder maps that
 * number to a data-bound holder, and each holder's bind casts the item back to the type it
 * expects. Holders call back into the owning SearchFragment through the shared fragment field.
 * Clearing or deleting history calls loadSearchContent to rebuild the list, and tapping a history
 * or hot word calls searchKeyword with a source label. The clear, delete, history and hot-word
 * taps each report a search-home event through EventReporter.
 */
package com.ralvolin.reader.lib.module.search;

import app.reader.util.BookDetailLauncher;
import app.reader.util.DimenUtil;
import app.reader.util.EventReporter;
import app.reader.util.HomeUtils;
import app.reader.util.LogUtil;
import app.prefs.AppPrefs;
import com.ralvolin.reader.lib.BR;
import app.reader.lib.core.widget.tag.TagAdapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.base.BaseRecyclerAdapter;
import com.ralvolin.reader.lib.data.model.HomeListItemMd;
import com.ralvolin.reader.lib.data.model.HomeUserInfoMd;
import com.ralvolin.reader.lib.data.model.HotWordMd;
import com.ralvolin.reader.lib.databinding.HdItemBookDetailLoadmoreBinding;
import com.ralvolin.reader.lib.databinding.HdItemSearchHistoryTitleBinding;
import com.ralvolin.reader.lib.databinding.HdItemSearchHotHBinding;
import com.ralvolin.reader.lib.databinding.HdLayoutSearchHistoryHotBinding;
import com.ralvolin.reader.lib.databinding.HdSearchHistoryFlowBinding;
import com.ralvolin.reader.lib.weight.HdRankGroup;
import com.ralvolin.reader.lib.weight.HdRoundTextView;
import com.ralvolin.reader.lib.weight.tag.HdMyFlowLayout;
import com.ralvolin.reader.lib.weight.tag.HdMyTagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends BaseRecyclerAdapter {
    /**
     * The owning screen, used for reloads and searches. The clear, hot-word and detail paths check
     * it for null, but the history tag and delete paths use it directly, so it must be set before
     * history rows bind.
     */
    public SearchFragment fragment;

    public SearchHistoryAdapter(SearchFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        // A SectionItem row carries its own type: 1 for a title, 2 for history, or another number.
        // A HomeListItemMd row is 4, and any other object falls to 3. For example, a SectionItem
        // built with viewType 2 is bound by HistoryHolder.
        Object item = getItem(position);
        if (item instanceof SectionItem) {
            return ((SectionItem) item).viewType;
        } else if (item instanceof HomeListItemMd) {
            return 4;
        }
        return 3;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1, 2, 4 and 5, including 3, gets a HotHolder. Its bind casts the
        // item to SectionItem and reads data as a hot-word list.
        if (viewType == 1) {
            // The view is inflated with attachToParent false because RecyclerView attaches holder
            // views itself.
            HdItemSearchHistoryTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_search_history_title, parent, false);
            return new TitleHolder(binding);
        } else if (viewType == 2) {
            HdSearchHistoryFlowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_search_history_flow, parent, false);
            return new HistoryHolder(binding);
        } else if (viewType == 4) {
            HdItemSearchHotHBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_search_hot_h, parent, false);
            return new HItemHolder(binding);
        } else if (viewType == 5) {
            HdItemBookDetailLoadmoreBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_book_detail_loadmore, parent, false);
            return new LoadMoreHolder(binding);
        }
        HdLayoutSearchHistoryHotBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_layout_search_history_hot, parent, false);
        return new HotHolder(binding);
    }

    public class TitleHolder extends BaseItemHolder {

        public TitleHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        public void bind(int position) {
            SectionItem item = (SectionItem) SearchHistoryAdapter.this.getItem(position);
            HdItemSearchHistoryTitleBinding binding = (HdItemSearchHistoryTitleBinding) getBinding();
            binding.tvTitle.setText(item.title);
            // The clear icon's visibility is set on every bind because holders are recycled. Only
            // the history title shows the icon and wires the clear action; the all-station title
            // and any other title hide it.
            if (item.title.equals(getContext().getString(R.string.hd_search_history))) {
                binding.ivClear.setVisibility(View.VISIBLE);
                binding.ivClear.setOnClickListener(v -> {
                    onClearClick(v);
                });
            } else if (item.title.equals(getContext().getString(R.string.hd_search_all_station))) {
                binding.ivClear.setVisibility(View.GONE);
            } else {
                binding.ivClear.setVisibility(View.GONE);

            }

            binding.executePendingBindings();
        }

        /**
         * Reports the event, clears stored history through AppPrefs, then asks the fragment to
         * reload so the history section is rebuilt. The reload is skipped when the fragment is
         * null.
         */
        private void onClearClick(View v) {
            EventReporter.report("搜索主页");
            AppPrefs.clearSearchHistory();
            if (SearchHistoryAdapter.this.fragment != null) {
                SearchHistoryAdapter.this.fragment.loadSearchContent();
            }
        }
    }

    public class HistoryHolder extends BaseItemHolder {

        public HistoryHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        public void bind(int position) {
            SectionItem item = (SectionItem) SearchHistoryAdapter.this.getItem(position);
            HdSearchHistoryFlowBinding binding = (HdSearchHistoryFlowBinding) getBinding();
            HdMyTagFlowLayout tagFlowLayout = binding.flowLayout;
            // Caps the tag flow at two lines of tags.
            tagFlowLayout.setMaxLine(2);

            // item.data must be an ArrayList<String>. It is copied into an array because
            // TagAdapter is built from one, and onTagClick uses that same array to turn a tapped
            // position back into its word.
            ArrayList<String> lists = (ArrayList<String>) item.data;
            String[] histories = new String[lists.size()];
            for (int i = 0; i < lists.size(); i++) {
                histories[i] = lists.get(i);
            }
            tagFlowLayout.setAdapter(new TagAdapter<String>(histories) {
                @Override
                public View getView(HdMyFlowLayout parent, int position, String s) {
                    // Each tag view is inflated without a parent. Its delete button's listener
                    // captures that tag's word s, so a delete acts on the word shown and not on a
                    // position.
                    LinearLayout tv = (LinearLayout) SearchHistoryAdapter.this.fragment.getLayoutInflater().inflate(R.layout.hd_item_search_history_flow,
                            null, false);
                    TextView word = tv.findViewById(R.id.word);
                    word.setText(s);
                    ImageButton bDelete = tv.findViewById(R.id.delete);
                    bDelete.setOnClickListener(v -> {
                        deleteWord(s, v);
                    });
                    return tv;
                }

                // Logs and reports the delete, then reloads the fragment's content so the flow is
                // rebuilt from the current history.
                private void deleteWord(String s, View view) {
                    LogUtil.logDebug("click delete word:" + s);
                    EventReporter.report("搜索主页");
                    ((AppPrefs) null).removeSearchHistory(s);
                    SearchHistoryAdapter.this.fragment.loadSearchContent();
                }
            });
            tagFlowLayout.setOnTagClickListener(new HdMyTagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, HdMyFlowLayout parent) {
                    EventReporter.report("搜索主页");
                    // position indexes the histories array built in this bind. For example,
                    // tapping the second tag searches histories[1] with the history source label.
                    String name = histories[position];
                    SearchHistoryAdapter.this.fragment.searchKeyword(name, true, "历史搜索");
                    return true;
                }
            });
            binding.executePendingBindings();
        }
    }


    public class HItemHolder extends BaseItemHolder {

        public HItemHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        public void bind(int position) {
            HomeListItemMd item = (HomeListItemMd) SearchHistoryAdapter.this.getItem(position);
            HdItemSearchHotHBinding binding = (HdItemSearchHotHBinding) getBinding();

            //排名
            switch (item.getSort()) {
                // Only sort values 1 to 3 get a badge and a number. Any other value clears both,
                // which a recycled view needs so it does not keep an earlier top-3 badge.
                case 1:
                    binding.ivRankBadge.setImageResource(R.drawable.hd_rank_badge_one);
                    binding.tvRank.setText(String.valueOf(1));
                    break;
                case 2:
                    binding.ivRankBadge.setImageResource(R.drawable.hd_rank_badge_second);
                    binding.tvRank.setText(String.valueOf(2));
                    break;
                case 3:
                    binding.ivRankBadge.setImageResource(R.drawable.hd_rank_badge_third);
                    binding.tvRank.setText(String.valueOf(3));
                    break;
                default:
                    binding.ivRankBadge.setImageResource(0);
                    binding.tvRank.setText("");
                    break;
            }

            //封面角标
            if (!TextUtils.isEmpty(item.getCornerColor())) {
                TextView textView = binding.tvCorner;
                textView.setText(item.getCornerTitle());
                // 0 stays as the fallback when parseColor throws on a malformed string, which
                // gives a fully transparent background. For example, "#FF8800" parses to an opaque
                // color.
                int colorBackground = 0;
                try {
                    colorBackground = Color.parseColor(item.getCornerColor());
                } catch (Exception e) {
                    LogUtil.logError(e.getMessage());
                }
                GradientDrawable background = new GradientDrawable();
                background.setShape(GradientDrawable.RECTANGLE);
                // The badge pill uses an 18dp corner radius, converted to pixels.
                background.setCornerRadius(DimenUtil.dpToPx(18.0F));
                background.setColor(colorBackground);
                textView.setBackground(background);
            } else {
                binding.tvCorner.setText("");
                binding.tvCorner.setBackground(null);
            }

            //tag标签
            HomeUtils.showTags(item.getCategoryArr(), binding.layoutTags);

            //人气view
            List<HomeUserInfoMd> userInfos = item.getUserInfos();
            // The popularity layout reads users at indices 0 and 1, so it needs at least two. With
            // a null list, or with zero or one user, the default layout is shown.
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

            // Sets the item variable, then executePendingBindings applies it at once, so a
            // recycled row does not show the previous item for a frame.
            binding.setVariable(BR.item, item);
            binding.ivCover.setImageURI(item.getImgVertical());
            binding.executePendingBindings();
        }
    }

    public class HotHolder extends BaseItemHolder implements View.OnClickListener {
        /**
         * Kept from the last bind so onClick can turn a row's index tag back into its word. It is
         * replaced on every bind.
         */
        public ArrayList<HotWordMd> hotWords;

        public HotHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        public void bind(int position) {
            SectionItem detailLabel = (SectionItem) SearchHistoryAdapter.this.getItem(position);
            HdLayoutSearchHistoryHotBinding binding = (HdLayoutSearchHistoryHotBinding) getBinding();
            HdRankGroup flowlayout = binding.rankGroup;
            // Builds one row view per hot word on every bind and hands the whole list to the rank
            // group.
            hotWords = (ArrayList<HotWordMd>) detailLabel.data;

            List<View> tv = new ArrayList<>();
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < hotWords.size(); i++) {
                // Rows are inflated with the context from ReaderLib rather than the parent's, and
                // each is given match-parent width.
                View inflate = View.inflate(ReaderLib.get().getContext(), R.layout.hd_item_search_history_hot, null);
                inflate.setLayoutParams(lp);
                HdRoundTextView rankView = inflate.findViewById(R.id.tv_rank);
                TextView word = inflate.findViewById(R.id.word);
                LinearLayout layout = inflate.findViewById(R.id.hot_rank_root);
                // The tag holds the zero-based index that onClick uses, while the shown rank is
                // index + 1.
                layout.setTag(i);
                layout.setOnClickListener(HotHolder.this);
                rankView.setText(String.valueOf(i + 1));
                int color = 0;
                // The first three ranks get their own colors, and all later ranks share #D0D0D0.
                // For example, i = 0 shows "1" on #E02020 and i = 5 shows "6" on #D0D0D0.
                switch (i) {
                    case 0:
                        color = Color.parseColor("#E02020");
                        break;
                    case 1:
                        color = Color.parseColor("#FA6400");
                        break;
                    case 2:
                        color = Color.parseColor("#F7B500");
                        break;
                    default:
                        color = Color.parseColor("#D0D0D0");
                        break;
                }
                rankView.getDelegate().setBackgroundColor(color);
                word.setText(hotWords.get(i).getName());
                tv.add(inflate);
            }
            flowlayout.setItemViews(tv);
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // Ignores clicks from other views. It returns early when there is no word list or no
            // fragment, and it skips a tag that is not an Integer.
            if (R.id.hot_rank_root == v.getId()) {
                if (hotWords == null || hotWords.isEmpty() || SearchHistoryAdapter.this.fragment == null) {
                    return;
                }
                Object tag = v.getTag();
                if (tag instanceof Integer) {
                    int position = (int) tag;
                    EventReporter.report("搜索主页");
                    String word = hotWords.get(position).getName();
                    SearchHistoryAdapter.this.fragment.searchKeyword(word, true, "热词搜索");
                }
            }
        }
    }

    public class LoadMoreHolder extends BaseItemHolder {
        public LoadMoreHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        public void bind(int position) {
            HdItemBookDetailLoadmoreBinding binding = (HdItemBookDetailLoadmoreBinding) getBinding();
            // The listener is attached again on each bind, so a recycled view always points at
            // this holder's handler.
            binding.tvLoadMore.setOnClickListener(v -> {
                onCloseClick(v);
            });
            binding.executePendingBindings();
        }

        /**
         * Does nothing unless both the fragment and its activity are present. It finishes the
         * activity, then reads getActivity again to pass to BookDetailLauncher.
         */
        private void onCloseClick(View v) {
            if (SearchHistoryAdapter.this.fragment != null) {
                if(SearchHistoryAdapter.this.fragment.getActivity() != null){
                    SearchHistoryAdapter.this.fragment.getActivity().finish();
                    BookDetailLauncher.launch(SearchHistoryAdapter.this.fragment.getActivity());
                }
            }
        }
    }
}
