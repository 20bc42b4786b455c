/*
 * Holds three integer counts read by Gson from followNum, roomPeopleNum and videoBeansNum.
 */
package com.obdatec.zhujianyun.lib.bean

import com.google.gson.annotations.SerializedName

data class CloseLiveBean(
    @SerializedName("followNum")
    val followNum: Int,
    @SerializedName("roomPeopleNum")
    val roomPeopleNum: Int,
    @SerializedName("videoBeansNum")
    val videoBeansNum: Int)
