/*
 * Abstract binding for the hd_item_discover_sort layout. It exposes the cover image, the root
 * ConstraintLayout and a count text view, plus one bindable SubCategoryMd variable. The subclass
 * implements setItem, keeping the value in mItem and updating views from it; getItem returns
 * whatever was last set, which is null until then.
 */
package com.ralvolin.reader.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.data.model.SubCategoryMd;

public abstract class HdItemDiscoverSortBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final ConstraintLayout sortRoot;

  @NonNull
  public final TextView tvCount;

  @Bindable
  protected SubCategoryMd mItem;

  protected HdItemDiscoverSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivCover,
      ConstraintLayout sortRoot,
      TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.sortRoot = sortRoot;
    this.tvCount = tvCount;
  }

  /**
   * Null is accepted and stored like any other value.
   */
  public abstract void setItem(@Nullable SubCategoryMd item);

  @Nullable
  public SubCategoryMd getItem() {
    return mItem;
  }

  @NonNull
  public static HdItemDiscoverSortBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_discover_sort, root, attachToRoot);
  }

  @NonNull
  public static HdItemDiscoverSortBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
