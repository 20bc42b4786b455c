/*
 * Exposes the hd_item_tag_list layout's add button (a HdRoundTextView), cover image and
 * description label, plus a BookDetailMd slot named detail. The subclass implements setDetail and
 * copies the detail's name into a label that has no public field. The public fields give callers
 * the other views. Instances come from inflate or bind.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.weight.HdRoundTextView;

public abstract class HdItemTagListBinding extends ViewDataBinding {
  @NonNull
  public final HdRoundTextView bookAddTv;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvDescribed;

  /**
   * Backing value for getDetail; it stays null until setDetail runs.
   */
  @Bindable
  protected BookDetailMd mDetail;

  protected HdItemTagListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HdRoundTextView bookAddTv,
      SimpleDraweeView ivCover,
      TextView tvDescribed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookAddTv = bookAddTv;
    this.ivCover = ivCover;
    this.tvDescribed = tvDescribed;
  }

  public abstract void setDetail(@Nullable BookDetailMd detail);

  @Nullable
  public BookDetailMd getDetail() {
    return mDetail;
  }

  /**
   * Inflates hd_item_tag_list through DataBindingUtil and returns this layout's binding subclass.
   */
  @NonNull
  public static HdItemTagListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_tag_list, root, attachToRoot);
  }

  @NonNull
  public static HdItemTagListBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
