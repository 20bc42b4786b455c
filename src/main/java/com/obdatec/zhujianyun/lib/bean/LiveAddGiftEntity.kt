/*
 * Holds one gift-giving record for a live room as Gson-mapped fields, each of them nullable.
 */
package com.obdatec.zhujianyun.lib.bean

import com.google.gson.annotations.SerializedName

/**
 * Both counts are nullable Int, so a missing key reads as null rather than zero.
 */
data class LiveAddGiftEntity(
        @SerializedName("beansNum")
        val beansNum: Int?,
        // 主播id
        @SerializedName("forRewardUserId")
        val forRewardUserId: String?,
        //礼物id
        @SerializedName("objectId")
        val objectId: String?,
        // 直播间id
        @SerializedName("roomId")
        val roomId: String?,
        //赠送数量
        @SerializedName("giftNum")
        val giftNum: Int?
)
