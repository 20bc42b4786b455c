/*
 * Abstract ViewDataBinding for hd_item_book_detail_loadmore, exposing btnLoadMore as a
 * LinearLayout and tvLoadMore as a TextView. inflate creates the layout through DataBindingUtil
 * and bind wraps an existing view, both yielding the generated subclass.
 */
package com.ralvolin.reader.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralvolin.reader.lib.R;

public abstract class HdItemBookDetailLoadmoreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLoadMore;

  @NonNull
  public final TextView tvLoadMore;

  /**
   * The two views arrive in slot order from the subclass: btnLoadMore from slot 1 and tvLoadMore
   * from slot 2.
   */
  protected HdItemBookDetailLoadmoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnLoadMore,
      TextView tvLoadMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoadMore = btnLoadMore;
    this.tvLoadMore = tvLoadMore;
  }

  @NonNull
  public static HdItemBookDetailLoadmoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_book_detail_loadmore, root, attachToRoot);
  }

  @NonNull
  public static HdItemBookDetailLoadmoreBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
