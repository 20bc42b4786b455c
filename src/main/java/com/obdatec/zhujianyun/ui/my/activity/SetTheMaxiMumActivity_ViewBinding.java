/*
 * Looks up the title view and the amount input of SetTheMaxiMumActivity and assigns them to its
 * fields; no click listeners are bound here. unbind() nulls both fields and throws if called
 * again.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.PageTitleView;

public class SetTheMaxiMumActivity_ViewBinding implements Unbinder {
  private SetTheMaxiMumActivity target;

  public SetTheMaxiMumActivity_ViewBinding(SetTheMaxiMumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target needs no final modifier because no listener captures it.
   */
  public SetTheMaxiMumActivity_ViewBinding(SetTheMaxiMumActivity target, View source) {
    this.target = target;

    target.pageTitleView = Utils.findRequiredViewAsType(source, R.id.page_title_view, "field 'pageTitleView'", PageTitleView.class);
    target.etSetTheMaximumMax = Utils.findRequiredViewAsType(source, R.id.et_set_the_maximum_max, "field 'etSetTheMaximumMax'", EditText.class);
  }

  @Override
  public void unbind() {
    SetTheMaxiMumActivity target = this.target;
    // The cleared target is what makes a second unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pageTitleView = null;
    target.etSetTheMaximumMax = null;
  }
}
