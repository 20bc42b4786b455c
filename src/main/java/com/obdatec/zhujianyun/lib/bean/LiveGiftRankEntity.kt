/*
 * Holds one row of a gift ranking, with Gson mapping five String fields to same-named keys.
 */
package com.obdatec.zhujianyun.lib.bean

import com.google.gson.annotations.SerializedName

/**
 * sumBeansNum is a String, so it has to be parsed before any numeric sorting or summing.
 */
data class LiveGiftRankEntity (
    @SerializedName("headImage")
    val headImage:String,
    @SerializedName("id")
    val id:String,
    @SerializedName("name")
    val name:String,
    @SerializedName("sumBeansNum")
    val sumBeansNum:String,
    @SerializedName("userId")
    val userId:String
)
