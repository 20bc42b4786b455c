/*
 * Sends text and command messages into one chat room and filters incoming IM messages and room
 * events. Only those addressed to that room reach a single OnChatRoomListener. Every callback
 * passes through isThisRoom, which also drops everything while no listener is set, so
 * setOnChatRoomListener must be called before events are wanted. Incoming messages carrying an
 * "id" attribute become GiftBean objects. Plain text goes to onMessageReceived. Other commands,
 * except join and leave, go to onCMDMessageReceived.
 */
package com.obdatec.zhujianyun.ui.live;

import android.content.Context;
import android.text.TextUtils;

import com.easemob.custommessage.OnMsgCallBack;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.ui.live.data.model.GiftBean;
import com.obdatec.zhujianyun.ui.live.data.model.User;

import java.util.List;

/**
 * 一个聊天室的消息收发与成员/房间变化监听，把与本聊天室有关的事件转给直播页
 */
public class ChatRoomPresenter implements EMChatRoomChangeListener, EMMessageListener {

    private final Context context;
    private final String chatroomId;
    private OnChatRoomListener listener;

    public ChatRoomPresenter(Context context, String chatroomId) {
        this.context = context;
        this.chatroomId = chatroomId;
    }

    public void setOnChatRoomListener(OnChatRoomListener listener) {
        this.listener = listener;
    }

    /**
     * 发一条聊天文字到聊天室，昵称随消息带给其他成员
     */
    public void sendTxtMsg(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, chatroomId);
        message.setChatType(EMMessage.ChatType.ChatRoom);
        // The sender's nickname travels as a message attribute; onMessageReceived reads it back.
        message.setAttribute(Constant.EM_NICK_NAME, App.getNickName());
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * 发一条命令消息（如进入/离开直播间），nickname 随消息带给其他成员
     */
    public void sendCMDMsg(String nickname, String action, OnMsgCallBack callBack) {
        EMMessage message = EMMessage.createCmdSendMessage(action, chatroomId);
        message.setChatType(EMMessage.ChatType.ChatRoom);
        message.setAttribute(Constant.EM_NICK_NAME, nickname);
        EMClient.getInstance().chatManager().sendMessage(message);
        // The callback runs right after sendMessage returns and no status callback is attached, so
        // it does not report delivery.
        if (callBack != null) callBack.onSuccess(message);
    }

    /**
     * With a null listener every event looks foreign, so events are dropped instead of being
     * dispatched to nothing.
     */
    private boolean isThisRoom(String roomId) {
        return listener != null && TextUtils.equals(roomId, chatroomId);
    }

    // ---- EMMessageListener ----

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (!isThisRoom(message.getTo())) continue;
            // Falls back to the sender's account when the nickname attribute is missing.
            String nickname = message.getStringAttribute(Constant.EM_NICK_NAME, message.getFrom());
            String giftId = message.getStringAttribute("id", null);
            if (!TextUtils.isEmpty(giftId)) {
                GiftBean gift = new GiftBean();
                gift.setId(giftId);
                // The message carries no separate gift name, so the id doubles as the name.
                gift.setName(giftId);
                User user = new User();
                user.setNickname(nickname);
                gift.setUser(user);
                String num = message.getStringAttribute("num", "1");
                // A missing, empty or non-digit count falls back to 1; for example "3" gives 3 and
                // "x" gives 1. The isEmpty check is needed because isDigitsOnly accepts an empty
                // string.
                gift.setNum(TextUtils.isDigitsOnly(num) && !num.isEmpty() ? Integer.parseInt(num) : 1);
                listener.onGiftReceived(gift);
            } else if (message.getType() == EMMessage.Type.TXT) {
                // Only text messages without a gift id reach here; other message types are
                // ignored.
                listener.onMessageReceived(nickname, message.getBody());
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (!isThisRoom(message.getTo()) || message.getType() != EMMessage.Type.CMD) continue;
            // gifts come as commands (DemoMsgHelper) with an "id"; join/leave only count members
            if (message.getStringAttribute("id", null) != null) onMessageReceived(java.util.Collections.singletonList(message));
            // Gift commands were already handled above, and join/leave commands only change
            // membership, so all three are skipped. Any other command body is passed on as the
            // order string.
            if (message.getStringAttribute("id", null) != null || Constant.EM_JOIN.equals(message.getBody()) || Constant.EM_LEAVE.equals(message.getBody())) continue;
            listener.onCMDMessageReceived(message.getBody());
        }
    }

    // ---- EMChatRoomChangeListener ----

    @Override
    public void onChatRoomDestroyed(String roomId, String roomName) {
        // Room-change events use the same filter, so events for other rooms, or arriving while no
        // listener is set, are ignored.
        if (isThisRoom(roomId)) listener.onChatRoomDestroy();
    }

    @Override
    public void onMemberJoined(String roomId, String participant) {
        if (isThisRoom(roomId)) listener.onChatRoomMemberAdded(participant);
    }

    @Override
    public void onMemberExited(String roomId, String roomName, String participant) {
        if (isThisRoom(roomId)) listener.onChatRoomMemberExited(participant);
    }

    public void onOwnerChanged(String chatRoomId, String newOwner, String oldOwner) {
        // Passes the room id and both owner ids through unchanged.
        if (isThisRoom(chatRoomId)) listener.onChatRoomOwnerChanged(chatRoomId, newOwner, oldOwner);
    }

    /**
     * Receives only events already filtered to this room. from is the sender's nickname (or
     * account when no nickname was sent), and order is the raw command body.
     */
    public interface OnChatRoomListener {
        void onChatRoomOwnerChanged(String chatRoomId, String newOwner, String oldOwner);

        void onChatRoomDestroy();

        void onCMDMessageReceived(String order);

        void onChatRoomMemberAdded(String participant);

        void onChatRoomMemberExited(String participant);

        void onMessageReceived(String from, String content);

        void onGiftReceived(GiftBean gift);
    }
}
