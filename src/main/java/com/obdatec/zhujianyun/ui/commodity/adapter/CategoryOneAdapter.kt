/*
 * Renders first-level categories. The selected entry shows a visible tag, a white background, the
 * selected text state and bold type. Every other entry hides the tag and uses a grey background,
 * an unselected text state and normal type.
 */
package com.obdatec.zhujianyun.ui.commodity.adapter

import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.CategoryOneEntity

/**
 * @描述: 商品分类一级分类适配器
 */
class CategoryOneAdapter(
    layoutResId: Int,
    data: MutableList<CategoryOneEntity>
) : BaseQuickAdapter<CategoryOneEntity, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: CategoryOneEntity) {
        helper.setText(R.id.tv_classify_text, item.name)
        val tvClassifyText = helper.getView<AppCompatTextView>(R.id.tv_classify_text)
        // Both branches set every property, because a recycled row would otherwise keep the
        // previous item's look.
        if (item.isSelect) {
            helper.setVisible(R.id.view_tag, true)
            helper.setBackgroundResource(R.id.ll_item_classify, R.color.white)
            tvClassifyText.isSelected = true
            tvClassifyText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else {
            helper.setVisible(R.id.view_tag, false)
            helper.setBackgroundResource(R.id.ll_item_classify, R.color.color_f2f2f2)
            tvClassifyText.isSelected = false
            tvClassifyText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
    }
}
