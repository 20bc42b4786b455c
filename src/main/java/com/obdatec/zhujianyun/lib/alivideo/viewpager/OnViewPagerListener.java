package com.obdatec.zhujianyun.lib.alivideo.viewpager;

/**
 * Callbacks pass page indices only. In onPageRelease, isNext decides whether position is the
 * current page or the previous one.
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放监听
     * @param isNext    是否是播放下一个视频
     * @param position  当前索引
     *                  如果是播放下一个，就是当前播放的页面索引，否则就是上一个索引
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中监听
     * @param position  选中的索引
     * @param isBottom  是否滑动到底部
     */
    void onPageSelected(int position, boolean isBottom);
}
