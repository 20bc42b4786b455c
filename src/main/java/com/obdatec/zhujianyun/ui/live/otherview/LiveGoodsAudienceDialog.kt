/*
 * Shows, in a bottom dialog, the product list that selectTopProducts returns for liveUserId, and
 * opens a product's detail page when a row or its buy button is tapped. initData starts the
 * request and then wires up the RecyclerView. The response arrives later on the main thread, is
 * appended to mList, which the adapter holds by reference, and the adapter is then told to redraw.
 */
package com.obdatec.zhujianyun.ui.live.otherview

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.api.RetrofitApi
import com.obdatec.zhujianyun.lib.base.dialog.BottomDialog
import com.obdatec.zhujianyun.lib.bean.LiveTopProductsEntity
import com.obdatec.zhujianyun.lib.config.Constant
import com.obdatec.zhujianyun.lib.manager.RetrofitManager
import com.obdatec.zhujianyun.lib.manager.http.APIResponse
import com.obdatec.zhujianyun.ui.commodity.activity.CommodityDetailsActivity
import com.obdatec.zhujianyun.ui.live.otherview.adapter.LiveGoodsListAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.dialog_live_goods_audience.*

class LiveGoodsAudienceDialog(context:Context) : BottomDialog(context, 0) {
    var status = 1
    var liveUserId:String? = null
    // The adapter is given this same list instance in init, so the rows it shows are whatever this
    // list holds; assigning a new list here instead of changing this one would leave the adapter
    // showing the old one.
    var mList:ArrayList<LiveTopProductsEntity.LiveTopProductsListEntity>? = ArrayList()
    var mAdapter:LiveGoodsListAdapter? = null

    init {
        mAdapter = LiveGoodsListAdapter(R.layout.item_live_goods_audience, mList!!)
    }

    override fun initData() {
        super.initData()
        // The request can go out before the adapter is attached because its result is delivered on
        // the main thread after initData returns. It always sends status 1 whatever the status
        // field holds, and it reads liveUserId now, so liveUserId must be set before initData
        // runs.
        getGoodsList(1, liveUserId)
        rv_goods_list.layoutManager = LinearLayoutManager(context)
        rv_goods_list.adapter = mAdapter
        // Only child views registered here fire the child-click callback. The buy button and the
        // whole row both open the same detail page with the product id and BUY_FOR_CASE.
        mAdapter?.addChildClickViewIds(R.id.tv_buy_now)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_buy_now) {
                mContext.startActivity(Intent(mContext, CommodityDetailsActivity::class.java)
                    .putExtra("bundle_value", mList?.get(position)?.id)
                    .putExtra("bundle_intValue", Constant.BUY_FOR_CASE))
            }
        }
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            mContext.startActivity(Intent(mContext, CommodityDetailsActivity::class.java)
                .putExtra("bundle_value", mList?.get(position)?.id)
                .putExtra("bundle_intValue", Constant.BUY_FOR_CASE))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_live_goods_audience
    }

    // Only status and userId are sent; every other argument of selectTopProducts is passed as
    // null.
    fun getGoodsList(status:Int, userId:String?) {
        RetrofitManager.getDefault(mContext).create(RetrofitApi::class.java).selectTopProducts(
            status,
            null,
            null,
            userId,
            null,
            null,
            null,
            null,
            null,
            null
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : APIResponse<LiveTopProductsEntity>(mContext) {
                override fun success(data: LiveTopProductsEntity?) {
                    // A null response or a null list adds nothing; otherwise the items are
                    // appended after any already in the list rather than replacing them.
                    data?.list?.apply {
                        mList?.addAll(this)
                    }
                    mAdapter?.notifyDataSetChanged()
                }

                // An error leaves the list as it was, and nothing is shown to the user from here.
                override fun failure(exception: Throwable) {
                }
            })
    }
}
