/*
 * Binds each third-level category as a text item whose selected state follows the item's isSelect
 * flag.
 */
package com.obdatec.zhujianyun.ui.commodity.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.CategoryDetailEntity

/**
 * @描述: 二级分类下三级分类适配器
 */
class CategoryThreeAdapter(
    layoutResId: Int,
    data: ArrayList<CategoryDetailEntity.Child.ChildX>
) : BaseQuickAdapter<CategoryDetailEntity.Child.ChildX, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: CategoryDetailEntity.Child.ChildX) {
        helper.setText(R.id.tv_category_three, item.name)
        val tvCategoryThree = helper.getView<AppCompatTextView>(R.id.tv_category_three)
        // Set on every bind, so a recycled view never keeps an earlier item's selection.
        tvCategoryThree.isSelected = item.isSelect
    }
}
