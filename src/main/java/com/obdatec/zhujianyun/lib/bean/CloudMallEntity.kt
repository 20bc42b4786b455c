/*
 * Gson record pairing a string flag with a value of any JSON shape.
 */
package com.obdatec.zhujianyun.lib.bean

import com.google.gson.annotations.SerializedName

data class CloudMallEntity(
    @SerializedName("flag")
    val flag: String,
    @SerializedName("value")
    val value: Any
)
