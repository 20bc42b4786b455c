/*
 * Shows a two-pane commodity category picker: first-level categories on one side and, for the
 * chosen one, its second-level groups with third-level children. On start the presenter loads
 * first-level categories, categoryOneResult selects the first and requests its details, and
 * categoryDetailForOne fills the detail list. Tapping a third-level child builds a selection from
 * the three ids and opens the search result screen, carrying the from and userId values read from
 * the launching intent.
 */
package com.obdatec.zhujianyun.ui.commodity.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity
import com.obdatec.zhujianyun.lib.bean.CategoryDetailEntity
import com.obdatec.zhujianyun.lib.bean.CategoryOneEntity
import com.obdatec.zhujianyun.lib.bean.CommodityCategorySelectedEntity
import com.obdatec.zhujianyun.lib.mvp.presenter.CommodityCategoryPresenter
import com.obdatec.zhujianyun.lib.mvp.view.ICommodityCategoryView
import com.obdatec.zhujianyun.ui.commodity.adapter.CategoryDetailAdapter
import com.obdatec.zhujianyun.ui.commodity.adapter.CategoryOneAdapter
import kotlinx.android.synthetic.main.activity_commodity_category.*

class CommodityCategoryActivity : MVPBaseActivity<CommodityCategoryPresenter>(), ICommodityCategoryView {


    // Both adapters wrap these exact list objects, so data is changed in place with clear and
    // addAll and then a notify; assigning a new list would detach it from its adapter.
    private var mCategoryOneList = arrayListOf<CategoryOneEntity>()
    // Holds the second-level groups of the current first-level category, each with its own
    // childList of third-level entries.
    private var mCategoryDetailList = arrayListOf<CategoryDetailEntity.Child>()

    private var mCategoryOneAdapter: CategoryOneAdapter? = CategoryOneAdapter(R.layout.item_one_classify, mCategoryOneList)
    private var mCategoryDetailAdapter: CategoryDetailAdapter? = CategoryDetailAdapter(R.layout.item_category_detail, mCategoryDetailList)

    private var from :Int = 0
    private var userId :String ?= null

    private var oneId :String ?= null

    override fun initBefore() {
        // Missing extras leave from at 0 and userId null.
        intent.getBundleExtra("activity_bundle_extra")?.let {
            from = it.getInt("bundle_intValue")
            userId = it.getString("bundle_value")
        }
    }

    override fun initParams() {

    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_commodity_category
    }

    override fun initView() {
        initCategoryOneAdapter()
        initCategoryDetailAdapter()
    }

    override fun initListener() {

    }

    override fun initData() {
        presenter.queryCategoryOne()
    }

    override fun providePresenter(): CommodityCategoryPresenter {
        return CommodityCategoryPresenter()
    }

    private fun initCategoryOneAdapter() {
        rv_category_one.layoutManager = LinearLayoutManager(this)
        rv_category_one.adapter = mCategoryOneAdapter
        mCategoryOneAdapter?.setOnItemClickListener { adapter, view, position ->
            if (!mCategoryOneList[position].isSelect) {
                // Clears every flag first so exactly one first-level entry stays marked.
                mCategoryOneList.forEach {
                    it.isSelect = false
                }
                mCategoryOneList[position].isSelect = !mCategoryOneList[position].isSelect
                mCategoryOneAdapter?.notifyDataSetChanged()
                presenter.queryCategoryDetail(mCategoryOneList[position].id)
                oneId = mCategoryOneList[position].id
                mCategoryDetailAdapter?.categoryOneId = mCategoryOneList[position].id
                mCategoryDetailAdapter?.from = from
                mCategoryDetailAdapter?.userId = userId
            }
        }
    }

    private fun initCategoryDetailAdapter() {
        rv_classify_detail.layoutManager = LinearLayoutManager(this)
        rv_classify_detail.adapter = mCategoryDetailAdapter
        // The callback's oneId and twoId shadow the field of the same name; they are the
        // second-level group id and the third-level child id, which is why the field is read as
        // this.oneId below.
        mCategoryDetailAdapter?.setChildItemClick { oneId, twoId, threeName ->
            for (categoryDetailEntity in mCategoryDetailList){
                for (child in categoryDetailEntity.childList) {
                    if (categoryDetailEntity.id == oneId && child.id == twoId){
                        child.isSelect = true
                    }else{
                        child.isSelect = false
                    }
                }
            }
            mCategoryDetailAdapter?.notifyDataSetChanged()
            var commodityCategorySelectedEntity = CommodityCategorySelectedEntity()
            // For example, first-level "a", group "b" and child "c" give categoryOneId a,
            // categoryTwoId b and categoryThreeId c.
            commodityCategorySelectedEntity.categoryOneId = this.oneId
            commodityCategorySelectedEntity.categoryTwoId = oneId
            commodityCategorySelectedEntity.categoryThreeId = twoId
            commodityCategorySelectedEntity.from = from
            commodityCategorySelectedEntity.userId = userId
            commodityCategorySelectedEntity.categoryThreeName = threeName
            var bundle = Bundle()
            bundle.putSerializable("bundle_data", commodityCategorySelectedEntity)
            startActivity(Intent(this, CommoditySearchResultActivity::class.java)
                .putExtra("activity_bundle_extra", bundle))

        }
    }

    override fun categoryOneResult(data: ArrayList<CategoryOneEntity>?) {
        if (!mCategoryOneList.isEmpty()) {
            mCategoryOneList.clear()
        }
        // A non-empty result auto-selects its first entry and loads that entry's details, as a tap
        // would.
        if (!data.isNullOrEmpty()) {
            data[0].isSelect = true
            mCategoryOneList.addAll(data)
            mCategoryOneAdapter?.notifyDataSetChanged()
            presenter.queryCategoryDetail(data[0].id)
            oneId = data[0].id
            mCategoryDetailAdapter?.categoryOneId = data[0].id
        }
    }

    override fun categoryDetailForOne(data: ArrayList<CategoryDetailEntity>?) {
        // Only the first returned entity's childList is shown; the detail list stays unchanged
        // when the result is empty or that list is null.
        if (!data.isNullOrEmpty() && data[0].childList != null) {
            mCategoryDetailList.clear()
            mCategoryDetailList.addAll(data[0].childList)
            mCategoryDetailAdapter?.notifyDataSetChanged()
        }
    }

    override fun failure(t: Throwable?) {

    }

    override fun context(): Context {
        return this
    }

}
