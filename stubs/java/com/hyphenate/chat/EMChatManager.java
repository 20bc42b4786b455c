// Stand-in for the Easemob IM SDK's EMChatManager: a message sent to a room the user joined reaches every registered
// message listener in this process (there is no server), unless it is from the logged-in user, whose listeners these are:
// what he sends goes to the room's other members, not back to him.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    public void loadAllConversations() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public void sendMessage(EMMessage message) {
        EMChatRoom room = EMClient.getInstance().chatroomManager().getChatRoom(message.getTo());
        if (message.getChatType() == EMMessage.ChatType.ChatRoom
                && (room == null || !room.members.contains(EMClient.getInstance().getCurrentUser()))) {
            if (message.statusCallback != null) {
                message.statusCallback.onError(603, "not in chat room " + message.getTo());
            }
            return;
        }
        List<EMMessage> list = Collections.singletonList(message);
        boolean own = Objects.equals(message.getFrom(), EMClient.getInstance().getCurrentUser());
        for (EMMessageListener l : own ? Collections.<EMMessageListener>emptyList() : listeners) {
            if (message.getType() == EMMessage.Type.CMD) {
                l.onCmdMessageReceived(list);
            } else {
                l.onMessageReceived(list);
            }
        }
        if (message.statusCallback != null) {
            message.statusCallback.onSuccess();
        }
    }
}
