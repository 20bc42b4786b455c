/*
 * Gson model of a three-level category tree: each entry holds Child items, and each Child holds
 * ChildX items. The deepest childList is untyped, and isSelect is a mutable selection flag exposed
 * as a Java field.
 */
package com.obdatec.zhujianyun.lib.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CategoryDetailEntity(
    @SerializedName("childList")
    val childList: ArrayList<Child>,
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
) {
    data class Child(
        @SerializedName("childList")
        val childList: ArrayList<ChildX>,
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String
    ) {
        data class ChildX(
            @SerializedName("childList")
            val childList: Any,
            @SerializedName("id")
            val id: String,
            @SerializedName("name")
            val name: String,

            //是否选中状态
            @JvmField
            var isSelect: Boolean
        )
    }
}
