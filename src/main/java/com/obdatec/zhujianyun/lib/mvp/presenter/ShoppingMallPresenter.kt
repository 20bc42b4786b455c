/*
 * Loads one shopping-mall page by flag and turns its raw list of maps into typed section entries
 * for IShoppingMallView. The response arrives as untyped maps, which assembleData walks in the
 * fixed order of keys. haveData converts each present section by serialising it back to JSON with
 * Gson and parsing it into that section's class. baseModel is lateinit, so initModel must run
 * before getShoppingMallData or the property access throws.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter

import com.google.gson.Gson
import com.obdatec.zhujianyun.lib.base.BasePresenter
import com.obdatec.zhujianyun.lib.bean.PagePlantByFlagEntity
import com.obdatec.zhujianyun.lib.bean.PagePlantByFlagProductEntity
import com.obdatec.zhujianyun.lib.bean.PagePlantFlagDetailEntity
import com.obdatec.zhujianyun.lib.config.Constant
import com.obdatec.zhujianyun.lib.manager.http.APIResponse
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel
import com.obdatec.zhujianyun.lib.mvp.view.IShoppingMallView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

class ShoppingMallPresenter : BasePresenter<IShoppingMallView>() {
    lateinit var baseModel: BaseModel
    /**
     * The order here sets the order of sections taken from each map, and a key missing from this
     * array is never read.
     */
    var keys = arrayOf(Constant.PAGE_Header, Constant.PAGE_Category, Constant.PAGE_Promotion, Constant.PAGE_RecommendProduct)
    override fun initModel() {
        baseModel = BaseModel()
    }

    fun getShoppingMallData(flag: Int) {
        baseModel.model(iView.context())
                .getPagePlantByFlag(flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : APIResponse<ArrayList<HashMap<String, Any>>>(iView.context()) {
                    override fun success(data: ArrayList<HashMap<String, Any>>?) {
                        iView.loadSuc(assembleData(data))
                    }

                    // Failures go to the view, which ends its refresh.
                    override fun failure(exception: Throwable) {
                        iView.failure(exception)
                    }
                })
    }

    /**
     * Example: maps [{Header, Promotion}, {RecommendProduct}] yield three entries, Header,
     * Promotion and RecommendProduct. A null response yields an empty list, and a key repeated
     * across maps yields one entry per map.
     */
    private fun assembleData(data: ArrayList<HashMap<String, Any>>?): ArrayList<PagePlantByFlagEntity> {
        val list = ArrayList<PagePlantByFlagEntity>()
        data?.forEach {
            keys.forEach { key ->
                val entity = haveData(it, key)
                entity?.let {
                    list.add(it)
                }
            }
        }
        return list
    }

    private fun haveData(hashMap: Map<String, Any>?, type: String): PagePlantByFlagEntity? {
        // A null map or an absent key returns null, which assembleData skips.
        if (hashMap?.containsKey(type) == true) {
            // Recommended products parse into PagePlantByFlagProductEntity and every other section
            // into a list of PagePlantFlagDetailEntity (the providers read the list). Each is re-read
            // from the value written back as JSON.
            val obj: Any = if (type == Constant.PAGE_RecommendProduct) {
                Gson().fromJson(Gson().toJson(hashMap[type]), PagePlantByFlagProductEntity::class.java)
            } else {
                Gson().fromJson(Gson().toJson(hashMap[type]), Array<PagePlantFlagDetailEntity>::class.java).toCollection(ArrayList())
            }
            return PagePlantByFlagEntity(type, obj)
        }
        return null
    }

}
