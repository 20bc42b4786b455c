/*
 * Builds the placeholder view shown when a list has no data. It inflates the shared empty layout
 * from the stored context and writes the given note into its text view. getEmptyView is the public
 * way in.
 */
package com.obdatec.zhujianyun.lib.widgets.empty

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.obdatec.zhujianyun.R

class EmptyDataView(context: Context) {

    var mContext: Context? = context

    /**
     * 获取空数据布局
     */
    private fun getNoDataView(note: String): View {
        // Inflated with no parent, so the layout's root params are dropped; whoever adds the view
        // must supply them.
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_view, null, false)
        val tvEmpty = view.findViewById<View>(R.id.tv_empty_data) as AppCompatTextView
        tvEmpty.text = note
        return view
    }

    fun getEmptyView(note: String): View {
        return getNoDataView(note)
    }

}
