/*
 * Binds the views of VideoCommentFragment by id and sends taps on the comment area to
 * onViewClicked, then reverses all of it in unbind. The findRequired helpers throw if a view is
 * missing or has the wrong type, and the error names the field or method in quotes. commentView is
 * kept only so unbind can detach its click listener.
 */
package com.obdatec.zhujianyun.ui.cloudtobroadcast.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obdatec.zhujianyun.R;

public class VideoCommentFragment_ViewBinding implements Unbinder {
  private VideoCommentFragment target;

  private View commentView;

  public VideoCommentFragment_ViewBinding(final VideoCommentFragment target, View source) {
    this.target = target;

    View view;
    target.rvVideoCommentRecyView = Utils.findRequiredViewAsType(source, R.id.rv_video_comment_recy_view, "field 'rvVideoCommentRecyView'", RecyclerView.class);
    target.srlVideoCommentLayout = Utils.findRequiredViewAsType(source, R.id.srl_video_comment_layout, "field 'srlVideoCommentLayout'", SmartRefreshLayout.class);
    target.tvVideoCommentFabiao = Utils.findRequiredViewAsType(source, R.id.tv_video_comment_fabiao, "field 'tvVideoCommentFabiao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video_comment_commnet, "method 'onViewClicked'");
    commentView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap does not open two comment dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VideoCommentFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideoCommentRecyView = null;
    target.srlVideoCommentLayout = null;
    target.tvVideoCommentFabiao = null;

    // The click listener is removed so the view no longer holds a reference back to the fragment.
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
