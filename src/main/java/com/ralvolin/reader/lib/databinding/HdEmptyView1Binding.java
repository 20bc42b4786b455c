/*
 * Abstract ViewDataBinding for the hd_empty_view1 layout that exposes its tvEmpty TextView.
 * inflate builds the layout through DataBindingUtil, which returns the generated concrete
 * subclass, and bind wraps a view that is already inflated.
 */
package com.ralvolin.reader.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralvolin.reader.lib.R;

public abstract class HdEmptyView1Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvEmpty;

  /**
   * _localFieldCount is the number of observable fields the binding tracks and is passed on to
   * ViewDataBinding; HdEmptyView1BindingImpl passes 0.
   */
  protected HdEmptyView1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static HdEmptyView1Binding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root, as with LayoutInflater.
    return DataBindingUtil.inflate(inflater, R.layout.hd_empty_view1, root, attachToRoot);
  }

  @NonNull
  public static HdEmptyView1Binding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
