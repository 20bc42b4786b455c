/*
 * A header with four clickable text views: tv_commodity_manager, tv_put_commodity,
 * tv_banner_manger and tv_order_manger. The constructor only inflates the layout. initListener
 * must be called afterwards to register this view as the click listener of all four, and onClick
 * then picks a branch by the clicked view's id.
 */
package com.obdatec.zhujianyun.ui.commodity.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.obdatec.zhujianyun.R

class MyShowWindowHeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_my_show_window_head, this, true)
    }


    fun initListener() {
        findViewById<AppCompatTextView>(R.id.tv_commodity_manager).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_put_commodity).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_banner_manger).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.tv_order_manger).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch.
        when (v?.id) {
            R.id.tv_banner_manger -> {//banner管理
            }
            //商品管理
            R.id.tv_commodity_manager -> {
            }
            //订单管理
            R.id.tv_order_manger -> {
            }
            R.id.tv_put_commodity -> {
            }
        }

    }
}
