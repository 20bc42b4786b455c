/*
 * Binds FeedBackActivity's seven fields to views in its layout and sends taps on the commit button
 * and the finish row to onViewClicked. The constructor does all the lookups, and each one throws
 * if its id is missing. unbind clears the fields and both listeners, and it may be called only
 * once per binding.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept so that unbind can detach the commit button's listener after target.button is nulled.
   * view2131298014 does the same for the finish row, which has no field in the activity.
   */
  private View view2131296660;

  private View view2131298014;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The decor view is the lookup root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.ivFeedBackFnish = Utils.findRequiredViewAsType(source, R.id.iv_feed_back_fnish, "field 'ivFeedBackFnish'", ImageView.class);
    target.tvFeedBackTitle = Utils.findRequiredViewAsType(source, R.id.tv_feed_back_title, "field 'tvFeedBackTitle'", TextView.class);
    target.rlFeedBackLayoutTitle = Utils.findRequiredViewAsType(source, R.id.rl_feed_back_layout_title, "field 'rlFeedBackLayoutTitle'", RelativeLayout.class);
    target.tvFeedBackDescribe = Utils.findRequiredViewAsType(source, R.id.tv_feed_back_describe, "field 'tvFeedBackDescribe'", TextView.class);
    target.etFeedBackContent = Utils.findRequiredViewAsType(source, R.id.et_feed_back_content, "field 'etFeedBackContent'", EditText.class);
    target.vFeedBackView1 = Utils.findRequiredView(source, R.id.v_feed_back_view_1, "field 'vFeedBackView1'");
    view = Utils.findRequiredView(source, R.id.button_feed_back_coommit, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button_feed_back_coommit, "field 'button'", Button.class);
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feed_back_fnish, "method 'onViewClicked'");
    view2131298014 = view;
    // Debounced like the commit button, so rapid repeated taps on the finish row are collapsed
    // into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A repeated unbind throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFeedBackFnish = null;
    target.tvFeedBackTitle = null;
    target.rlFeedBackLayoutTitle = null;
    target.tvFeedBackDescribe = null;
    target.etFeedBackContent = null;
    target.vFeedBackView1 = null;
    target.button = null;

    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131298014.setOnClickListener(null);
    view2131298014 = null;
  }
}
