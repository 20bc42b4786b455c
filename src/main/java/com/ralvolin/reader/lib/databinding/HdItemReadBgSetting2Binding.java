/*
 * Abstract binding for the hd_item_read_bg_setting2 layout. It exposes two child views, a plain
 * View colorView and an ImageView selectedMark, which callers reach directly. inflate and bind go
 * through DataBindingUtil, which builds the concrete subclass, and the protected constructor only
 * stores the views it is given.
 */
package com.ralvolin.reader.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralvolin.reader.lib.R;

public abstract class HdItemReadBgSetting2Binding extends ViewDataBinding {
  @NonNull
  public final View colorView;

  @NonNull
  public final ImageView selectedMark;

  protected HdItemReadBgSetting2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View colorView,
      ImageView selectedMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorView = colorView;
    this.selectedMark = selectedMark;
  }

  @NonNull
  public static HdItemReadBgSetting2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_read_bg_setting2, root, attachToRoot);
  }

  @NonNull
  public static HdItemReadBgSetting2Binding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
