/*
 * Declares the typed view holder for the hd_item_home_h_slide_child layout: two SimpleDraweeView
 * image fields and one bindable HomeListItemMd item. Callers get an instance from inflate or bind,
 * and both go through DataBindingUtil. The setItem that stores the item and schedules the refresh
 * is left to a subclass, while getItem only reads the stored field.
 */
package com.ralvolin.reader.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.data.model.HomeListItemMd;

public abstract class HdItemHomeHSlideChildBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivCorner;

  @NonNull
  public final SimpleDraweeView ivCover;

  /**
   * Written by the subclass's setItem and read by getItem; it stays null until an item is set.
   */
  @Bindable
  protected HomeListItemMd mItem;

  /**
   * The two images are passed in already resolved, so both fields are final and set once per
   * binding.
   */
  protected HdItemHomeHSlideChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivCorner,
      SimpleDraweeView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCorner = ivCorner;
    this.ivCover = ivCover;
  }

  public abstract void setItem(@Nullable HomeListItemMd item);

  @Nullable
  public HomeListItemMd getItem() {
    return mItem;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; root may be null, and the view
   * then has no parent.
   */
  @NonNull
  public static HdItemHomeHSlideChildBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_home_h_slide_child, root, attachToRoot);
  }

  /**
   * The view must come from this same layout for the lookup to produce this binding type.
   */
  @NonNull
  public static HdItemHomeHSlideChildBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
