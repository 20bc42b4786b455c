/*
 * A three-column grid of promotion images inside a FrameLayout. The constructor inflates a shared
 * RecyclerView layout and builds the adapter over mList. initView must then be called to attach
 * the grid layout manager, the adapter and a click handler that toasts the tapped entry's title.
 * setData hands a new list to the adapter.
 */
package com.obdatec.zhujianyun.ui.commodity.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.CloudMallPromotionsEntity
import com.obdatec.zhujianyun.lib.utils.ToastUtil

class MallPromotionsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    lateinit var mAdapter: PromotionsAdapter

    var mList: MutableList<CloudMallPromotionsEntity> = mutableListOf()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_common_recyclerview, this, true)
        mAdapter = PromotionsAdapter(R.layout.item_mall_category, mList)
    }

    fun initView() {
        findViewById<RecyclerView>(R.id.rv_common).layoutManager = GridLayoutManager(context, 3)
        findViewById<RecyclerView>(R.id.rv_common).adapter = mAdapter
        // The title is read by position from mList, the list the adapter was built with.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            ToastUtil.show(mList.get(position).title)
        }

    }

    /**
     * setList gives the adapter the new list and refreshes the grid.
     */
    fun setData(list: MutableList<CloudMallPromotionsEntity>) {
        mAdapter.setList(list)
    }

}
