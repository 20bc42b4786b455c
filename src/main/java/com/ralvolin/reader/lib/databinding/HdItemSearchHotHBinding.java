/*
 * Holds the views of the hd_item_search_hot_h row layout and the HomeListItemMd shown in that row.
 * The actual text binding is left to a subclass. Callers get an instance from inflate or bind,
 * reach child views through the public final fields, and hand the row its data through setItem.
 * getItem returns whatever was last stored. The constructor fills the ten view fields once, and as
 * final fields they cannot be reassigned.
 */
package com.ralvolin.reader.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.data.model.HomeListItemMd;

public abstract class HdItemSearchHotHBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final SimpleDraweeView ivHead1;

  @NonNull
  public final SimpleDraweeView ivHead2;

  @NonNull
  public final ImageView ivRankBadge;

  @NonNull
  public final LinearLayout layoutDefault;

  @NonNull
  public final LinearLayout layoutPopularity;

  @NonNull
  public final LinearLayout layoutTags;

  @NonNull
  public final TextView tvCorner;

  @NonNull
  public final TextView tvPopularity;

  @NonNull
  public final TextView tvRank;

  /**
   * Backing value for getItem, written by the subclass's setItem. It is null until an item is set,
   * and the subclass shows a null item as empty name and author text.
   */
  @Bindable
  protected HomeListItemMd mItem;

  /**
   * Receives views that the subclass has already located with mapBindings and only stores them.
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0.
   */
  protected HdItemSearchHotHBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivCover,
      SimpleDraweeView ivHead1,
      SimpleDraweeView ivHead2,
      ImageView ivRankBadge,
      LinearLayout layoutDefault,
      LinearLayout layoutPopularity,
      LinearLayout layoutTags,
      TextView tvCorner,
      TextView tvPopularity,
      TextView tvRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.ivRankBadge = ivRankBadge;
    this.layoutDefault = layoutDefault;
    this.layoutPopularity = layoutPopularity;
    this.layoutTags = layoutTags;
    this.tvCorner = tvCorner;
    this.tvPopularity = tvPopularity;
    this.tvRank = tvRank;
  }

  public abstract void setItem(@Nullable HomeListItemMd item);

  @Nullable
  public HomeListItemMd getItem() {
    return mItem;
  }

  /**
   * Inflates the layout through DataBindingUtil, which returns this layout's binding subclass.
   * With attachToRoot true the new row is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static HdItemSearchHotHBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_search_hot_h, root, attachToRoot);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static HdItemSearchHotHBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
