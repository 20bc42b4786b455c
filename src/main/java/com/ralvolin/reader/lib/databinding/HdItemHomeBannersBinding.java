/*
 * Abstract binding for the hd_item_home_banners layout that exposes one BannerViewPager named
 * banner and no variables. Inflate and bind delegate to DataBindingUtil, which returns the
 * concrete binding for the layout.
 */
package com.ralvolin.reader.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralvolin.reader.lib.R;
import com.zhpan.bannerview.BannerViewPager;

public abstract class HdItemHomeBannersBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager banner;

  /**
   * The subclass passes the banner view already looked up from the layout; the field is set only
   * here.
   */
  protected HdItemHomeBannersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static HdItemHomeBannersBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_home_banners, root, attachToRoot);
  }

  @NonNull
  public static HdItemHomeBannersBinding bind(@NonNull View view) {
    // The view must come from this layout, because the result is assigned to this type.
    return DataBindingUtil.bind(view);
  }
}
