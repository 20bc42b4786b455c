/*
 * Base binding for a bookshelf entry layout; it names no views. Callers get an instance by
 * inflating the layout with inflate or by wrapping an inflated view with bind, then set data
 * through the subclass.
 */
package com.ralvolin.reader.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralvolin.reader.lib.R;

public abstract class HdItemBookShelfBinding extends ViewDataBinding {
  protected HdItemBookShelfBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HdItemBookShelfBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_book_shelf, root, attachToRoot);
  }

  @NonNull
  public static HdItemBookShelfBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
