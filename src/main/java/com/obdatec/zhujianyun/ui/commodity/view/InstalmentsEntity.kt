/*
 * Holds one instalment's date and money as strings, exposed to Java as plain fields.
 */
package com.obdatec.zhujianyun.ui.commodity.view

data class InstalmentsEntity(
    @JvmField var date: String,
    @JvmField var money: String
)
