/*
 * Compound view that shows a product's title, picture, price and chosen options, plus a quantity
 * stepper and a remark field. The layout is inflated in init, so every setter and getter can look
 * up its child by id at once. setData stores the ProductInfoEntity, refreshes the title, clears
 * the option text and wires the stepper's add and decrease clicks to the registered
 * SetOnCommodityListener.
 */
package com.obdatec.zhujianyun.ui.commodity.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.ProductInfoEntity
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils
import com.obdatec.zhujianyun.lib.widgets.AddDecreaseView
import com.obdatec.zhujianyun.lib.widgets.rclayout.RCImageView

class ConfirmParametersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_confirm_parameters, this, true)
    }

    var mData: ProductInfoEntity? = null
    /**
     * Read at click time, so a listener set after setData still receives stepper events.
     */
    var mListener: SetOnCommodityListener? = null

    fun initView() {

    }

    fun setData(data: ProductInfoEntity) {
        mData = data
        updateView()
    }

    private fun updateView() {
        findViewById<AppCompatTextView>(R.id.tv_goods_title).text = mData?.name
        // Clears any text left by an earlier setGoodsValue call, so setGoodsValue has to be called
        // after setData.
        findViewById<AppCompatTextView>(R.id.tv_goods_type).text = ""
        findViewById<AddDecreaseView>(R.id.add_purchase_quantity).setOnAddDecreaseClickListener(object : AddDecreaseView.OnAddDecreaseClickListener {

            override fun add(num: Int) {
                mListener?.addClickListener(num)
            }

            override fun decrease(num: Int) {
                mListener?.decreaseClickListener(num)
            }

        })
    }

    fun setGoodsPicUrl(url: String) {
        GlideImageUtils.getsInstance().loadImage(url, findViewById<RCImageView>(R.id.iv_goods_picture), R.mipmap.ic_default)
    }

    fun setBuyNum(num: Int) {
        findViewById<AddDecreaseView>(R.id.add_purchase_quantity).num = num
    }

    fun getBuyNum(): Int {
        return findViewById<AddDecreaseView>(R.id.add_purchase_quantity).num
    }

    fun setMaxCount(num: Int) {
        findViewById<AddDecreaseView>(R.id.add_purchase_quantity).setMaxCount(num)
    }

    interface SetOnCommodityListener {
        fun addClickListener(num: Int)

        fun decreaseClickListener(num: Int)
    }

    fun setOnCommodityListener(listener: SetOnCommodityListener) {
        mListener = listener
    }

    fun getRemark(): String {
        return findViewById<AppCompatEditText>(R.id.et_remark_text).text.toString()
    }

    fun setPrice(price: String) {
        // Prefixes the yuan sign and a space, so "12.50" is shown as "￥ 12.50".
        findViewById<AppCompatTextView>(R.id.tv_goods_price).text = "￥ ${price}"
    }

    fun setProductStr(str: String) {
        findViewById<AppCompatTextView>(R.id.tv_product_str).text = str
    }

    fun setGoodsValue(data: ArrayList<String>) {
        // Each item is added with a leading space, so ["Red", "XL"] gives " Red XL" and the label
        // reads "已选择  Red XL" with two spaces; an empty list leaves just "已选择 ".
        var des = ""
        for (item in data) {
            des = "${des} $item"
        }
        findViewById<AppCompatTextView>(R.id.tv_goods_type).text = "已选择 $des"
    }
}
