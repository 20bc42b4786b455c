/*
 * Describes one tag detail entry, with Gson mapping each of its five String fields to a same-named
 * JSON key.
 */
package com.obdatec.zhujianyun.lib.bean

import com.google.gson.annotations.SerializedName

data class PagePlantFlagDetailEntity(
        //id
        @SerializedName("id")
        val id:String,
        //标签详情图标
        @SerializedName("url")
        val url:String,
        //标签详情
        @SerializedName("link")
        val link:String,
        //标签
        @SerializedName("flag")
        val flag:String,
        //标签名
        @SerializedName("name")
        val name:String

)
