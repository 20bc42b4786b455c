/*
 * Gson-mapped promotion record of image, title and link strings, read from identically named JSON
 * keys.
 */
package com.obdatec.zhujianyun.lib.bean

import com.google.gson.annotations.SerializedName

data class CloudMallPromotionsEntity(
    @SerializedName("img")
    val img: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("link")
    val link: String
)
