/*
 * Typed holder for the hd_item_home_rec layout, which exposes its root LinearLayout, a cover image
 * and a tag LinearLayout. It keeps a bindable FollowMd item. inflate and bind get it through
 * DataBindingUtil. A subclass supplies setItem, and getItem returns the stored item.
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
import com.ralvolin.reader.lib.data.model.FollowMd;

public abstract class HdItemHomeRecBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * Unlike the other item rows, the item here is a FollowMd; it is null until setItem runs.
   */
  @Bindable
  protected FollowMd mItem;

  /**
   * The tag container is handed over as a view like the others, so callers can add children to it
   * directly.
   */
  protected HdItemHomeRecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRoot,
      SimpleDraweeView ivCover,
      LinearLayout tagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.ivCover = ivCover;
    this.tagLayout = tagLayout;
  }

  public abstract void setItem(@Nullable FollowMd item);

  @Nullable
  public FollowMd getItem() {
    return mItem;
  }

  /**
   * A null root is accepted; attachToRoot adds the new view to root when true.
   */
  @NonNull
  public static HdItemHomeRecBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_home_rec, root, attachToRoot);
  }

  /**
   * The given view has to come from this same layout.
   */
  @NonNull
  public static HdItemHomeRecBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
