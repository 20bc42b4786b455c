/*
 * A FrameLayout that inflates view_installment_details into itself when it is built and refreshes
 * that layout's four installment text views each time setData hands it a ProductInfoEntity. The
 * entity is kept in mData, and the refresh runs only through setData.
 */
package com.obdatec.zhujianyun.ui.my.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.ProductInfoEntity

/**
 * @描述  分期
 */
class InstallmentDetailsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot true makes the layout this view's child, so the findViewById
     * lookups in updateView resolve against it. It runs before any setData call can happen.
     */
    init {
        LayoutInflater.from(context).apply {
            inflate(R.layout.view_installment_details, this@InstallmentDetailsView, true)
        }
    }

    var mData: ProductInfoEntity? = null

    /**
     * Stores the entity first and then refreshes the views. Each call replaces the previous mData.
     */
    fun setData(data: ProductInfoEntity) {
        mData =data
        updateView()
    }

    private fun updateView() {
        findViewById<AppCompatTextView>(R.id.tv_fq_title).text = ""
        findViewById<AppCompatTextView>(R.id.tv_fq_price).text = ""
        findViewById<AppCompatTextView>(R.id.tv_fq_number).text = ""
        findViewById<AppCompatTextView>(R.id.tv_fq_inventory).text = ""


    }
}
