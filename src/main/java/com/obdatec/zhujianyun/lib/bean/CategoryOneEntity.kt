package com.obdatec.zhujianyun.lib.bean

import com.google.gson.annotations.SerializedName

/**
 * 分类 1级
 */
data class CategoryOneEntity(
    @SerializedName("childList")
    val childList: Any,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @JvmField
    var isSelect :Boolean
)
