/*
 * Builds the rows of a home recommendation list from a mixed item list of HomeListItemMd, Section
 * and FollowMd objects. getItemViewType turns each item into a view type, onCreateViewHolder maps
 * that type to a data-bound holder, and each holder's bind reads its item back through getItem.
 * Book rows store their adapter position as a view tag and share the adapter as click listener, so
 * taps reach onItemClick and then RecFragment.openListItemJump. Banner, slide and rank sections
 * handle their own clicks, report events keyed by the fragment's page tag, and set the Section's
 * exposed flag. The banner holder also starts and stops its auto-play loop based on the fragment's
 * tab-selected state.
 */
package com.ralvolin.reader.lib.module.home;

import com.ralvolin.reader.lib.BR;

import app.reader.home.banner.HomeBannerHolder;
import app.reader.util.BookDetailLauncher;
import app.reader.util.DimenUtil;
import app.reader.util.EventReporter;
import app.reader.util.HomeUtils;
import app.reader.util.LogUtil;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.ReaderLib;
import com.ralvolin.reader.lib.base.BaseRecyclerAdapter;
import com.ralvolin.reader.lib.data.model.FollowMd;
import com.ralvolin.reader.lib.data.model.HomeBannerItemMd;
import com.ralvolin.reader.lib.data.model.HomeListItemMd;
import com.ralvolin.reader.lib.data.model.HomeRankItemMd;
import com.ralvolin.reader.lib.data.model.HomeTitleMd;
import com.ralvolin.reader.lib.databinding.HdItemHomeBannersBinding;
import com.ralvolin.reader.lib.databinding.HdItemHomeBookMenuBinding;
import com.ralvolin.reader.lib.databinding.HdItemHomeHBinding;
import com.ralvolin.reader.lib.databinding.HdItemHomeHImgAuthorBinding;
import com.ralvolin.reader.lib.databinding.HdItemHomeHImgBinding;
import com.ralvolin.reader.lib.databinding.HdItemHomeHSlide2Binding;
import com.ralvolin.reader.lib.databinding.HdItemHomeHSlideChildBinding;
import com.ralvolin.reader.lib.databinding.HdItemHomeHeaderBinding;
import com.ralvolin.reader.lib.databinding.HdItemHomeListenHBinding;
import com.ralvolin.reader.lib.databinding.HdItemHomeListenVBinding;
import com.ralvolin.reader.lib.databinding.HdItemHomeRecBinding;
import com.ralvolin.reader.lib.databinding.HdItemHomeVBinding;
import com.ralvolin.reader.lib.databinding.HdItemRecRankListBinding;
import com.ralvolin.reader.lib.weight.slider.ScaleLayoutManager;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter serves every home row style; the inner holders are non-static so they can read the
 * shared sizes, colors, inflater and fragment kept here.
 */
public class RecAdapter extends BaseRecyclerAdapter implements View.OnClickListener {

    /**
     * Receives navigation calls and supplies the page tag used in every event key; its
     * isTabSelected and isAdded results gate banner auto-play.
     */
    public RecFragment fragment;
    /**
     * Indicator dot size, 4dp converted to pixels once; it is reused as the banner indicator gap,
     * height, radius and minimum slider width.
     */
    public final int indicatorSize;
    /**
     * Widest indicator slider width, 10dp in pixels, passed with indicatorSize as the slider width
     * range.
     */
    public final int indicatorMaxWidth;
    /**
     * Side margin in pixels (5dp) applied to every rank tab after the first.
     */
    public int itemMargin;
    /**
     * Built from the library's context rather than a parent view; RankListHolder uses it to
     * inflate tabs and rank rows with no parent.
     */
    public LayoutInflater inflater;
    public int colorWhite;
    public int colorAccent;

    /**
     * Converts all dp sizes and resolves both colors once, so binds do no resource lookups for
     * them.
     */
    public RecAdapter(RecFragment fragment) {
        this.fragment = fragment;
        indicatorSize = DimenUtil.dpToPx(4.0F);
        indicatorMaxWidth = DimenUtil.dpToPx(10.0F);
        itemMargin = DimenUtil.dpToPx(5.0F);
        colorWhite = ReaderLib.get().getResources().getColor(R.color.hd_white);
        colorAccent = ReaderLib.get().getResources().getColor(R.color.hd_color_5d82f2);
        inflater = LayoutInflater.from(ReaderLib.get().getContext());
    }

