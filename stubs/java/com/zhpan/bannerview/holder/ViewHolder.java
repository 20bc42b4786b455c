// Stand-in for BannerViewPager 2.x's holder.ViewHolder: gives a page layout and binds one item to it.
package com.zhpan.bannerview.holder;

import android.view.View;

public interface ViewHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
