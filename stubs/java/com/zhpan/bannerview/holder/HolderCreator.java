// Stand-in for BannerViewPager 2.x's holder.HolderCreator: makes one ViewHolder per page.
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
