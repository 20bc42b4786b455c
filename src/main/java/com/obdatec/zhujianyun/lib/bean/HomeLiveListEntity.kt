/*
 * Models one page of a live-room list as Gson reads it. The outer class holds paging counters and
 * the rooms in content, and each room is a nested Content. Every property maps to the JSON key of
 * the same name.
 */
package com.obdatec.zhujianyun.lib.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson does not run Kotlin null checks, so a key missing from the JSON can leave a non-null
 * property null.
 */
data class HomeLiveListEntity(
    @SerializedName("content")
    val content: ArrayList<Content>,
    @SerializedName("currentPage")
    val currentPage: Int,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("recordTotal")
    val recordTotal: Int
) {
    /**
     * createTime and updateTime are Long, so values beyond Int range parse. Gson fills the untyped
     * introduction, status and type with generic map, list, number or string objects.
     */
    data class Content(
        @SerializedName("backgroundImage")
        val backgroundImage: String,
        @SerializedName("chatroomId")
        val chatroomId: String,
        @SerializedName("createTime")
        val createTime: Long,
        @SerializedName("createUser")
        val createUser: String,
        @SerializedName("flag")
        val flag: Int,
        @SerializedName("follow")
        val follow: Int,
        @SerializedName("followNum")
        val followNum: Int,
        @SerializedName("headSmallImg")
        val headSmallImg: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("introduction")
        val introduction: Any,
        @SerializedName("isDel")
        val isDel: Int,
        @SerializedName("liveCode")
        val liveCode: String,
        @SerializedName("livePullUrl")
        val livePullUrl: String,
        @SerializedName("livePushUrl")
        val livePushUrl: String,
        @SerializedName("roomCode")
        val roomCode: String,
        @SerializedName("status")
        val status: Any,
        @SerializedName("type")
        val type: Any,
        @SerializedName("updateTime")
        val updateTime: Long,
        @SerializedName("updateUser")
        val updateUser: String,
        @SerializedName("userId")
        val userId: String,
        @SerializedName("userName")
        val userName: String
    )
}
