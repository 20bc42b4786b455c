/*
 * Connects the liked-video fragment's three annotated fields to views in its layout by id, and
 * clears them again on unbind.
 */
package com.obdatec.zhujianyun.ui.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.NoNeWorkDataView;
import com.obdatec.zhujianyun.lib.widgets.NullDataView;

public class UserPraiseVideoFragment_ViewBinding implements Unbinder {
  private UserPraiseVideoFragment target;

  /**
   * Each lookup finds the id under source and casts it to the field's type; a required view that
   * is missing raises an error.
   */
  public UserPraiseVideoFragment_ViewBinding(UserPraiseVideoFragment target, View source) {
    this.target = target;

    target.rvUserPraiseShortVideoLayout = Utils.findRequiredViewAsType(source, R.id.rv_user_praise_short_video_layout, "field 'rvUserPraiseShortVideoLayout'", RecyclerView.class);
    target.vwNoNetWorkView = Utils.findRequiredViewAsType(source, R.id.vw_no_net_work_view, "field 'vwNoNetWorkView'", NoNeWorkDataView.class);
    target.vwNullDataView = Utils.findRequiredViewAsType(source, R.id.vw_null_data_view, "field 'vwNullDataView'", NullDataView.class);
  }

  @Override
  public void unbind() {
    UserPraiseVideoFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvUserPraiseShortVideoLayout = null;
    target.vwNoNetWorkView = null;
    target.vwNullDataView = null;
  }
}