    @Override
    public boolean showBaseLine() {
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof HomeListItemMd) {
            return ((HomeListItemMd) item).getType();
        } else if (item instanceof Section) {
            return ((Section) item).type;
        } else if (item instanceof FollowMd) {
            return 112;
        }
        return 999;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof Integer) {
            int position = (Integer) tag;
            onItemClick(position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 123456789 && showBaseLine()) {
            View inflate = View.inflate(parent.getContext(), R.layout.hd_footer_item_baseline, null);
            return new BaseLineHolder(inflate);
        } else if (101 == viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_home_banners, parent, false);
            return new BannerHolder(binding);
        } else if (103 == viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_home_header, parent, false);
            return new TitleHolder(binding);
        } else if (104 == viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_home_h_slide2, parent, false);
            return new SlideHolder(binding);
        } else if (105 == viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_home_divider, parent, false);
            return new DividerHolder(binding);
        } else if (106 == viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_home_v, parent, false);
            return new VItemHolder(binding);
        } else if (108 == viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_home_h, parent, false);
            return new HItemHolder(binding);
        } else if (109 == viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_home_book_menu, parent, false);
            return new BookMenuHolder(binding);
        } else if (110 == viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_home_listen_v, parent, false);
            return new ListenVHolder(binding);
        } else if (111 == viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_home_h_img, parent, false);
            return new BigImgHolder(binding);
        } else if (113 == viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_home_listen_h, parent, false);
            return new ListenHHolder(binding);
        } else if (114 == viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_home_h_img_author, parent, false);
            return new BigImgWithAuthorHolder(binding);
        } else if (112 == viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_home_rec, parent, false);
            return new RecommendHolder(binding);
        } else if (107 == viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_rec_rank_list, parent, false);
            return new RankListHolder(binding);
        } else {
            return new EmptyHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_empty, parent, false));
        }
    }

    /**
     * Only a HomeListItemMd item at the position leads to a jump; any other item type, or a null
     * fragment, does nothing.
     */
    public final void onItemClick(int position) {
        Object item = getItem(position);
        if (item instanceof HomeListItemMd) {
            HomeListItemMd md = (HomeListItemMd) item;
            if (fragment != null) {
                fragment.openListItemJump(md);
            }
        }
    }

    /**
     * Fallback holder for unmatched view types; binding only flushes pending bindings because it
     * shows no data.
     */
    public class EmptyHolder extends BaseItemHolder {

        public EmptyHolder(ViewDataBinding d) {
            super(d);
        }

        @Override
        public void bind(int position) {
            getBinding().executePendingBindings();
        }
    }

    /**
     * banner holder
     */
    public class BannerHolder extends BaseItemHolder implements
            BannerViewPager.OnPageClickListener, ViewPager.OnPageChangeListener {
        /**
         * Last list passed to the banner; onPageClick indexes into it with the page number the
         * banner reports.
         */
        public List<HomeBannerItemMd> banners;
        public BannerViewPager<HomeBannerItemMd, HomeBannerHolder> bannerView;
        /**
         * Adapter position saved by bind so onExposure can find this holder's Section later.
         */
        public int position;
        /**
         * Set by onRecycled and cleared by bind; onPageScrollStateChanged uses it to stop the loop
         * once a recycled banner comes to rest.
         */
        public boolean recycled;

        public BannerHolder(ViewDataBinding d) {
            super(d);
        }

        @Override
        public void onExposure(boolean visibility) {
            Section section = (Section) RecAdapter.this.getItem(position);
            if (visibility || !section.exposed) {
                section.exposed = true;
                if (fragment != null) {
                    EventReporter.reportEvent("chouti_baoguang", fragment.getPageTag() + "_banner");
                }
            }
        }

        /**
         * Section data for a banner row must be a List of HomeBannerItemMd; any other type fails
         * at the cast on first use.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void bind(int position) {
            this.position = position;
            recycled = false;
            Section data = (Section) RecAdapter.this.getItem(position);
            banners = (List<HomeBannerItemMd>) data.data;
            HdItemHomeBannersBinding binding = (HdItemHomeBannersBinding) getBinding();
            // The first bind on a holder configures the banner view once, with auto-play off;
            // later binds on the same holder only swap in the new list.
            if (bannerView == null) {
                bannerView = binding.banner;
                bannerView.setCanLoop(true)
                        .setInterval(3000)
                        .setAutoPlay(false)
                        .setIndicatorSlideMode(0)
                        .setIndicatorStyle(4)
                        .setIndicatorGravity(0)
                        .setIndicatorSliderGap(indicatorSize)
                        .setIndicatorHeight(indicatorSize)
                        .setIndicatorSliderColor(colorWhite, colorAccent)
                        .setIndicatorSliderRadius(indicatorSize)
                        .setIndicatorSliderWidth(indicatorSize, indicatorMaxWidth)
                        .setPageMargin(0)
                        .setOnPageClickListener(BannerHolder.this)
                        .setOnPageChangeListener(BannerHolder.this)
                        .setHolderCreator(HomeBannerHolder::new)
                        .create(banners);
            } else {
                // Reuses the earlier configuration and listeners, since bannerView stays bound to
                // this holder's layout.
                bannerView.create(banners);
            }
            // Loop control needs an attached fragment; when detached, the pending bindings are not
            // flushed on this path.
            if (fragment == null || !fragment.isAdded()) {
                return;
            }
            // Read after create so a page the user already reached can be restored below.
            int current = bannerView.getCurrentItem();
            if (banners != null && banners.size() > 0) {
                // Keeps the restored page index in range when the new list is shorter. An index
                // at or past the size resets to the first page.
                if (current >= banners.size()) {
                    current = 0;
                }
                // Auto-play starts only on the selected tab. Page 0 is left alone because create
                // already shows it, so only a non-zero index is restored.
                if (fragment.isTabSelected()) {
                    if (current != 0) {
                        bannerView.setCurrentItem(current);
                    }
                    // setAutoPlay(true) has to come before startLoop, because the builder call
                    // above turned auto-play off.
                    bannerView.setAutoPlay(true).startLoop();
                    LogUtil.logInfo("startLoop======================true" + fragment.getPageTag());
                }
            }
            binding.executePendingBindings();
        }

        @Override
        public void onRecycled() {
            super.onRecycled();
            recycled = true;
        }

        @Override
        public void onPageClick(int i) {
            if (fragment == null || fragment.getActivity() == null) {
                return;
            }
            HomeBannerItemMd md = banners.get(i);
            fragment.openBannerJump(md);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (fragment != null && !fragment.isTabSelected()) {
                bannerView.stopLoop();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE && recycled) {
                bannerView.stopLoop();
            }
        }

    }

    /**
     * title holder
     */
    public class TitleHolder extends BaseItemHolder {

        public TitleHolder(ViewDataBinding d) {
            super(d);
        }

        @Override
        public void bind(int position) {
            HomeTitleMd data = (HomeTitleMd) ((Section) RecAdapter.this.getItem(position)).data;
            HdItemHomeHeaderBinding binding = (HdItemHomeHeaderBinding) getBinding();
            binding.tvTitle.setText(data.title);
            binding.executePendingBindings();
        }
    }

    /**
     * scale listview holder
     */
    public class SlideHolder extends BaseItemHolder implements ScaleLayoutManager.OnItemSelectedListener {
        /**
         * position, binding and items are set by bind and read later by onExposure and
         * onItemSelected.
         */
        public int position;
        public HdItemHomeHSlide2Binding binding;
        public ArrayList<HomeListItemMd> items;

        public SlideHolder(ViewDataBinding d) {
            super(d);
        }

        /**
         * Section data must be an ArrayList of HomeListItemMd. A null or empty list returns at
         * once, leaving the views from any earlier bind in place.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void bind(int position) {
            this.position = position;
            Section section = (Section) RecAdapter.this.getItem(position);
            items = (ArrayList<HomeListItemMd>) section.data;
            if (items == null || items.isEmpty()) return;
            binding = (HdItemHomeHSlide2Binding) getBinding();
            // Seeds the header with the first book before any selection callback arrives.
            binding.setVariable(BR.item, items.get(0));
            // A new layout manager and adapter are created on every bind, so each bind's listener
            // and data replace the previous ones.
            ScaleLayoutManager manager = new ScaleLayoutManager(ReaderLib.get().getContext(), 0, false);
            manager.setOnItemSelectedListener(this);
            binding.rvSlide.setLayoutManager(manager);
            binding.rvSlide.setHasFixedSize(true);
            // The section title is kept so click events can name the section.
            ScaleListAdapter adapter = new ScaleListAdapter(section.title);
            adapter.setData(items);
            binding.rvSlide.setAdapter(adapter);
            // Called after setAdapter so the new adapter lays out the data set just given to it.
            adapter.notifyDataSetChanged();
            binding.executePendingBindings();
        }

        @Override
        public void onExposure(boolean visibility) {
            Section section = (Section) RecAdapter.this.getItem(position);
            if (visibility || !section.exposed) {
                section.exposed = true;
                EventReporter.reportEvent("chouti_baoguang", fragment.getPageTag() + "_" + section.title);
            }
        }

        @Override
        public void onItemSelected(int position) {
            if (items == null || items.isEmpty()) return;
            HomeListItemMd item = items.get(position);
            binding.tvName.setText(Html.fromHtml(item.getName()));
            binding.tvDesc.setText(Html.fromHtml(item.getDescription()));
            binding.tvAuthor.setText(Html.fromHtml(item.getAuthor()));
        }

        /**
         * Inner adapter for the scaling carousel; the section title it holds becomes part of each
         * click event key.
         */
        public class ScaleListAdapter extends BaseRecyclerAdapter {
            public String title;

            public ScaleListAdapter(String title) {
                this.title = title;
            }

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hd_item_home_h_slide_child, parent, false);
                return new BookHolder(binding);
            }

            public class BookHolder extends BaseItemHolder {

                public BookHolder(ViewDataBinding d) {
                    super(d);
                }

                @Override
                public void bind(int position) {
                    // Wraps the position into the data range so larger positions map back onto the
                    // list, for example position 7 with 5 items becomes 2.
                    position = position % getItemCount();
                    HomeListItemMd item = (HomeListItemMd) ScaleListAdapter.this.getItem(position);
                    HdItemHomeHSlideChildBinding binding = (HdItemHomeHSlideChildBinding) getBinding();
                    // Image loading failures are logged and skipped, so the data binding and click
                    // listener below are still set.
                    try {
                        binding.ivCover.setImageURI(item.getImgVertical());
                        binding.ivCorner.setImageURI(item.getCornerIconUrl());
                    } catch (Exception e) {
                        LogUtil.logError("set image error:" + e.getMessage());
                    }
                    // The lambda captures this bind's item, so a tap opens the book shown now, not
                    // one from an earlier bind.
                    binding.ivCover.setOnClickListener(v -> openBook(item, v));
                    binding.setItem(item);
                    binding.executePendingBindings();
                }

                /**
                 * With no fragment nothing is opened or reported; otherwise the book detail opens
                 * by novel id and the click event key is page tag, section title and novel id
                 * joined by underscores.
                 */
                private void openBook(HomeListItemMd item, View v) {
                    if (fragment == null) return;
                    BookDetailLauncher.open(fragment.getActivity(), item.getNovelId());
                    EventReporter.reportPage(fragment.getPageTag());
                    EventReporter.reportEvent("chouti_dianji",
                            String.format("%s_%s_%s", fragment.getPageTag(), title, item.getNovelId()));
                }

            }
        }

    }

    /**
     * divider holder, in order to show the divider part between sections,need not to bind anything
     */
    public class DividerHolder extends BaseItemHolder {

        public DividerHolder(ViewDataBinding d) {
            super(d);
        }

        @Override
        public void bind(int position) {
        }
    }

    /**
     * V style holder
     */
    public class VItemHolder extends BaseItemHolder {

        public VItemHolder(ViewDataBinding d) {
            super(d);
        }

        @Override
        public void bind(int position) {
            HomeListItemMd md = (HomeListItemMd) RecAdapter.this.getItem(position);
            HdItemHomeVBinding binding = (HdItemHomeVBinding) getBinding();
            binding.setVariable(BR.item, md);
            binding.ivCover.setImageURI(md.getImgVertical());
            binding.ivCorner.setImageURI(md.getCornerIconUrl());
            binding.itemRoot.setTag(position);
            binding.itemRoot.setOnClickListener(RecAdapter.this);
            binding.executePendingBindings();
        }

    }

    /**
     * H style holder
     */
    public class HItemHolder extends BaseItemHolder {

        public HItemHolder(ViewDataBinding d) {
            super(d);
        }

        @Override
        public void bind(int position) {
            HomeListItemMd md = (HomeListItemMd) RecAdapter.this.getItem(position);
            HdItemHomeHBinding binding = (HdItemHomeHBinding) getBinding();
            HomeUtils.showTags(md.getCategoryArr(), binding.tagLayout);
            binding.setVariable(BR.item, md);
            binding.ivCover.setImageURI(md.getImgVertical());
            binding.ivCorner.setImageURI(md.getCornerIconUrl());
            binding.itemRoot.setTag(position);
            binding.itemRoot.setOnClickListener(RecAdapter.this);
            binding.executePendingBindings();
        }

    }

    /**
     * book menu holder
     */
    public class BookMenuHolder extends BaseItemHolder {

        public BookMenuHolder(ViewDataBinding d) {
            super(d);
        }

        @Override
        public void bind(int position) {
            HomeListItemMd md = (HomeListItemMd) RecAdapter.this.getItem(position);
            HdItemHomeBookMenuBinding binding = (HdItemHomeBookMenuBinding) getBinding();
            binding.setVariable(BR.item, md);
            binding.ivCover.setImageURI(md.getImgVertical());
            binding.itemRoot.setTag(position);
            binding.itemRoot.setOnClickListener(RecAdapter.this);
            binding.executePendingBindings();
        }

    }

    public class ListenVHolder extends BaseItemHolder {

        public ListenVHolder(ViewDataBinding d) {
            super(d);
        }

        @Override
        public void bind(int position) {
            HomeListItemMd md = (HomeListItemMd) RecAdapter.this.getItem(position);
            HdItemHomeListenVBinding binding = (HdItemHomeListenVBinding) getBinding();
            binding.setVariable(BR.item, md);
            binding.ivCover.setImageURI(md.getImgVertical());
            binding.ivCorner.setImageURI(md.getCornerIconUrl());
            binding.itemRoot.setTag(position);
            binding.itemRoot.setOnClickListener(RecAdapter.this);
            getBinding().executePendingBindings();
        }
    }

    /**
     * big image style holder
     */
    public class BigImgHolder extends BaseItemHolder {

        public BigImgHolder(ViewDataBinding d) {
            super(d);
        }

        @Override
        public void bind(int position) {
            HomeListItemMd md = (HomeListItemMd) RecAdapter.this.getItem(position);
            HdItemHomeHImgBinding binding = (HdItemHomeHImgBinding) getBinding();
            binding.ivCover.setImageURI(md.getImgHorizontal());
            binding.ivCorner.setImageURI(md.getCornerIconUrl());
            binding.ivCorner2.setImageURI(md.getCornerIconUrl());
            binding.setVariable(BR.item, md);
            binding.itemRoot.setTag(position);
            binding.itemRoot.setOnClickListener(RecAdapter.this);
            binding.executePendingBindings();
        }
    }

    /**
     * H style listen holder
     */
    public class ListenHHolder extends BaseItemHolder {

        public ListenHHolder(ViewDataBinding d) {
            super(d);
        }

        @Override
        public void bind(int position) {
            HomeListItemMd md = (HomeListItemMd) RecAdapter.this.getItem(position);
            HdItemHomeListenHBinding binding = (HdItemHomeListenHBinding) getBinding();
            binding.setVariable(BR.item, md);
            binding.ivCover.setImageURI(md.getImgVertical());
            binding.itemRoot.setTag(position);
            binding.ivCorner.setImageURI(md.getCornerIconUrl());
            binding.itemRoot.setOnClickListener(RecAdapter.this);
            binding.executePendingBindings();
        }

    }

    public class BigImgWithAuthorHolder extends BaseItemHolder {

        public BigImgWithAuthorHolder(ViewDataBinding d) {
            super(d);
        }

        @Override
        public void bind(int position) {
            HdItemHomeHImgAuthorBinding binding = (HdItemHomeHImgAuthorBinding) getBinding();
            HomeListItemMd md = (HomeListItemMd) RecAdapter.this.getItem(position);
            binding.setVariable(BR.item, md);
            binding.ivCover.setImageURI(md.getImgHorizontal());
            binding.ivCorner.setImageURI(md.getCornerIconUrl());
            binding.itemRoot.setTag(position);
            binding.itemRoot.setOnClickListener(RecAdapter.this);
            binding.executePendingBindings();
        }
    }

    public class RecommendHolder extends BaseItemHolder {

        public RecommendHolder(ViewDataBinding d) {
            super(d);
        }

        @Override
        public void bind(int position) {
            FollowMd md = (FollowMd) RecAdapter.this.getItem(position);
            HdItemHomeRecBinding binding = (HdItemHomeRecBinding) getBinding();
            binding.setItem(md);
            binding.ivCover.setImageURI(md.getImgVertical());
            binding.itemRoot.setTag(position);
            binding.itemRoot.setOnClickListener(RecAdapter.this);
            HomeUtils.showTags(md.getCategoryArr(), binding.tagLayout);
            binding.executePendingBindings();
        }
    }

    /**
     * Shows a titled set of ranking tabs with one content list per tab. Tab and row clicks come
     * back to this holder's onClick rather than the adapter's.
     */
    public class RankListHolder extends BaseItemHolder implements View.OnClickListener {
        public HdItemRecRankListBinding binding;
        /**
         * One HomeListItemMd per tab; each holds its own ranked entries in getRankItemMds.
         */
        public ArrayList<HomeListItemMd> rankItems;
        /**
         * The ranking whose entries are shown. bind resets it to the first tab and onRankTabClick
         * changes it.
         */
        public HomeListItemMd currentItem;
        /**
         * Saved for onExposure and event keys; it is set before the empty check in bind, so it
         * exists even when nothing was drawn.
         */
        public Section section;

        public RankListHolder(ViewDataBinding d) {
            super(d);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void bind(int position) {
            // The section's data is the list of rankings, one per tab. A null or empty list
            // returns before any view is touched.
            section = (Section) RecAdapter.this.getItem(position);
            rankItems = (ArrayList<HomeListItemMd>) section.data;
            if (rankItems == null || rankItems.isEmpty()) {
                return;
            }
            binding = (HdItemRecRankListBinding) getBinding();
            binding.tvTitle.setText(section.title);
            // Must be set before renderContent, which reads its entries; the first tab is shown
            // checked to match.
            currentItem = rankItems.get(0);
            resetState();
            // Tabs are built before content so the tab bar and the list start on the same ranking.
            renderTabs();
            renderContent();
            binding.executePendingBindings();
            binding.executePendingBindings();

        }

        public final void resetState() {
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.rank_click) {
                onRankContentClick(v.getTag());
            } else if (id == R.id.rank_btn) {
                onRankTabClick(v.getTag());
            }
        }

        @Override
        public void onExposure(boolean visibility) {
            if (visibility || !section.exposed) {
                section.exposed = true;
                EventReporter.reportEvent("chouti_baoguang", fragment.getPageTag() + "_" + section.title);
            }
        }

        /**
         * The tag indexes the current ranking's entries. Entries of type 3 never open the detail
         * screen, but every click with a fragment is still reported.
         */
        public final void onRankContentClick(Object tag) {
            if (tag instanceof Integer) {
                int targetPosition = (Integer) tag;
                HomeRankItemMd md = currentItem.getRankItemMds().get(targetPosition);
                // Needs a context as well as a fragment, because the detail screen is launched
                // from the fragment's context.
                if (fragment != null && fragment.getContext() != null && 3 != md.getType()) {
                    BookDetailLauncher.open(fragment.getContext(), md.getNovelCode());
                }
                if (fragment == null) return;
                EventReporter.reportPage(fragment.getPageTag());
                // Event key is page tag, section title, ranking name and entry name joined by
                // underscores.
                EventReporter.reportEvent("chouti_dianji",
                        String.format("%s_%s_%s_%s", fragment.getPageTag(), section.title, currentItem.getName(), md.getName()));
            }
        }

        /**
         * The order matters: currentItem changes first so the restyled tabs and the re-rendered
         * list show the same ranking.
         */
        public final void onRankTabClick(Object tag) {
            if (tag instanceof Integer) {
                int targetPosition = (Integer) tag;
                currentItem = rankItems.get(targetPosition);
                resetState();
                updateTabSelection(targetPosition);
                refreshContent();
            }
        }

        /**
         * Restyles every TextView child so only the one at targetPosition looks checked; children
         * of other types are skipped.
         */
        public final void updateTabSelection(int targetPosition) {
            int count = binding.tabLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = binding.tabLayout.getChildAt(i);
                if (child instanceof TextView) {
                    child.setBackgroundResource(i == targetPosition ? R.drawable.hd_shape_rank_checked : R.drawable.hd_shape_rank_normal);
                    ((TextView) child).setTextColor(getResources().getColor(i == targetPosition ? R.color.hd_white : R.color.hd_color_030303));
                }
            }
            // Any exception while building or sending the event is printed and swallowed, so
            // onRankTabClick still goes on to refresh the content.
            try {
                if (fragment == null) return;
                EventReporter.reportPage(fragment.getPageTag());
                EventReporter.reportEvent("chouti_dianji",
                        String.format("%s_%s_%s", fragment.getPageTag(), section.title, rankItems.get(targetPosition).getName()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * With fewer than two rankings the tab bar is hidden, since there is nothing to switch
         * between.
         */
        public final void renderTabs() {
            if (rankItems.size() < 2) {
                binding.tabLayout.setVisibility(View.GONE);
            } else {
                binding.tabLayout.setVisibility(View.VISIBLE);
                // Clears tabs from an earlier bind; without this a recycled holder would add a
                // second set of tabs.
                binding.tabLayout.removeAllViews();
                for (int i = 0; i < rankItems.size(); i++) {
                    // Inflated with no parent, so the layout's own size is dropped and explicit
                    // LinearLayout params are set below.
                    View contentView = inflater.inflate(R.layout.hd_item_rank_btn, null);
                    TextView tvRankButton = contentView.findViewById(R.id.rank_btn);
                    tvRankButton.setTag(i);
                    // Width 0 with weight 1 and match-parent height makes all tabs share the bar
                    // width equally.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1, 1.0F);
                    // The first tab gets no margins and every later tab gets itemMargin on both
                    // sides; with three tabs the gaps are 2 and 2 margins wide.
                    int margin = i == 0 ? 0 : itemMargin;
                    layoutParams.setMargins(margin, 0, margin, 0);
                    tvRankButton.setLayoutParams(layoutParams);
                    // Tab 0 starts checked because bind always shows the first ranking.
                    boolean checked = (i == 0);
                    tvRankButton.setBackgroundResource(checked ? R.drawable.hd_shape_rank_checked : R.drawable.hd_shape_rank_normal);
                    tvRankButton.setTextColor(getResources().getColor(checked ? R.color.hd_white : R.color.hd_color_030303));
                    tvRankButton.setOnClickListener(this);
                    tvRankButton.setText(rankItems.get(i).getName());
                    binding.tabLayout.addView(contentView);
                }
            }
        }

        /**
         * Re-renders in full; entries are rebuilt rather than updated in place.
         */
        public final void refreshContent() {
            renderContent();
        }

        /**
         * Builds one row per entry of the current ranking and hands the whole set to rankContent,
         * replacing what it showed before.
         */
        public final void renderContent() {
            ArrayList<HomeRankItemMd> list = currentItem.getRankItemMds();
            List<View> contentViews = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                HomeRankItemMd md = list.get(i);
                // Match-parent width and wrap-content height, set by hand because rows are
                // inflated without a parent.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -2);
                View contentView = inflater.inflate(R.layout.hd_item_rank_content, null);
                contentView.setLayoutParams(params);
                contentView.setTag(i);
                View tvListen = contentView.findViewById(R.id.listen_icon);
                // Type 3 entries show the listen icon. Other types use INVISIBLE rather than GONE
                // so the row layout keeps the icon's space.
                if (3 == md.getType()) {
                    tvListen.setVisibility(View.VISIBLE);
                } else {
                    tvListen.setVisibility(View.INVISIBLE);
                }
                contentView.findViewById(R.id.rank_click).setOnClickListener(this);
                SimpleDraweeView itemRankImg = contentView.findViewById(R.id.item_rank_img);
                ImageView itemRankBadge = contentView.findViewById(R.id.item_rank_badge);
                TextView itemRankTitle = contentView.findViewById(R.id.item_rank_title);
                TextView itemRankHot = contentView.findViewById(R.id.item_rank_hot);
                TextView itemRankPos = contentView.findViewById(R.id.item_rank_pos);

                itemRankImg.setImageURI(md.getImgVertical());
                // The first three entries get their own badges and every later one shares a
                // fourth, so index 0 gets the first badge and index 5 gets the shared one.
                itemRankBadge.setImageResource(i == 0 ? R.drawable.hd_rank_badge_one : (i == 1 ? R.drawable.hd_rank_badge_second : (i == 2 ? R.drawable.hd_rank_badge_third : R.drawable.hd_rank_badge_other)));
                itemRankTitle.setText(md.getName());
                itemRankHot.setText(md.getLabel());
                // Displayed rank is one-based: index 0 shows "1".
                itemRankPos.setText(String.format("%s", i + 1));
                contentViews.add(contentView);
            }
            // Called once with the full list, after every row is built.
            binding.rankContent.setContentViews(contentViews);
        }
    }

}
