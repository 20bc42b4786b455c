/*
 * Shows a bottom sheet where the user picks a gift and a count, then hands the choice to a
 * listener. The gift list comes from local LitePal records when any exist, and from the server
 * otherwise. It is shown in a paged horizontal RecyclerView. Selection state is kept in the
 * isSelect flags of mList together with lastPosition and currentPosition. The count panel cl_num
 * is visible only while a gift is selected. Send turns the selected gift and changeGiftNum into a
 * LiveAddGiftEntity for OnSendGiftListener.
 */
package com.obdatec.zhujianyun.ui.live.otherview

import android.content.Context
import android.view.View

import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.api.RetrofitApi
import com.obdatec.zhujianyun.lib.base.dialog.BottomDialog
import com.obdatec.zhujianyun.lib.bean.LiveAddGiftEntity
import com.obdatec.zhujianyun.lib.db.LiveGiftDao
import com.obdatec.zhujianyun.lib.manager.RetrofitManager
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException
import com.obdatec.zhujianyun.lib.manager.http.APIResponse
import com.obdatec.zhujianyun.lib.utils.ToastUtil
import com.obdatec.zhujianyun.ui.live.data.model.GiftListBean
import com.obdatec.zhujianyun.ui.live.otherview.adapter.LiveGiftListDialogAdapter
import com.obdatec.zhujianyun.ui.live.widget.recyclerview.HorizontalPageLayoutManager
import com.obdatec.zhujianyun.ui.live.widget.recyclerview.PagingScrollHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.dialog_gift_list.*

import org.litepal.LitePal

class LiveGiftListDialog(context: Context) : BottomDialog(context, 0), View.OnClickListener {
    /**
     * Backing list shared with mAdapter. It is cleared and refilled in place, so the adapter keeps
     * seeing the same instance.
     */
    var mList = arrayListOf<GiftListBean>()
    var lastPosition = -1 //选中的位置
    /**
     * Position of the latest tap. A tap that deselects resets it to -1.
     */
    var currentPosition = -1
    var defaultNum = 1
    /**
     * Count that will be sent. It goes back to defaultNum whenever a gift is picked or deselected.
     */
    var changeGiftNum: Int = defaultNum
    var liveUserId:String? = ""
    var roomId:String? = ""

    var clickListener: OnSendGiftListener? = null
    /**
     * Built at field initialisation with mList, so the adapter holds the same list that
     * getGiftList and setData modify.
     */
    var mAdapter: LiveGiftListDialogAdapter? = LiveGiftListDialogAdapter(R.layout.item_gift_list, mList)

    override fun getLayoutId(): Int {
        return R.layout.dialog_gift_list
    }

    override fun initData() {
        super.initData()
        // The list is requested before the adapter is attached. A server response arrives later on
        // the main thread and is applied through setList.
        getGiftList()
        val helper = PagingScrollHelper()
        val manager = HorizontalPageLayoutManager(2,4)
        rv_gift_list.setHasFixedSize(true)
        rv_gift_list.layoutManager = manager
        helper.setUpRecycleView(rv_gift_list)
        helper.updateLayoutManger()
        helper.scrollToPosition(0)
        rv_gift_list.isHorizontalScrollBarEnabled = true
        rv_gift_list.adapter = mAdapter
        // Hidden until a gift is selected.
        cl_num.visibility = View.INVISIBLE

        // Tapping a new item clears every flag, selects that item and shows the count panel.
        // Tapping the selected item again clears its flag, hides the panel and resets both
        // positions to -1. Example: taps on 3, then 5, then 5 leave nothing selected.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            currentPosition = position
            if (currentPosition != lastPosition){
                for (bean in mList){
                    bean.isSelect = false
                }
                mList[currentPosition].isSelect = true
                lastPosition = currentPosition
                cl_num.visibility = View.VISIBLE
                setGiftNum(mList[currentPosition].name)
            }else{
                mList[currentPosition].isSelect = false
                cl_num.visibility = View.INVISIBLE
                setGiftNum("")
                currentPosition = -1
                lastPosition = -1
            }
            adapter.notifyDataSetChanged()
        }
        iv_gift_minus.setOnClickListener(this)
        iv_gift_plus.setOnClickListener(this)
        btn_send.setOnClickListener(this)
    }

    /**
     * Replaces the contents in place and redraws. Using clear and addAll keeps mList the same
     * instance the adapter holds.
     */
    fun setData(data:ArrayList<GiftListBean>){
        if (mList.isNotEmpty()){
            mList.clear()
        }
        mList.addAll(data)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Also resets the count to defaultNum, so each new selection starts at 1.
     */
    fun setGiftNum(name: String){
        tv_gift_name.text = name
        changeGiftNum = defaultNum
        tv_gift_num.text = defaultNum.toString()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_gift_plus ->{
                // No upper limit is applied here.
                changeGiftNum++
                tv_gift_num.text = changeGiftNum.toString()
            }
            R.id.iv_gift_minus->{
                // Keeps the count at 1 or more.
                if (changeGiftNum>1){
                    changeGiftNum--
                    tv_gift_num.text = changeGiftNum.toString()
                }
            }
            R.id.btn_send ->{
                // The loop keeps the last flagged item. If none is flagged, checkItem stays null,
                // and the total and gift id in the entity are null.
                var checkItem: GiftListBean? = null
                for (bean in mList){
                    if (bean.isSelect){
                        checkItem = bean
                    }
                }
                // The first argument is the total, beanNum times the count. For example, 10 beans
                // × 3 gives 30.
                val data = LiveAddGiftEntity(
                    checkItem?.beanNum?.times(changeGiftNum),
                    liveUserId,
                    checkItem?.id,
                    roomId,
                    changeGiftNum
                )
                // Does nothing if no listener was set through setSendGiftListener.
                clickListener?.onSendClick(data, changeGiftNum, checkItem)
            }
        }
    }

    fun setSendGiftListener(listener:OnSendGiftListener){
        clickListener = listener
    }

    interface OnSendGiftListener{
        fun onSendClick(data:LiveAddGiftEntity, num:Int, giftBean:GiftListBean?)
    }

    // Uses the locally stored gifts if any, otherwise requests the list from the server
    private fun getGiftList(){
        if (mList.isNotEmpty()) {
            mList.clear()
        }
        val query = LitePal.findAll(LiveGiftDao::class.java)
        if (query != null && query.size > 0) {
            for (dao in query){
                // Each stored record becomes a bean: giftPrice is converted to Int, and the icon,
                // id and name are copied.
                val bean = GiftListBean(dao.giftPrice.toInt(), null, null, null, dao.giftIcon, dao.giftId, 0, dao.giftName, null, null, null, null, null, false)
                mList.add(bean)
            }
            mAdapter?.setList(mList)
        }else{
            // The request is fetched on the io scheduler and delivered on the main thread, so the
            // callbacks can touch mList and the views.
            RetrofitManager.getDefault(mContext).create(RetrofitApi::class.java)
                .queryGiftList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : APIResponse<ArrayList<GiftListBean>>(mContext,false) {
                    override fun success(data: ArrayList<GiftListBean>?) {
                        if (data != null) {
                            // The list is replaced only when the body is non-null. A null body
                            // leaves it empty.
                            mList.clear()
                            mList.addAll(data)
                            mAdapter?.setList(mList)
                        }
                    }

                    override fun failure(exception: Throwable) {
                        // Only an ApiResultException shows its errMsg as a toast. Any other error
                        // is silent.
                        if (exception is ApiResultException) {
                            ToastUtil.show(exception.errMsg)
                        }
                    }
                })
        }

    }
}
