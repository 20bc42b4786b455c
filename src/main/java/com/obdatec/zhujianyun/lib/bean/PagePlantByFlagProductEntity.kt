package com.obdatec.zhujianyun.lib.bean

import com.google.gson.annotations.SerializedName

/***
 * PagePlantByFlag 的父项目实体
 */
data class PagePlantByFlagProductEntity(
        @SerializedName("title")
    val title:String,
    //类型：0=title,1=其他
        @SerializedName("plantValue")
    val type:String){
}
