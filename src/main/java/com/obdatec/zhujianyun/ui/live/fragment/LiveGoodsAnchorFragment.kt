/*
 * Shows a live room's listed products in a RecyclerView and lets the anchor switch each product's
 * publish status. Both initData and onResume call getGoodsList. It fetches products for the
 * current status and liveRoomUserId on an IO thread, then refills mList on the main thread. The
 * up/down button sends goodsUpper with the opposite status, and the reply removes that product
 * from mList. The adapter reads mList directly, so every change is made in place and followed by
 * notifyDataSetChanged.
 */
package com.obdatec.zhujianyun.ui.live.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.api.RetrofitApi
import com.obdatec.zhujianyun.lib.bean.LiveGoodsUpper
import com.obdatec.zhujianyun.lib.bean.LiveTopProductsEntity
import com.obdatec.zhujianyun.lib.bean.LiveTopProductsEntity.LiveTopProductsListEntity
import com.obdatec.zhujianyun.lib.manager.RetrofitManager
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException
import com.obdatec.zhujianyun.lib.manager.http.APIResponse
import com.obdatec.zhujianyun.ui.live.adapter.LiveGoodsAnchorAdapter
import com.obdatec.zhujianyun.ui.live.base.BaseLiveFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_live_goods_anchor.*

/**
 * 上架商品列表
 */
class LiveGoodsAnchorFragment : BaseLiveFragment() {

    // Passed as the user id filter to selectTopProducts. It is sent as null when it has not been
    // set.
    var liveRoomUserId:String ? = null

    // This same instance is handed to mAdapter below. Assigning a new list instead of mutating
    // this one would leave the adapter showing the old data.
    var mList: ArrayList<LiveTopProductsListEntity> = ArrayList()

    // Status sent with every list request. It starts at 1 and nothing in this class changes it.
    var status = 1

    var pageNo = 1

    var pageSize = 1

    var mAdapter: LiveGoodsAnchorAdapter? = LiveGoodsAnchorAdapter(R.layout.item_live_goods_anchor, mList)

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_goods_anchor
    }

    override fun onResume() {
        super.onResume()
        // Fetches again on each resume, so the list is refreshed after the user returns to the
        // fragment.
        getGoodsList(status, liveRoomUserId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        rv_goods_anchor.layoutManager = LinearLayoutManager(mContext)
        rv_goods_anchor.adapter = mAdapter
        // Child clicks only reach the listener for views registered here, so the toggle button has
        // to be added.
        mAdapter?.addChildClickViewIds(R.id.tv_goods_up_down)
        mAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.id) {
                    R.id.tv_goods_up_down -> {
                        val ids = arrayListOf<String?>()
                        ids.add(mList[position].id)
                        // A publishStatus of 0 requests 1, and any other value requests 0. For
                        // example, an item with status 2 is sent 0.
                        if (mList[position].publishStatus == 0)
                            goodsUpper(ids, 1)
                        else
                            goodsUpper(ids, 0)
                    }
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        getGoodsList(status, liveRoomUserId)
    }

    fun getGoodsList(status: Int, userId: String?) {
        RetrofitManager.getDefault(mContext).create(RetrofitApi::class.java).selectTopProducts(status, null, null, userId,
            null, null, null, null, null, null)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : APIResponse<LiveTopProductsEntity>(mContext, false) {
                override fun success(data: LiveTopProductsEntity?) {
                    // Clears and then adds rather than reassigning, which keeps the list the
                    // adapter holds. If data or its list is null, the list is left empty.
                    if (mList.isNotEmpty()) mList.clear()
                    data?.list?.let { mList.addAll(it) }
                    mAdapter?.notifyDataSetChanged()
                }
                // On error the previous list stays on screen unchanged.
                override fun failure(exception: Throwable) {
                }
            })
    }

    /**
     * 商品上下架
     */
    fun goodsUpper(ids: ArrayList<String?>, status: Int) {
        // Null ids are dropped before sending, so a product without an id produces an empty id
        // list.
        val data = LiveGoodsUpper(
            ArrayList(ids.filterNotNull()),
            status
        )
        RetrofitManager.getDefault(context).create(RetrofitApi::class.java).goodsUpper(data)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : APIResponse<ArrayList<Any>>(mContext) {
                override fun success(data: ArrayList<Any>?) {
                    // Removes every entry whose id equals the first id, so the switched product
                    // leaves this list without a refetch.
                    val iterator = mList.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if (TextUtils.equals(next.id, ids[0])) iterator.remove()
                    }
                    mAdapter?.notifyDataSetChanged()
                }
                override fun failure(exception: Throwable) {
                    // An ApiResultException with error code 0 is handled like success and removes
                    // the product. Any other failure keeps the list as it is.
                    if (exception is ApiResultException && exception.getErrCode() == 0) {
                        val iterator = mList.iterator()
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            if (TextUtils.equals(next.id, ids[0])) iterator.remove()
                        }
                        mAdapter?.notifyDataSetChanged()
                    }
                }
            })
    }

}
