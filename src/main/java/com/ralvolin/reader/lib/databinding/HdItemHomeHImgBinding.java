/*
 * Exposes the views and the item variable of the hd_item_home_h_img layout: a LinearLayout root
 * and three SimpleDraweeView images, the cover and two corner images, all supplied by the concrete
 * subclass. The name TextView bound to the item stays private to the subclass. inflate and bind
 * obtain the binding registered for the layout through DataBindingUtil.
 */
package com.ralvolin.reader.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.data.model.HomeListItemMd;

public abstract class HdItemHomeHImgBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final SimpleDraweeView ivCorner;

  @NonNull
  public final SimpleDraweeView ivCorner2;

  @NonNull
  public final SimpleDraweeView ivCover;

  /**
   * Assigned by the subclass setItem together with a dirty bit and a rebind request, so getItem
   * may return the item before the views show it.
   */
  @Bindable
  protected HomeListItemMd mItem;

  protected HdItemHomeHImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRoot,
      SimpleDraweeView ivCorner,
      SimpleDraweeView ivCorner2,
      SimpleDraweeView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.ivCorner = ivCorner;
    this.ivCorner2 = ivCorner2;
    this.ivCover = ivCover;
  }

  public abstract void setItem(@Nullable HomeListItemMd item);

  @Nullable
  public HomeListItemMd getItem() {
    return mItem;
  }

  @NonNull
  public static HdItemHomeHImgBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_home_h_img, root, attachToRoot);
  }

  @NonNull
  public static HdItemHomeHImgBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
