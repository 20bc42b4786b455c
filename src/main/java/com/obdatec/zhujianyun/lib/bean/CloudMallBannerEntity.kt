package com.obdatec.zhujianyun.lib.bean

import com.google.gson.annotations.SerializedName

/**
 * 云商 banner entity
 */
data class CloudMallBannerEntity (
    @SerializedName("title")
    val title :String,
    @SerializedName("img")
    val img :String,
    @SerializedName("link")
    val link :String
)
