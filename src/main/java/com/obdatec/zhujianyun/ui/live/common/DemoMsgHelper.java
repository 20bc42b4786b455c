/*
 * A lazily created singleton holds the chat room id that init sets. init must therefore run before
 * sendGiftMsg, or gifts go to whatever id was stored last.
 */
package com.obdatec.zhujianyun.ui.live.common;

import com.easemob.custommessage.OnMsgCallBack;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.Map;

/**
 * 直播间自定义消息：init 记下当前聊天室，sendGiftMsg 把礼物信息作为命令消息
 * （动作 chatroom_gift，参数放在消息属性里）发到这个聊天室，发送成功后回调 OnMsgCallBack.onSuccess。
 */
public class DemoMsgHelper {

    /**
     * Command action naming a gift. ChatRoomPresenter recognizes gifts by their "id" attribute,
     * not by this action.
     */
    public static final String EVENT_GIFT = "chatroom_gift";

    private static volatile DemoMsgHelper instance;
    private String chatroomId;

    private DemoMsgHelper() {
    }

    /**
     * Double-checked locking on the volatile field creates one instance on first use.
     */
    public static DemoMsgHelper getInstance() {
        if (instance == null) {
            synchronized (DemoMsgHelper.class) {
                if (instance == null) {
                    instance = new DemoMsgHelper();
                }
            }
        }
        return instance;
    }

    public void init(String chatroomId) {
        this.chatroomId = chatroomId;
    }

    public void sendGiftMsg(Map<String, String> params, final OnMsgCallBack callBack) {
        // Each params entry becomes a string attribute; the receiving presenter reads "id" and
        // "num" from them.
        final EMMessage message = EMMessage.createCmdSendMessage(EVENT_GIFT, chatroomId);
        for (Map.Entry<String, String> param : params.entrySet()) {
            message.setAttribute(param.getKey(), param.getValue());
        }
        message.setChatType(EMMessage.ChatType.ChatRoom);
        // The status callback is set before sending so success is not missed. Errors and progress
        // are ignored, so the caller hears only of success.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                if (callBack != null) {
                    callBack.onSuccess(message);
                }
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }
}
