// Stand-in for the Easemob IM SDK's EMChatRoomChangeListener: members joining and leaving a chat room.
package com.hyphenate;

public interface EMChatRoomChangeListener {
    default void onChatRoomDestroyed(String roomId, String roomName) {
    }

    default void onMemberJoined(String roomId, String participant) {
    }

    default void onMemberExited(String roomId, String roomName, String participant) {
    }
}
