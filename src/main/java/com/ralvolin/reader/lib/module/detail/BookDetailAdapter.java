package com.ralvolin.reader.lib.module.detail;

import app.ad.core.AdEventReporter;
import app.ad.core.AdLoader;
import app.ad.core.AdRequest;
import app.api.CommonParams;
import app.net.request.RequestParams;
import app.reader.util.BookDetailLauncher;
import app.reader.util.DimenUtil;
import app.reader.util.EventReporter;
import app.reader.util.HomeUtils;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.base.BaseRecyclerAdapter;
import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.data.model.BookDetailRecMd;
import com.ralvolin.reader.lib.databinding.HdItemBookDetailCopyrightBinding;
import com.ralvolin.reader.lib.databinding.HdItemBookDetailLoadmoreBinding;
import com.ralvolin.reader.lib.databinding.HdItemBookDetailRecTitleBinding;
import com.ralvolin.reader.lib.databinding.HdItemBookDetailSelfBinding;
import com.ralvolin.reader.lib.databinding.HdItemBookReadStateBinding;
import com.ralvolin.reader.lib.databinding.HdItemBookRecBinding;
import com.ralvolin.reader.lib.databinding.HdItemHomeAdBinding;
import com.ralvolin.reader.lib.weight.expand.HdExpandableTextView;

import java.util.List;

public class BookDetailAdapter extends BaseRecyclerAdapter {

    /**
     * Fetched once from the library context and shared by all holders for strings and colors.
     */
    public final Resources resources;
    public BookDetailFragment fragment;

