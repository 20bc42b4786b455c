/*
 * Abstract binding for the hd_item_reader_bookmark layout. It exposes two text views,
 * bookmarkContent and bookmarkInfo, and an ImageView, bookmarkDelete, for callers to fill and wire
 * directly. inflate creates the binding from the layout resource and bind wraps an already
 * inflated view, both through DataBindingUtil. The protected constructor only stores the given
 * views.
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

public abstract class HdItemReaderBookmarkBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookmarkContent;

  @NonNull
  public final ImageView bookmarkDelete;

  @NonNull
  public final TextView bookmarkInfo;

  /**
   * Parameter order is content, delete, info, which matches the order in which the subclass passes
   * slots 1, 3 and 2.
   */
  protected HdItemReaderBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookmarkContent,
      ImageView bookmarkDelete,
      TextView bookmarkInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookmarkContent = bookmarkContent;
    this.bookmarkDelete = bookmarkDelete;
    this.bookmarkInfo = bookmarkInfo;
  }

  @NonNull
  public static HdItemReaderBookmarkBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_reader_bookmark, root, attachToRoot);
  }

  @NonNull
  public static HdItemReaderBookmarkBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
