/*
 * Describes the book-detail header item: eight view references that a subclass fills once, plus
 * one bindable BookDetailMd that a subclass's setItem stores and pushes into the layout. Callers
 * get an instance by inflating the layout with inflate or by binding an already inflated view with
 * bind, then set the item. getItem returns whatever was last set, or null before any set.
 */
package com.ralvolin.reader.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.weight.expand.HdExpandableTextView;

public abstract class HdItemBookDetailSelfBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRead;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final LinearLayout layoutTags;

  @NonNull
  public final TextView tvChapterState;

  @NonNull
  public final HdExpandableTextView tvDescription;

  @NonNull
  public final TextView tvEndTag;

  @NonNull
  public final TextView tvUpdateState;

  @NonNull
  public final View viewExtra;

  @Bindable
  protected BookDetailMd mItem;

  protected HdItemBookDetailSelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRead,
      SimpleDraweeView ivCover,
      LinearLayout layoutTags,
      TextView tvChapterState,
      HdExpandableTextView tvDescription,
      TextView tvEndTag,
      TextView tvUpdateState,
      View viewExtra) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRead = btnRead;
    this.ivCover = ivCover;
    this.layoutTags = layoutTags;
    this.tvChapterState = tvChapterState;
    this.tvDescription = tvDescription;
    this.tvEndTag = tvEndTag;
    this.tvUpdateState = tvUpdateState;
    this.viewExtra = viewExtra;
  }

  /**
   * Implementations store the item, raise a dirty bit and schedule a rebind. Null is accepted, and
   * the bound texts then receive null.
   */
  public abstract void setItem(@Nullable BookDetailMd item);

  @Nullable
  public BookDetailMd getItem() {
    return mItem;
  }

  @NonNull
  public static HdItemBookDetailSelfBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_book_detail_self, root, attachToRoot);
  }

  @NonNull
  public static HdItemBookDetailSelfBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
