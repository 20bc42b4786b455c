/*
 * Abstract binding for the hd_item_read_history layout. It exposes seven child views: a check box,
 * two linear layouts, a SimpleDraweeView cover and three text views. It also holds one bindable
 * ReadRecordMd record. The concrete subclass returned by inflate or bind implements setRecord to
 * store the record and schedule a rebind. getRecord returns the stored value, which is null until
 * a record is set.
 */
package com.ralvolin.reader.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.data.model.ReadRecordMd;

public abstract class HdItemReadHistoryBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SimpleDraweeView coverView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView markView;

  @NonNull
  public final TextView progressView;

  @NonNull
  public final LinearLayout tagsLayout;

  /**
   * Only the subclass's setRecord writes this field; executeBindings reads it to fill the name and
   * description text.
   */
  @Bindable
  protected ReadRecordMd mRecord;

  protected HdItemReadHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox,
      LinearLayout contentLayout,
      SimpleDraweeView coverView,
      TextView descView,
      TextView markView,
      TextView progressView,
      LinearLayout tagsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.coverView = coverView;
    this.descView = descView;
    this.markView = markView;
    this.progressView = progressView;
    this.tagsLayout = tagsLayout;
  }

  /**
   * Accepts null; a null record leaves both bound text views set from null on the next rebind.
   */
  public abstract void setRecord(@Nullable ReadRecordMd record);

  @Nullable
  public ReadRecordMd getRecord() {
    return mRecord;
  }

  @NonNull
  public static HdItemReadHistoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_read_history, root, attachToRoot);
  }

  @NonNull
  public static HdItemReadHistoryBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
