/*
 * Copies views from a source hierarchy into fields of a LiveBaseFragment and routes clicks on the
 * comment image to the fragment's onCommentImageClick, then reverses all of this on unbind. The
 * constructor looks up every view by resource id; the required-view helpers throw if a view is
 * missing or has the wrong type. The one view that gets a listener is kept in a field so unbind
 * can detach it. Call unbind exactly once after construction, because a second call throws once
 * target has been cleared.
 */
package com.obdatec.zhujianyun.ui.live.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.rclayout.RCImageView;
import com.obdatec.zhujianyun.ui.live.widget.PeriscopeLayout;
import com.obdatec.zhujianyun.ui.live.widget.RoomMessagesView;
import com.obdatec.zhujianyun.ui.live.widget.ShowGiveGiftView;
import com.obdatec.zhujianyun.ui.live.widget.SingleBarrageView;

public class LiveBaseFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null while bindings are live, and null once unbind has run.
   */
  private LiveBaseFragment target;

  /**
   * The comment image view whose click listener was set, kept so unbind can remove that listener.
   */
  private View view7f0901ea;

  public LiveBaseFragment_ViewBinding(final LiveBaseFragment target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RCImageView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'messageView'", RoomMessagesView.class);
    target.periscopeLayout = Utils.findRequiredViewAsType(source, R.id.periscope_layout, "field 'periscopeLayout'", PeriscopeLayout.class);
    // Bound as a plain View with no cast, so any view type found at this id is accepted.
    target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.barrageLayout = Utils.findRequiredViewAsType(source, R.id.show_gift_view, "field 'barrageLayout'", ShowGiveGiftView.class);
    target.horizontalRecyclerView = Utils.findRequiredViewAsType(source, R.id.horizontal_recycle_view, "field 'horizontalRecyclerView'", RecyclerView.class);
    target.userManagerView = Utils.findRequiredViewAsType(source, R.id.user_manager_image, "field 'userManagerView'", ImageView.class);
    target.switchCameraView = Utils.findRequiredViewAsType(source, R.id.switch_camera_image, "field 'switchCameraView'", ImageView.class);
    target.liveIdView = Utils.findRequiredViewAsType(source, R.id.txt_live_id, "field 'liveIdView'", TextView.class);
    target.usernameView = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'usernameView'", TextView.class);
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemberNum'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    // This id comes from another library's R class, so the layout must contain a view that uses
    // that library's toolbar id.
    target.toolbar = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar, "field 'toolbar'", ViewGroup.class);
    target.shoppingCart = Utils.findRequiredViewAsType(source, R.id.iv_shopping_cart, "field 'shoppingCart'", AppCompatImageView.class);
    target.liveReceiveGift = Utils.findRequiredViewAsType(source, R.id.live_receive_gift, "field 'liveReceiveGift'", ImageView.class);
    target.barrageView = Utils.findRequiredViewAsType(source, R.id.barrageView, "field 'barrageView'", SingleBarrageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", AppCompatImageView.class);
    // The description string names the target method and appears in the error thrown if the layout
    // lacks this id.
    view = Utils.findRequiredView(source, R.id.comment_image, "method 'onCommentImageClick'");
    view7f0901ea = view;
    // The debouncing listener ignores rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured constructor parameter, so this call still works after this.target is
        // set to null; unbind removes the listener to stop that.
        target.onCommentImageClick();
      }
    });
  }

  @Override
  public void unbind() {
    LiveBaseFragment target = this.target;
    // A second unbind finds target already null and fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call takes the exception path above.
    this.target = null;

    target.ivIcon = null;
    target.messageView = null;
    target.periscopeLayout = null;
    target.bottomBar = null;
    target.barrageLayout = null;
    target.horizontalRecyclerView = null;
    target.userManagerView = null;
    target.switchCameraView = null;
    target.liveIdView = null;
    target.usernameView = null;
    target.tvMemberNum = null;
    target.tvAttention = null;
    target.toolbar = null;
    target.shoppingCart = null;
    target.liveReceiveGift = null;
    target.barrageView = null;
    target.share = null;

    // Detaching the listener drops the anonymous listener's reference to the fragment.
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
  }
}
