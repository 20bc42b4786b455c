/*
 * Connects UserVideoFragment's three view fields to views found by id under the given root, and
 * clears them again in unbind. The constructor must run before unbind. unbind may run only once: a
 * second call finds target null and throws IllegalStateException.
 */
package com.obdatec.zhujianyun.ui.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;

/**
 * Bindings for {@link UserVideoFragment}.
 */
public class UserVideoFragment_ViewBinding implements Unbinder {
  private UserVideoFragment target;

  public UserVideoFragment_ViewBinding(UserVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.rvUserShortVideoLayout = Utils.findRequiredViewAsType(source, R.id.rv_user_short_video_layout, "field 'rvUserShortVideoLayout'", RecyclerView.class);
    target.vwNoNetWorkView = Utils.findRequiredViewAsType(source, R.id.vw_no_net_work_view, "field 'vwNoNetWorkView'", NoNeWorkDataView.class);
    target.vwNullDataView = Utils.findRequiredViewAsType(source, R.id.vw_null_data_view, "field 'vwNullDataView'", NullDataView.class);
  }

  @Override
  public void unbind() {
    UserVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any repeated unbind fails at the check
    // above.
    this.target = null;

    target.rvUserShortVideoLayout = null;
    target.vwNoNetWorkView = null;
    target.vwNullDataView = null;
  }
}
