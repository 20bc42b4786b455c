/*
 * A recycler view holder for one instalment row. It finds its views once and keeps one
 * MyTextWatcher on the amount field for its whole life; updateView points that watcher at the
 * row's item.
 */
package com.obdatec.zhujianyun.ui.commodity.view

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdatec.zhujianyun.R

class MyViewHolder constructor(view: View) : BaseViewHolder(view) {
    private lateinit var editText: AppCompatEditText
    var tvItem: AppCompatTextView? = null
    lateinit var date: AppCompatTextView
    private lateinit var myTextWatcher: MyTextWatcher

    init {
        editText = view.findViewById(R.id.et_instalment_money)
        tvItem = view.findViewById(R.id.tv_item)
        date = view.findViewById(R.id.tv_set_data)
        myTextWatcher = MyTextWatcher()
        editText?.addTextChangedListener(myTextWatcher)
    }

    fun updateView(item: InstalmentsEntity) {
        // Rebinding comes before setText because setText notifies text watchers, so the watcher is
        // already on this item when it fires.
        myTextWatcher.setData(item)
        date.text = item.date
        editText.setText(item.money)
    }
}
