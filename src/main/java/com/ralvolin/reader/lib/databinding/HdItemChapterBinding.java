/*
 * Abstract binding for the hd_item_chapter layout that hands out typed references to seven views:
 * the chapter name text, a current marker, a download icon, a downloaded label, a progress bar,
 * the item layout and a status layout. The fields are final and set once by the constructor, and
 * inflate and bind obtain the concrete subclass through DataBindingUtil.
 */
package com.ralvolin.reader.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralvolin.reader.lib.R;

public abstract class HdItemChapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView chapterName;

  @NonNull
  public final View currentMark;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final TextView downloadedText;

  @NonNull
  public final ProgressBar downloadingView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final FrameLayout statusLayout;

  /**
   * Views arrive already looked up by the subclass, and the argument order decides which view
   * lands in which field, so a subclass must pass them in exactly this order.
   */
  protected HdItemChapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chapterName,
      View currentMark,
      ImageView downloadIcon,
      TextView downloadedText,
      ProgressBar downloadingView,
      LinearLayout itemLayout,
      FrameLayout statusLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterName = chapterName;
    this.currentMark = currentMark;
    this.downloadIcon = downloadIcon;
    this.downloadedText = downloadedText;
    this.downloadingView = downloadingView;
    this.itemLayout = itemLayout;
    this.statusLayout = statusLayout;
  }

  @NonNull
  public static HdItemChapterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The result is the concrete binding for hd_item_chapter, with all seven fields filled.
    return DataBindingUtil.inflate(inflater, R.layout.hd_item_chapter, root, attachToRoot);
  }

  @NonNull
  public static HdItemChapterBinding bind(@NonNull View view) {
    return DataBindingUtil.bind(view);
  }
}
