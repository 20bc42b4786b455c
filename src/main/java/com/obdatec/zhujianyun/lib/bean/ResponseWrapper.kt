package com.obdatec.zhujianyun.lib.bean

/**
 * 网络请求返回类的封装
 */
data class ResponseWrapper<T>(
        val data: T,
        val errCode: Int,
        val errMsg: String,
        val status: Int
)
