/*
 * Typed holder for the hd_item_home_header layout, which exposes only its title TextView and
 * declares no bindable variable. inflate and bind both obtain it through DataBindingUtil.
 */
package com.ralvolin.reader.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralvolin.reader.lib.R;

public abstract class HdItemHomeHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * The title view is resolved by the caller of this constructor and fixed for the life of the
   * binding.
   */
  protected HdItemHomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * root may be null; attachToRoot decides whether the new view is added to it.
   */
  @NonNull
  public static HdItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_home_header, root, attachToRoot);
  }

  @NonNull
  public static HdItemHomeHeaderBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
