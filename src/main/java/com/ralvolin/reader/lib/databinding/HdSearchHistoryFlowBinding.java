/*
 * Gives typed access to the HdMyTagFlowLayout of the hd_search_history_flow layout through
 * flowLayout. There is no data variable, so content is set on the flow layout itself after getting
 * the binding from inflate or bind.
 */
package com.ralvolin.reader.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.weight.tag.HdMyTagFlowLayout;

public abstract class HdSearchHistoryFlowBinding extends ViewDataBinding {
  @NonNull
  public final HdMyTagFlowLayout flowLayout;

  protected HdSearchHistoryFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HdMyTagFlowLayout flowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
  }

  /**
   * Returns this layout's binding subclass for hd_search_history_flow. With attachToRoot false,
   * root only lends layout parameters.
   */
  @NonNull
  public static HdSearchHistoryFlowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_search_history_flow, root, attachToRoot);
  }

  /**
   * Binds an existing view of this layout instead of inflating a new one.
   */
  @NonNull
  public static HdSearchHistoryFlowBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