    public BookDetailAdapter(BookDetailFragment fragment) {
        this.fragment = fragment;
        resources = ReaderLib.get().getResources();
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = getItem(position);
        if (obj instanceof BookDetailMd) {
            // 小说详情 item
            BookDetailMd md = (BookDetailMd) obj;
            // Code 4 selects the recommendation title layout, whose holder casts its item to
            // ItemData. Mapping 4 to 3 sends such a BookDetailMd to the default recommended-book
            // branch instead, and that branch binds nothing for it.
            if (md.getType() == 4) return 3;
            return md.getType();
        } else if (obj instanceof BookDetailRecMd) {
            // 推荐item
            return 5;
        } else if (obj instanceof ItemData) {
            return ((ItemData) obj).viewType;
        }
        // Item classes not matched above fall back to 4, the recommendation title layout.
        return 4;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Codes 1, 4, 6, 7, 8 and 9 each have their own layout. Every other code, including 5 and
        // the remapped 3, falls through to the recommended-book layout at the end.
        if (viewType == 1) {
            // 自己 描述与状态
            ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.hd_item_book_detail_self, parent, false
            );
            return new SelfHolder(binding);
        } else if (viewType == 4) {
            //它可能喜欢
            ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.hd_item_book_detail_rec_title, parent, false
            );
            return new RecTitleHolder(binding);
        } else if (viewType == 6) {
            //版权
            ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.hd_item_book_detail_copyright, parent, false
            );
            return new CopyrightHolder(binding);
        } else if (viewType == 7) {
            //广告
            ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.hd_item_home_ad, parent, false
            );
            return new AdHolder(binding);
        } else if (viewType == 8) {
            //加载更多
            ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.hd_item_book_detail_loadmore, parent, false
            );
            return new LoadMoreHolder(binding);
        } else if (viewType == 9) {
            //阅读状态
            ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()), R.layout.hd_item_book_read_state, parent, false
            );
            return new ReadBookStateHolder(binding);
        }
        //推荐
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.hd_item_book_rec, parent, false
        );
        return new RecHolder(binding);
    }

    public class SelfHolder extends BaseItemHolder implements HdExpandableTextView.OpenAndCloseCallback {

        public SelfHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        public void bind(int position) {
            BookDetailMd item = (BookDetailMd) getItem(position);
            HdItemBookDetailSelfBinding binding = (HdItemBookDetailSelfBinding) getBinding();
            binding.setItem(item);
            binding.ivCover.setImageURI(item.getImgVertical());
            binding.viewExtra.setVisibility(View.GONE);
            // Passes the row's width as it is at bind time to the expandable description view.
            binding.tvDescription.initWidth(binding.getRoot().getWidth());
            // The description may contain HTML; converting it to plain text keeps tags and
            // entities from showing.
            binding.tvDescription.setOriginalText(Html.fromHtml(item.getDescribed()).toString());
            binding.tvDescription.setOpenAndCloseCallback(this);
            // Background and text colors are paired by index; renderTagsWithColors decides how
            // they are assigned to tags.
            String[] bgColors = new String[]{"#E8FAFA", "#FFF6F5", "#FFF9E9"};
            String[] textColors = new String[]{"#79D9D9", "#FF8299", "#FFBE0A"};
            HomeUtils.renderTagsWithColors(item.getTagsArr(), binding.layoutTags, true, bgColors, textColors);
            // Listeners are attached after rendering, to each child of layoutTags. A click only
            // reports a tag_click event with the tag text, book name, code and tag_source 1, and
            // does not navigate. A child that is not a TextView throws inside the try and is
            // printed.
            for (int i = 0; i < binding.layoutTags.getChildCount(); i++) {
                View childAt = binding.layoutTags.getChildAt(i);
                if (childAt != null) {
                    childAt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle args = new Bundle();
                            try {
                                RequestParams params = CommonParams.buildCommonParams();
                                params.addParam("event", "tag_click");
                                params.addParam("tag_name", ((TextView) childAt).getText().toString());
                                params.addParam("novel_name", item.getName());
                                params.addParam("novel_code", item.getNovelCode());
                                params.addParam("tag_source", 1);
                                EventReporter.reportParams(params);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
            // isEnd selects the finished or the ongoing chapter string, both formatted with the
            // chapter total. The text is grey when finished and green otherwise.
            String update_txt = resources.getString(item.isEnd() ?
                    R.string.hd_book_chapter_state_end : R.string.hd_book_chapter_state, item.getChapterTotal()
            );
            String update_date = resources.getString(!item.isEnd() ?
                    R.string.hd_book_chapter_updating : R.string.hd_novel_end);
            binding.tvChapterState.setText(update_txt);
            binding.tvChapterState.setTextColor(resources.getColor(item.isEnd() ?
                    R.color.hd_color_909090 : R.color.hd_color_22BC96));
            binding.tvUpdateState.setText(update_date);
            binding.btnRead.setOnClickListener(v -> onReadClick(item, v));

            //是否完结
            boolean complete = item.getIsEnd() == 1;
            int bg = resources.getColor(complete ? R.color.hd_color_F73110 : R.color.hd_color_22BC96);
            String text = complete ? "完" : "更";
            GradientDrawable cornerDrawable = new GradientDrawable();
            cornerDrawable.setShape(GradientDrawable.RECTANGLE);
            // An 18dp corner radius turns the badge background into a rounded pill.
            cornerDrawable.setCornerRadius(DimenUtil.dpToPx(18f));
            cornerDrawable.setColor(bg);
            binding.tvEndTag.setVisibility(View.VISIBLE);
            binding.tvEndTag.setBackground(cornerDrawable);
            binding.tvEndTag.setText(text);
            binding.executePendingBindings();
        }

        private void onReadClick(BookDetailMd item, View v) {
            BookDetailLauncher.openReader(fragment.getActivity(), item);
            EventReporter.reportEvent("详情页");
        }

        @Override
        public void onOpenCallback() {
            // When the description expands, the list scrolls back to the top, but only while the
            // fragment is still attached to its activity.
            if (fragment != null && fragment.isAdded()) {
                fragment.scrollRecyclerTo(0);
            }
        }

        @Override
        public void onCloseCallback() {

        }
    }

    public class RecTitleHolder extends BaseItemHolder {

        public RecTitleHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        public void bind(int position) {
            ItemData item = (ItemData) getItem(position);
            HdItemBookDetailRecTitleBinding binding = (HdItemBookDetailRecTitleBinding) getBinding();
            boolean hadLike = item.flag;
            // A true flag shows the "like" heading, otherwise the "recommend" heading.
            binding.tvTitle.setText(resources.getString(hadLike ? R.string.hd_book_like : R.string.hd_book_recommend));
            binding.layoutMore.setOnClickListener(x -> onMoreClick(binding, x));
            binding.executePendingBindings();
        }

        private void onMoreClick(HdItemBookDetailRecTitleBinding binding, View v) {
            EventReporter.reportEvent("详情页");
            // Hands the refresh icon view to the fragment's loadRecommendations, which does the
            // reload.
            fragment.loadRecommendations(binding.ivRefresh);
        }
    }

    public class LoadMoreHolder extends BaseItemHolder {

        public LoadMoreHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        public void bind(int position) {
            HdItemBookDetailLoadmoreBinding binding = (HdItemBookDetailLoadmoreBinding) getBinding();
            binding.btnLoadMore.setOnClickListener(v -> {
                onLoadMoreClick(v);
            });
            binding.executePendingBindings();
        }

        private void onLoadMoreClick(View v) {
            if (fragment != null && fragment.getActivity() != null) {
                // finish() only schedules the close, so the same activity is still available on
                // the next line as the context for opening the detail screen again.
                fragment.getActivity().finish();
                BookDetailLauncher.open(fragment.getActivity());
            }
        }
    }

    public class CopyrightHolder extends BaseItemHolder {

        public CopyrightHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        public void bind(int position) {
            final ItemData item = (ItemData) getItem(position);
            HdItemBookDetailCopyrightBinding binding = (HdItemBookDetailCopyrightBinding) getBinding();
            binding.tvCopyright.setText((String) item.data);
            binding.executePendingBindings();
        }
    }

    public class RecHolder extends BaseItemHolder {

        public RecHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        public void bind(int position) {
            Object obj = getItem(position);
            // Other item kinds also reach this holder through the fallback branch, such as a
            // BookDetailMd remapped to 3. Those bind nothing and the row keeps whatever it showed
            // before.
            if (obj instanceof BookDetailRecMd) {
                BookDetailRecMd item = (BookDetailRecMd) obj;
                HdItemBookRecBinding binding = (HdItemBookRecBinding) getBinding();
                binding.getRoot().setOnClickListener(v -> onRecClick(item, v));
                binding.ivCover.setImageURI(item.getImgVertical());
                binding.tvName.setText(item.getName());
                binding.tvDesc.setText(Html.fromHtml(item.getDescription()));
                binding.tvScore.setText(item.getScoreStr());
                binding.tvAuthor.setText(item.getAuthor());
                //标签
                HomeUtils.showTags(item.getCategoryArr(), binding.layoutTags);
                binding.executePendingBindings();
            }
        }

        private void onRecClick(BookDetailRecMd item, View v) {
            EventReporter.reportEvent("详情页");
            // Opens the detail page of the recommended book by its novel id.
            BookDetailLauncher.open(fragment.getActivity(), item.getNovelId());
        }
    }

    public class AdHolder extends BaseItemHolder {

        public AdHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        public void bind(int position, List<Object> payloads) {
            // A payload rebind always reloads the ad, so a partial-change notify forces a new
            // request. The plain bind below loads only once per item.
            loadAd(position);
        }

        @Override
        public void bind(int position) {
            ItemData item = (ItemData) getItem(position);
            // The loaded flag lives on the item rather than the holder, so scrolling the same slot
            // back into view does not request another ad.
            if (!item.loaded) {
                loadAd(position);
                item.loaded = true;
            }
        }

        public final void loadAd(int position) {
            HdItemHomeAdBinding binding = (HdItemHomeAdBinding) getBinding();
            // For ad rows, data holds the ad code String for this slot.
            String adCode = (String) ((ItemData) getItem(position)).data;
            // The book detail is captured once per load. It supplies the request params, and if it
            // is null the exposure report is skipped.
            BookDetailMd md = fragment.getBookDetail();
            AdLoader.getInstance().loadAd(new AdRequest.AdRequestBuilder()
                    .setActivity(fragment.getActivity())
                    .setContainer((ViewGroup) binding.getRoot())
                    .setAdCode(adCode)
                    .setListener(new AdEventReporter() {
                        @Override
                        public void onAdClick(AdRequest request) {
                            super.onAdClick(request);
                        }

                        @Override
                        public void onAdExpose(AdRequest request) {
                            super.onAdExpose(request);
                            if (md != null) {
                                EventReporter.reportAdExpose(md.getNovelCode(), md.getName(), md.getAuthor());
                            }
                        }
                    })
                    .setParams(EventReporter.buildAdParams(md))
                    .build());
            binding.executePendingBindings();
        }
    }

    public class ReadBookStateHolder extends BaseItemHolder {

        public ReadBookStateHolder(ViewDataBinding binding) {
            super(binding);
        }

        @Override
        public void bind(int position) {
            ItemData item = (ItemData) getItem(position);
            HdItemBookReadStateBinding binding = (HdItemBookReadStateBinding) getBinding();
            // A true flag shows the finished text and icon, and false shows the unfinished pair.
            boolean complete = item.flag;
            binding.tvState.setText(resources.getString(complete ? R.string.hd_read_state_finish : R.string.hd_read_state_unfinish));
            binding.ivState.setImageResource(complete ? R.drawable.hd_ic_read_finsh : R.drawable.hd_ic_read_unfinsh);
            binding.executePendingBindings();
        }
    }
}
