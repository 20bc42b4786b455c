/*
 * Shared live-room screen for the host and viewer subclasses. createArguments stores a LiveRoom as
 * Gson JSON in the arguments. initArgument decodes it, takes the chatroom id and builds a
 * ChatRoomPresenter. initView then fills the header from that room, so it relies on initArgument
 * having run first. Clicks on the header, member count, gift, cart and heart views go through
 * onClick to hook methods that are left empty here for subclasses. Once addChatRoomChangeListener
 * has run, chatroom events arrive as OnChatRoomListener callbacks; the member, message and gift
 * callbacks post their work to the UI thread, where the count, chat rows, barrage and gift rows
 * are updated.
 */
package com.obdatec.zhujianyun.ui.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.widgets.rclayout.RCImageView;
import com.obdatec.zhujianyun.ui.live.ChatRoomPresenter;
import com.obdatec.zhujianyun.ui.live.base.BaseLiveFragment;
import com.obdatec.zhujianyun.ui.live.data.model.GiftBean;
import com.obdatec.zhujianyun.ui.live.data.model.LiveRoom;
import com.obdatec.zhujianyun.ui.live.widget.PeriscopeLayout;
import com.obdatec.zhujianyun.ui.live.widget.RoomMessagesView;
import com.obdatec.zhujianyun.ui.live.widget.ShowGiveGiftView;
import com.obdatec.zhujianyun.ui.live.widget.SingleBarrageView;

/**
 * 主播页与观众页共用的直播间界面：顶部主播信息与人数、聊天区、弹幕、送礼展示、点赞飘心，
 * 以及聊天室监听。直播间由参数 KEY_LIVE_ROOM（LiveRoom 的 JSON）传入。
 */
public abstract class LiveBaseFragment extends BaseLiveFragment implements View.OnClickListener, ChatRoomPresenter.OnChatRoomListener {

    /**
     * Argument key under which createArguments stores the room JSON and initArgument reads it
     * back; both sides must use this same key.
     */
    public static final String KEY_LIVE_ROOM = "liveroom";

    @BindView(R.id.iv_icon) RCImageView ivIcon;
    @BindView(R.id.message_view) RoomMessagesView messageView;
    @BindView(R.id.periscope_layout) PeriscopeLayout periscopeLayout;
    @BindView(R.id.bottom_bar) View bottomBar;
    @BindView(R.id.show_gift_view) ShowGiveGiftView barrageLayout;
    @BindView(R.id.horizontal_recycle_view) RecyclerView horizontalRecyclerView;
    @BindView(R.id.user_manager_image) ImageView userManagerView;
    @BindView(R.id.switch_camera_image) ImageView switchCameraView;
    @BindView(R.id.txt_live_id) TextView liveIdView;
    @BindView(R.id.tv_username) TextView usernameView;
    @BindView(R.id.tv_member_num) TextView tvMemberNum;
    @BindView(R.id.tv_attention) TextView tvAttention;
    @BindView(com.luck.picture.lib.R.id.toolbar) ViewGroup toolbar;
    @BindView(R.id.iv_shopping_cart) AppCompatImageView shoppingCart;
    @BindView(R.id.live_receive_gift) ImageView liveReceiveGift;
    @BindView(R.id.barrageView) SingleBarrageView barrageView;
    @BindView(R.id.share) AppCompatImageView share;

    /**
     * The decoded room; the member join and exit callbacks also change its viewer count locally.
     */
    protected LiveRoom liveRoom;
    protected String chatroomId;
    protected EMChatRoom chatroom;
    protected ChatRoomPresenter presenter;
    /**
     * Becomes true once onMessageListInit has attached the message view's listener.
     */
    protected boolean isMessageListInited;

