/*
 * Holds the two views of the read-state item, an image and a text view. It offers inflate for a
 * new layout and bind for an existing one. No data variable is declared, so callers set the views
 * directly.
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

public abstract class HdItemBookReadStateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvState;

  /**
   * Subclasses pass the views already found in the tree; the fields are final and set once.
   */
  protected HdItemBookReadStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivState,
      TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivState = ivState;
    this.tvState = tvState;
  }

  @NonNull
  public static HdItemBookReadStateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_book_read_state, root, attachToRoot);
  }

  @NonNull
  public static HdItemBookReadStateBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
