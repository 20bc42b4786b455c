/*
 * Gson-mapped category record whose id, name and img strings come from identically named JSON
 * keys.
 */
package com.obdatec.zhujianyun.lib.bean

import com.google.gson.annotations.SerializedName

data class CloudMallCategoryEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("img")
    val img: String
)
