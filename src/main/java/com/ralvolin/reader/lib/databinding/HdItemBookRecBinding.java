/*
 * Holds the six views of a recommended-book row: a cover image, a tag container and four text
 * views for author, description, name and score. inflate builds the row from its layout and bind
 * wraps an existing row. Callers fill the views themselves, since no data variable is declared.
 */
package com.ralvolin.reader.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.reader.lib.R;

public abstract class HdItemBookRecBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final LinearLayout layoutTags;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  /**
   * Called only by subclasses, which must pass views in the listed order. Swapping two of the text
   * views would still compile, because four arguments share the type TextView.
   */
  protected HdItemBookRecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivCover,
      LinearLayout layoutTags,
      TextView tvAuthor,
      TextView tvDesc,
      TextView tvName,
      TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.layoutTags = layoutTags;
    this.tvAuthor = tvAuthor;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @NonNull
  public static HdItemBookRecBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_book_rec, root, attachToRoot);
  }

  @NonNull
  public static HdItemBookRecBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
