/*
 * Gson model holding one goods image string, read from the goodsImg key.
 */
package com.obdatec.zhujianyun.ui.live.data.model

import com.google.gson.annotations.SerializedName

data class LiveGoodsBean(@SerializedName("goodsImg") val goodsImg : String)
