/*
 * Exposes the views and the item variable of the hd_item_home_h_slide2 layout: a RecyclerView and
 * three TextViews for name, description and author, all supplied by the concrete subclass. The
 * root LinearLayout is not a field here, because the subclass keeps it privately. inflate and bind
 * use DataBindingUtil to obtain the binding registered for the layout.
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
import androidx.recyclerview.widget.RecyclerView;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.data.model.HomeListItemMd;

public abstract class HdItemHomeHSlide2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSlide;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected HomeListItemMd mItem;

  protected HdItemHomeHSlide2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSlide,
      TextView tvAuthor,
      TextView tvDesc,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSlide = rvSlide;
    this.tvAuthor = tvAuthor;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  /**
   * The subclass sets the item, marks it dirty and requests a rebind, so the text fields change
   * only on the next pass.
   */
  public abstract void setItem(@Nullable HomeListItemMd item);

  @Nullable
  public HomeListItemMd getItem() {
    return mItem;
  }

  @NonNull
  public static HdItemHomeHSlide2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_home_h_slide2, root, attachToRoot);
  }

  @NonNull
  public static HdItemHomeHSlide2Binding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
