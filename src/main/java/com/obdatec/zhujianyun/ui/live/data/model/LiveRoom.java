/*
 * Plain data holder for a live room, serialized to JSON with Gson when passed between the live
 * activities. Int fields default to 0 when absent, so a room with no isDel counts as live for
 * DemoHelper.isLiving.
 */
package com.obdatec.zhujianyun.ui.live.data.model;

/**
 * 直播间：主播、聊天室、拉流地址和直播编号，viewers 为直播间人数，isDel 为 0 表示直播未结束。
 */
public class LiveRoom extends BaseBean {
    private String userId;
    private String userName;
    private String userHead;
    /**
     * A non-empty value makes LiveAnchorActivity skip the ready step and show the live fragment at
     * once.
     */
    private String chatroomId;
    private String roomCode;
    private String liveCode;
    /**
     * The stream LiveAudienceActivity plays; when empty, no playback starts.
     */
    private String livePullUrl;
    private String backgroundImage;
    private int viewers;
    /**
     * 0 means the room is still live; DemoHelper.isLiving treats any other value as ended.
     */
    private int isDel;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getChatroomId() {
        return chatroomId;
    }

    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getLiveCode() {
        return liveCode;
    }

    public void setLiveCode(String liveCode) {
        this.liveCode = liveCode;
    }

    public String getLivePullUrl() {
        return livePullUrl;
    }

    public void setLivePullUrl(String livePullUrl) {
        this.livePullUrl = livePullUrl;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public int getViewers() {
        return viewers;
    }

    public void setViewers(int viewers) {
        this.viewers = viewers;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }
}
