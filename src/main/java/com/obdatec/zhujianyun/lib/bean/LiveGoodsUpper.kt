/*
 * Pairs a list of ids with a single publishStatus, serialised by Gson under those keys.
 */
package com.obdatec.zhujianyun.lib.bean

import com.google.gson.annotations.SerializedName

data class LiveGoodsUpper(
    @SerializedName("ids")
    var ids: ArrayList<String>,
    @SerializedName("publishStatus")
    var publishStatus:Int
)
