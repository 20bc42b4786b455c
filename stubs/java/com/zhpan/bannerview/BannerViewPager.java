// Stand-in for BannerViewPager 2.x (com.zhpan.bannerview): a looping, auto-playing banner over a ViewPager.
// Indicator settings are accepted and not drawn.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends ViewHolder> extends FrameLayout {
    private final ViewPager mViewPager;
    private final List<T> mList = new ArrayList<>();
    private HolderCreator<VH> mHolderCreator;
    private OnPageClickListener mOnPageClickListener;
    private boolean mAutoPlay;
    private boolean mCanLoop = true;
    private int mInterval = 3000;
    private boolean mLooping;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mList.size() > 1 && mAutoPlay) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next >= mList.size()) {
                    if (!mCanLoop) {
                        mLooping = false;
                        return;
                    }
                    // Here looping jumps back to page 0 without a scroll animation. The library
                    // keeps scrolling forward over a very large virtual page count.
                    next = 0;
                }
                mViewPager.setCurrentItem(next, next != 0);
                postDelayed(this, mInterval);
            } else {
                mLooping = false;
            }
        }
    };

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        mHolderCreator = holderCreator;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    public BannerViewPager<T, VH> setPageMargin(int margin) {
        mViewPager.setPageMargin(margin);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) { return this; }
    public BannerViewPager<T, VH> setIndicatorGravity(int gravity) { return this; }
    public BannerViewPager<T, VH> setIndicatorHeight(int height) { return this; }
    public BannerViewPager<T, VH> setIndicatorSlideMode(int mode) { return this; }
    public BannerViewPager<T, VH> setIndicatorStyle(int style) { return this; }
    public BannerViewPager<T, VH> setIndicatorSliderGap(int gap) { return this; }
    public BannerViewPager<T, VH> setIndicatorSliderRadius(int radius) { return this; }
    public BannerViewPager<T, VH> setIndicatorSliderColor(int normal, int checked) { return this; }
    public BannerViewPager<T, VH> setIndicatorSliderWidth(int normal, int checked) { return this; }

    /** Shows the list as pages, each page made by a new holder from the holder creator. */
    public void create(List<T> list) {
        stopLoop();
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mViewPager.setAdapter(new BannerAdapter());
        if (mAutoPlay) {
            startLoop();
        }
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item);
    }

    public void startLoop() {
        if (!mLooping && mAutoPlay && mList.size() > 1) {
            mLooping = true;
            postDelayed(mNext, mInterval);
        }
    }

    public void stopLoop() {
        mLooping = false;
        removeCallbacks(mNext);
    }

    /**
     * This stub only stops the loop on detach and nothing starts it again on reattach, so callers
     * must call startLoop. The library restarts the loop in onAttachedToWindow.
     */
    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ViewHolder<T> holder = mHolderCreator.createViewHolder();
            View view = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
            holder.onBind(view, mList.get(position), position, mList.size());
            view.setOnClickListener(v -> {
                if (mOnPageClickListener != null) {
                    mOnPageClickListener.onPageClick(position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
