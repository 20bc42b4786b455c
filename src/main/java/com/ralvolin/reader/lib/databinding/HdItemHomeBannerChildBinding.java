/*
 * Abstract binding for the hd_item_home_banner_child layout that exposes a single SimpleDraweeView
 * named image and no variables. Inflate and bind delegate to DataBindingUtil, which returns the
 * layout's concrete binding.
 */
package com.ralvolin.reader.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.reader.lib.R;

public abstract class HdItemHomeBannerChildBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView image;

  /**
   * The subclass passes the image view already looked up from the layout; the field is set once
   * here.
   */
  protected HdItemHomeBannerChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static HdItemHomeBannerChildBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_home_banner_child, root, attachToRoot);
  }

  @NonNull
  public static HdItemHomeBannerChildBinding bind(@NonNull View view) {
    // The view must come from this layout, because the result is assigned to this type.
    return DataBindingUtil.bind(view);
  }
}
