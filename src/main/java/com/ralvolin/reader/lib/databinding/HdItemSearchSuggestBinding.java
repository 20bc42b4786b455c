/*
 * Gives typed access to the hd_item_search_suggest layout's type icon and word label. It declares
 * no data variable, so content for ivType and tvWord has to be set on the views themselves.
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

public abstract class HdItemSearchSuggestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvWord;

  protected HdItemSearchSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivType,
      TextView tvWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivType = ivType;
    this.tvWord = tvWord;
  }

  /**
   * Inflates the layout via DataBindingUtil, which returns this layout's binding subclass.
   */
  @NonNull
  public static HdItemSearchSuggestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_search_suggest, root, attachToRoot);
  }

  @NonNull
  public static HdItemSearchSuggestBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
