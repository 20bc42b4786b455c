/*
 * Gson model for one gift entry, with each field read from the JSON key named in its
 * SerializedName.
 */
package com.obdatec.zhujianyun.ui.live.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only isSelect is a var, so a row's selection can change after parsing. Gson does not enforce
 * Kotlin non-null types, so a missing key can still leave icon or name null.
 */
data class GiftListBean(
    @SerializedName("beanNum") val beanNum: Int,
    @SerializedName("createTime") val createTime: String?,
    @SerializedName("createUser") val createUser: String?,
    @SerializedName("flag") val flag: String?,
    @SerializedName("icon") val icon: String,
    @SerializedName("id") val id: String,
    @SerializedName("isDel") val isDel: Int,
    @SerializedName("name") val name: String,
    @SerializedName("remark") val remark: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("updateTime") val updateTime: String?,
    @SerializedName("updateUser") val updateUser: String?,
    @SerializedName("isSelect") var isSelect: Boolean
)
