/*
 * Abstract ViewDataBinding for hd_item_book_detail_copyright that exposes its tvCopyright
 * TextView. inflate creates the layout through DataBindingUtil and bind wraps an existing view
 * from it, each returning the generated subclass.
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

public abstract class HdItemBookDetailCopyrightBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCopyright;

  /**
   * Receives the TextView that the subclass takes from slot 1 of its binding array.
   */
  protected HdItemBookDetailCopyrightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCopyright) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCopyright = tvCopyright;
  }

  @NonNull
  public static HdItemBookDetailCopyrightBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_book_detail_copyright, root, attachToRoot);
  }

  @NonNull
  public static HdItemBookDetailCopyrightBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
