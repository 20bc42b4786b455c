/*
 * Gives typed access to the single HdRankGroup of the hd_layout_search_history_hot layout. It
 * holds no data variable, so the group is worked through the rankGroup field, and instances come
 * from inflate or bind.
 */
package com.ralvolin.reader.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.weight.HdRankGroup;

public abstract class HdLayoutSearchHistoryHotBinding extends ViewDataBinding {
  @NonNull
  public final HdRankGroup rankGroup;

  protected HdLayoutSearchHistoryHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HdRankGroup rankGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankGroup = rankGroup;
  }

  /**
   * Inflates via DataBindingUtil, which returns this layout's binding subclass; attachToRoot true
   * also adds the view to root.
   */
  @NonNull
  public static HdLayoutSearchHistoryHotBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_layout_search_history_hot, root, attachToRoot);
  }

  @NonNull
  public static HdLayoutSearchHistoryHotBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
