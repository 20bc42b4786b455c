/*
 * Exposes the hd_item_shake_book layout's cover image and name label, plus a SearchResultMd slot
 * named book. Instances come from inflate or bind. setBook, implemented by the subclass, stores
 * the book and queues a text update. getBook returns the stored value.
 */
package com.ralvolin.reader.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.data.model.SearchResultMd;

public abstract class HdItemShakeBookBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView bookCover;

  @NonNull
  public final TextView bookName;

  /**
   * Null until setBook is called; the subclass shows a null book as empty name text.
   */
  @Bindable
  protected SearchResultMd mBook;

  protected HdItemShakeBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView bookCover,
      TextView bookName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.bookName = bookName;
  }

  public abstract void setBook(@Nullable SearchResultMd book);

  @Nullable
  public SearchResultMd getBook() {
    return mBook;
  }

  /**
   * Returns this layout's binding subclass built from hd_item_shake_book; attachToRoot decides
   * whether root also receives the view.
   */
  @NonNull
  public static HdItemShakeBookBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_shake_book, root, attachToRoot);
  }

  @NonNull
  public static HdItemShakeBookBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
