/*
 * Abstract binding for the hd_item_search_history_title layout, exposing an ImageView ivClear and
 * a TextView tvTitle that callers fill and wire directly. inflate creates the binding from the
 * layout resource and bind wraps an already inflated view, both through DataBindingUtil, which
 * returns the concrete subclass. The protected constructor stores the two views.
 */
package com.ralvolin.reader.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralvolin.reader.lib.R;

public abstract class HdItemSearchHistoryTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvTitle;

  protected HdItemSearchHistoryTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClear,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClear = ivClear;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HdItemSearchHistoryTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_search_history_title, root, attachToRoot);
  }

  @NonNull
  public static HdItemSearchHistoryTitleBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
