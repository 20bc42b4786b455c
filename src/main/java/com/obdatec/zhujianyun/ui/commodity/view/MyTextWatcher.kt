package com.obdatec.zhujianyun.ui.commodity.view

import android.text.Editable
import android.text.TextWatcher

/**
 * Writes what the user types in the instalment amount field back to the bound item.
 */
class MyTextWatcher : TextWatcher {
    private var item: InstalmentsEntity? = null

    fun setData(item: InstalmentsEntity) {
        this.item = item
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        item?.money = s?.toString() ?: ""
    }
}
