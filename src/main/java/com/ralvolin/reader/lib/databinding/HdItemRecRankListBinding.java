/*
 * Abstract binding for the hd_item_rec_rank_list layout. It exposes a title TextView tvTitle, a
 * LinearLayout tabLayout and an HdRankContentLayout rankContent for callers to populate. inflate
 * and bind go through DataBindingUtil, which returns the concrete subclass. The protected
 * constructor stores the three views it receives in final fields.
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
import com.ralvolin.reader.lib.weight.HdRankContentLayout;

public abstract class HdItemRecRankListBinding extends ViewDataBinding {
  @NonNull
  public final HdRankContentLayout rankContent;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive as rankContent, tabLayout, tvTitle, which is the reverse of the slot order 3,
   * 2, 1 the subclass reads them from.
   */
  protected HdItemRecRankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HdRankContentLayout rankContent,
      LinearLayout tabLayout,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankContent = rankContent;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HdItemRecRankListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_rec_rank_list, root, attachToRoot);
  }

  @NonNull
  public static HdItemRecRankListBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
