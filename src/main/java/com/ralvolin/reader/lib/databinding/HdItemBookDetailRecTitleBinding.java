/*
 * Holds typed references to the three views of the book-detail recommendation title row: an image,
 * a container and a text view. You get a binding in one of two ways: inflate a fresh copy of the
 * layout, or bind to a view that is already inflated. There are no data setters, so callers fill
 * the views themselves.
 */
package com.ralvolin.reader.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralvolin.reader.lib.R;

public abstract class HdItemBookDetailRecTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses call this, passing views they have already found in the tree. The base
   * constructor runs first, and each view field is final and set once.
   */
  protected HdItemBookDetailRecTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRefresh,
      LinearLayout layoutMore,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRefresh = ivRefresh;
    this.layoutMore = layoutMore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static HdItemBookDetailRecTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_book_detail_rec_title, root, attachToRoot);
  }

  @NonNull
  public static HdItemBookDetailRecTitleBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
