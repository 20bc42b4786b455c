// Stand-in for the Easemob IM SDK's EMChatRoomManager: chat rooms kept in this process; joining and leaving are told
// to the room listeners.
package com.hyphenate.chat;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMValueCallBack;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Rooms are made on the first join in this process and never removed; the listeners hear the
 * current user's own joins and exits.
 */
public class EMChatRoomManager {
    private final Map<String, EMChatRoom> rooms = new ConcurrentHashMap<>();
    private final List<EMChatRoomChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMChatRoomManager() {
    }

    public EMChatRoom getChatRoom(String roomId) {
        return roomId == null ? null : rooms.get(roomId);
    }

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            callback.onError(201, "User is not logged in");
            return;
        }
        if (roomId == null || roomId.isEmpty()) {
            callback.onError(600, "invalid chat room id");
            return;
        }
        EMChatRoom room = rooms.computeIfAbsent(roomId, EMChatRoom::new);
        if (!room.members.contains(user)) {
            room.members.add(user);
            for (EMChatRoomChangeListener l : listeners) {
                l.onMemberJoined(roomId, user);
            }
        }
        callback.onSuccess(room);
    }

    public void leaveChatRoom(String roomId) {
        EMChatRoom room = getChatRoom(roomId);
        String user = EMClient.getInstance().getCurrentUser();
        if (room != null && room.members.remove(user)) {
            for (EMChatRoomChangeListener l : listeners) {
                // No room here has a name, so roomName gets the room id.
                l.onMemberExited(roomId, roomId, user);
            }
        }
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeChatRoomListener(EMChatRoomChangeListener listener) {
        listeners.remove(listener);
    }
}
