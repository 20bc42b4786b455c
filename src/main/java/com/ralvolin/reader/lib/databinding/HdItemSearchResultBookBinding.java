/*
 * Exposes the views of the hd_item_search_result_book layout together with a SearchResultMd item
 * slot. The views are a cover image, a tag container and a name label. The static inflate and bind
 * methods return the layout's binding subclass. The constructor sets the public final view fields
 * once. setItem, left to the subclass, stores the item that getItem returns.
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
import com.ralvolin.reader.lib.data.model.SearchResultMd;

public abstract class HdItemSearchResultBookBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final LinearLayout layoutTags;

  @NonNull
  public final TextView tvName;

  /**
   * Written by the subclass's setItem; it is null before the first call.
   */
  @Bindable
  protected SearchResultMd mItem;

  protected HdItemSearchResultBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivCover,
      LinearLayout layoutTags,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.layoutTags = layoutTags;
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable SearchResultMd item);

  @Nullable
  public SearchResultMd getItem() {
    return mItem;
  }

  /**
   * Creates the row from its layout resource; with attachToRoot true it is also added to root at
   * once.
   */
  @NonNull
  public static HdItemSearchResultBookBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_search_result_book, root, attachToRoot);
  }

  @NonNull
  public static HdItemSearchResultBookBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
