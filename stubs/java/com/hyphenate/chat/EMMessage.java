// Stand-in for the Easemob IM SDK's EMMessage: a text, command or custom message to a chat room, with attributes.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    public enum Type { TXT, CMD, CUSTOM }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    private final Type type;
    private ChatType chatType = ChatType.Chat;
    private String from;
    private String to;
    private String body;
    private EMMessageBody messageBody;
    private final Map<String, Object> attributes = new HashMap<>();
    EMCallBack statusCallback;

    private EMMessage(Type type) {
        this.type = type;
        this.from = EMClient.getInstance().getCurrentUser();
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = new EMMessage(Type.TXT);
        message.body = content;
        message.to = to;
        return message;
    }

    /** A command message; action is what the receivers act on. */
    public static EMMessage createCmdSendMessage(String action, String to) {
        EMMessage message = new EMMessage(Type.CMD);
        message.body = action;
        message.to = to;
        return message;
    }

    /** An empty message of this type; give it a body (addBody) and a receiver (setTo). */
    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type);
    }

    public void addBody(EMMessageBody messageBody) {
        this.messageBody = messageBody;
        if (messageBody instanceof EMCustomMessageBody) {
            body = ((EMCustomMessageBody) messageBody).event();
        }
    }

    /** The body given with addBody, or null. */
    public EMMessageBody getMessageBody() {
        return messageBody;
    }

    public Type getType() {
        return type;
    }

    /** The text of a TXT message, the action of a CMD message, or the event of a CUSTOM message. */
    public String getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object v = attributes.get(key);
        return v == null ? defaultValue : v.toString();
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object v = attributes.get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        statusCallback = callback;
    }
}
