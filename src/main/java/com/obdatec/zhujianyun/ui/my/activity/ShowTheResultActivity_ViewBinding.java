/*
 * Binds ShowTheResultActivity's eight view fields to their layout views with ButterKnife, looking
 * each one up by id and checking its type; no click listeners are attached. unbind clears the
 * fields so the activity no longer holds the views, and a second call throws
 * IllegalStateException.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class ShowTheResultActivity_ViewBinding implements Unbinder {
  private ShowTheResultActivity target;

  public ShowTheResultActivity_ViewBinding(ShowTheResultActivity target) {
    // Defaults the lookup root to the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ShowTheResultActivity_ViewBinding(ShowTheResultActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the stated
    // class; the quoted text names the field in that error.
    target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.pageTitleView, "field 'pageTitleView'", PageTitleView.class);
    target.tvShowTheResultState1 = Utils.findRequiredViewAsType(source, R.id.tv_show_the_result_state_1, "field 'tvShowTheResultState1'", AppCompatTextView.class);
    target.tvShowTheResultState2 = Utils.findRequiredViewAsType(source, R.id.tv_show_the_result_state_2, "field 'tvShowTheResultState2'", AppCompatTextView.class);
    target.ivShowTheResultDuigou3 = Utils.findRequiredViewAsType(source, R.id.iv_show_the_result_duigou3, "field 'ivShowTheResultDuigou3'", AppCompatImageView.class);
    target.tvShowTheResultState5 = Utils.findRequiredViewAsType(source, R.id.tv_show_the_result_state_5, "field 'tvShowTheResultState5'", AppCompatTextView.class);
    target.tvShowTheResultState6 = Utils.findRequiredViewAsType(source, R.id.tv_show_the_result_state_6, "field 'tvShowTheResultState6'", AppCompatTextView.class);
    target.tvShowTheResultState7 = Utils.findRequiredViewAsType(source, R.id.tv_show_the_result_state_7, "field 'tvShowTheResultState7'", AppCompatTextView.class);
    target.tvShowTheResultState8 = Utils.findRequiredViewAsType(source, R.id.tv_show_the_result_state_8, "field 'tvShowTheResultState8'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ShowTheResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above.
    this.target = null;

    target.pageTitleView = null;
    target.tvShowTheResultState1 = null;
    target.tvShowTheResultState2 = null;
    target.ivShowTheResultDuigou3 = null;
    target.tvShowTheResultState5 = null;
    target.tvShowTheResultState6 = null;
    target.tvShowTheResultState7 = null;
    target.tvShowTheResultState8 = null;
  }
}
