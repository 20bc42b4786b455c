/*
 * Shows a bottom sheet listing the gift ranking for one live room. initData attaches a vertical
 * list whose adapter wraps mList. It then calls getGiftRank, which loads the ranking for
 * liveRoomId from the server on the io scheduler and appends it to mList on the main thread.
 */
package com.obdatec.zhujianyun.ui.live.otherview

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.api.RetrofitApi
import com.obdatec.zhujianyun.lib.base.dialog.BottomDialog
import com.obdatec.zhujianyun.lib.bean.LiveGiftRankEntity
import com.obdatec.zhujianyun.lib.manager.RetrofitManager
import com.obdatec.zhujianyun.lib.manager.http.APIResponse
import com.obdatec.zhujianyun.ui.live.otherview.adapter.LiveGiftRankAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.dialog_live_gift_rank.*

class LiveGiftRankDialog(context: Context, roomId:String) : BottomDialog(context, 0) {

    var mList = arrayListOf<LiveGiftRankEntity>()
    var liveRoomId:String? = roomId
    // Wraps mList itself, so adding to mList and notifying the adapter is enough to show rows.
    var mAdapter: LiveGiftRankAdapter? = LiveGiftRankAdapter(R.layout.item_live_gift_rank, mList)

    override fun getLayoutId(): Int {
        return R.layout.dialog_live_gift_rank
    }

    override fun initData() {
        super.initData()
        rv_gift_rank_list.layoutManager = LinearLayoutManager(context)
        rv_gift_rank_list.adapter = mAdapter
        // Called after the adapter is attached, so the response has a list to redraw.
        getGiftRank()
    }


    fun getGiftRank(){
        RetrofitManager.getDefault(context).create(RetrofitApi::class.java)
            .getRoomGiftList(liveRoomId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : APIResponse<ArrayList<LiveGiftRankEntity>>(context) {
                override fun success(data: ArrayList<LiveGiftRankEntity>?) {
                    if (data != null) {
                        // Appends without clearing, so each call to getGiftRank adds its results
                        // after the existing rows.
                        mList.addAll(data)
                    }
                    // Runs even for a null body, which redraws the rows unchanged.
                    mAdapter?.notifyDataSetChanged()
                }

                // Errors are ignored, and the list stays as it was.
                override fun failure(exception: Throwable) {
                }
            })
    }
}
