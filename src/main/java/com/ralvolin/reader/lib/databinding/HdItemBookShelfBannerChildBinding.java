/*
 * Holds the three views of one banner page on the bookshelf: a cover image and two text views for
 * the book name and info. Use inflate to create it from its layout, or bind to wrap a view already
 * inflated. With no variables, callers set the views' content directly.
 */
package com.ralvolin.reader.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.reader.lib.R;

public abstract class HdItemBookShelfBannerChildBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final TextView tvBookInfo;

  @NonNull
  public final TextView tvBookName;

  /**
   * Only subclasses call this. The views arrive already found and are stored once in final fields.
   */
  protected HdItemBookShelfBannerChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView image,
      TextView tvBookInfo,
      TextView tvBookName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tvBookInfo = tvBookInfo;
    this.tvBookName = tvBookName;
  }

  @NonNull
  public static HdItemBookShelfBannerChildBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_book_shelf_banner_child, root, attachToRoot);
  }

  @NonNull
  public static HdItemBookShelfBannerChildBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