    /**
     * The room is turned into a JSON string so it fits in a Bundle as plain text; initArgument
     * reverses this with Gson and the same key.
     */
    public static Bundle createArguments(LiveRoom liveRoom) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_LIVE_ROOM, new Gson().toJson(liveRoom));
        return bundle;
    }

    @Override
    protected void initArgument() {
        super.initArgument();
        // If the arguments Bundle is missing or the stored string is empty, Gson is skipped and a
        // blank LiveRoom is used.
        String json = getArguments() != null ? getArguments().getString(KEY_LIVE_ROOM) : null;
        liveRoom = TextUtils.isEmpty(json) ? new LiveRoom() : new Gson().fromJson(json, LiveRoom.class);
        chatroomId = liveRoom.getChatroomId();
        // The presenter is created here from the room's id; addChatRoomChangeListener builds one
        // again only if this field has been cleared.
        presenter = new ChatRoomPresenter(mContext, chatroomId);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        usernameView.setText(liveRoom.getUserName());
        liveIdView.setText(liveRoom.getRoomCode());
        // Shows the starting viewer count from the decoded room; the join and exit callbacks
        // adjust it later.
        updateMemberCount();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // All these views share this fragment as their listener, and onClick tells them apart by
        // identity.
        ivIcon.setOnClickListener(this);
        tvMemberNum.setOnClickListener(this);
        liveReceiveGift.setOnClickListener(this);
        shoppingCart.setOnClickListener(this);
        switchCameraView.setOnClickListener(this);
        periscopeLayout.setOnClickListener(this);
    }

    /**
     * Dispatches by comparing view identity, so each branch must compare against the exact bound
     * view instance.
     */
    @Override
    public void onClick(View v) {
        if (v == ivIcon) {
            AnchorClick();
        } else if (v == tvMemberNum) {
            skipToListDialog();
        } else if (v == liveReceiveGift) {
            onGiftClick();
        } else if (v == shoppingCart) {
            onShoppingCartDialog();
        } else if (v == periscopeLayout) {
            // One tap both animates a heart locally and passes a count of 1 to the showPraise
            // hook.
            periscopeLayout.addHeart();
            showPraise(1);
        }
    }

    /**
     * 评论按钮：弹出聊天输入框与键盘
     */
    void onCommentImageClick() {
        // The view is made visible before it asks for focus, because a hidden view cannot take
        // focus; SHOW_IMPLICIT requests the keyboard without forcing it.
        messageView.setVisibility(View.VISIBLE);
        messageView.getInputView().requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(messageView.getInputView(), InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 注册聊天室变化监听（进入聊天室后调用）
     */
    protected void addChatRoomChangeListener() {
        // Guard for a presenter that was cleared elsewhere; normally initArgument has already
        // created one.
        if (presenter == null) {
            presenter = new ChatRoomPresenter(mContext, chatroomId);
        }
        // The listener is set before the presenter is registered with the chatroom manager, so the
        // presenter already has a target when the first room event arrives.
        presenter.setOnChatRoomListener(this);
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(presenter);
    }

    /**
     * 聊天列表就绪：此后收到的消息显示在聊天区，输入框发出的文字发到聊天室
     */
    protected void onMessageListInit() {
        messageView.init(chatroomId);
        messageView.setMessageViewListener(new RoomMessagesView.MessageViewListener() {
            @Override
            public void onMessageSend(String content) {
                // Sent text is echoed locally with a null sender. addMessage then shows it without
                // a name prefix, and that row ignores name clicks.
                if (presenter != null) presenter.sendTxtMsg(content);
                messageView.addMessage(null, content);
            }

            @Override
            public void onUserNameClick(String username) {
                showUserDetailsDialog(username);
            }
        });
        isMessageListInited = true;
        // Redraws the list and scrolls to the last row, if there is one.
        messageView.refreshSelectLast();
    }

    /**
     * 顶部人数：服务器给的直播间人数，之后随成员进出增减
     */
    protected void updateMemberCount() {
        // The viewer count is shown as decimal text; for example, 12 becomes "12".
        tvMemberNum.setText(String.valueOf(liveRoom.getViewers()));
    }

    /**
     * These are empty hooks that subclasses override: gift, member list, user details, anchor
     * header, cart and praise.
     */
    protected void onGiftClick() {
    }

    protected void skipToListDialog() {
    }

    protected void showUserDetailsDialog(String targetSender) {
    }

    protected void AnchorClick() {
    }

    protected void onShoppingCartDialog() {
    }

    protected void showPraise(int giftCount) {
    }

    /**
     * Closes the hosting activity instead of only removing this fragment.
     */
    public void onBackPressed() {
        mContext.finish();
    }

    /**
     * Owner change, room destroy and command messages are ignored here; subclasses override these
     * methods to react.
     */
    @Override
    public void onChatRoomOwnerChanged(String chatRoomId, String newOwner, String oldOwner) {
    }

    @Override
    public void onChatRoomDestroy() {
    }

    @Override
    public void onCMDMessageReceived(String order) {
    }

    @Override
    public void onChatRoomMemberAdded(String participant) {
        // The count change and the label update run together in one UI-thread task, so successive
        // joins and exits are applied one after another.
        mContext.runOnUiThread(() -> {
            liveRoom.setViewers(liveRoom.getViewers() + 1);
            updateMemberCount();
        });
    }

    @Override
    public void onChatRoomMemberExited(String participant) {
        mContext.runOnUiThread(() -> {
            // Clamped at zero: an exit that arrives when the count is already 0 leaves it at 0
            // instead of -1.
            liveRoom.setViewers(Math.max(0, liveRoom.getViewers() - 1));
            updateMemberCount();
        });
    }

    @Override
    public void onMessageReceived(String from, String content) {
        mContext.runOnUiThread(() -> {
            // A message that arrives while the bound view field is null, for example after the
            // views are released, is dropped.
            if (messageView == null) return;
            messageView.addMessage(from, content);
            // Each incoming message goes to the chat list with its sender and to the barrage as
            // bare text.
            barrageView.addBarrage(content);
        });
    }

    @Override
    public void onGiftReceived(GiftBean gift) {
        mContext.runOnUiThread(() -> {
            // A gift is skipped if the gift view field is null when the task runs.
            if (barrageLayout != null) barrageLayout.showGift(gift);
        });
    }
}
