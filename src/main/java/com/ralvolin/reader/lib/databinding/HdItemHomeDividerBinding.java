/*
 * Typed handle for the divider item layout, which has no bound views or variables; inflate and
 * bind go through DataBindingUtil, which returns the binding registered for that layout.
 */
package com.ralvolin.reader.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralvolin.reader.lib.R;

public abstract class HdItemHomeDividerBinding extends ViewDataBinding {
  protected HdItemHomeDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HdItemHomeDividerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through, so the inflated view is added to root only when it is true.
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_home_divider, root, attachToRoot);
  }

  @NonNull
  public static HdItemHomeDividerBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
