/*
 * Lists second-level categories. Each row holds the category's name and a wrapping grid of its
 * third-level children. Each bind builds a flexbox layout and a fresh CategoryThreeAdapter over
 * that child list. A tap on a third-level item becomes one callback carrying the second-level id
 * plus the tapped item's id and name. The owner registers that callback through setChildItemClick
 * or the onChildItemClick property.
 */
package com.obdatec.zhujianyun.ui.commodity.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.obdatec.zhujianyun.R
import com.obdatec.zhujianyun.lib.bean.CategoryDetailEntity
import com.obdatec.zhujianyun.lib.config.Constant

/**
 * @描述: 分类详情二级分类适配器
 */
class CategoryDetailAdapter(
    layoutResId: Int,
    data: MutableList<CategoryDetailEntity.Child>,
) :
    BaseQuickAdapter<CategoryDetailEntity.Child, BaseViewHolder>(
        layoutResId, data
    ) {
    /**
     * Null until an owner registers one; taps are then ignored through the safe call.
     */
    var onChildItemClick: OnChildItemClick? = null
    var categoryOneId: String? = null
    var userId: String? = null
    /**
     * Defaults to the mall source constant unless the owner assigns another.
     */
    var from: Int = Constant.FROM_MALL_SOURCE
    override fun convert(
        helper: BaseViewHolder,
        item: CategoryDetailEntity.Child,
    ) {
        helper.setText(R.id.tv_category_two_name, item.name)
        //二级分类下父布局  RecyclerView 完美实现自适应流式布局（自动换行，大小可控）
        var rvCategoryThree = helper.getView<RecyclerView>(R.id.rv_category_three)
        // Built on every bind because a layout manager can belong to only one RecyclerView, and
        // each row has its own inner list.
        val manager = FlexboxLayoutManager(context)
        //1、flexDirection:主轴方向（即项目的排列方向）
        //row（默认值）---主轴为水平方向，起点在左端。
        //row-reverse---主轴为水平方向，起点在右端。
        //column---主轴为垂直方向，起点在上边沿。
        // column-reverse---主轴为垂直方向，起点在下边沿。
        manager.flexDirection = FlexDirection.ROW
        //2、flex-wrap:定义，如果一条轴线排不下，如何换行。默认是不换行，但是这显然不能满足我们的需求。
        //nowrap（默认）：不换行
        //wrap：换行，第一行在上方
        //wrap-reverse：换行，第一行在下方
        manager.flexWrap = FlexWrap.WRAP
        //3.flex-flow:复合属性，相当于同时设置了flex-direction和flex-wrap。默认：row nowrap
        //4、justify-content:定义了项目在主轴上的对齐方式
        //flex-start（默认值：左对齐
        //flex-end：右对齐
        //center：居中
        //space-between：两端对齐，项目之间的间隔都相等
        //space-around：每个项目两侧的间隔相等。所以，项目之间的间隔比项目与边框的间隔大一倍
        manager.justifyContent = JustifyContent.FLEX_START
        //5.align-items属性定义项目在交叉轴上如何对其
        //flex-start：交叉轴的起点对齐
        //flex-end：交叉轴的终点对齐
        //center：交叉轴的中点对齐
        //baseline：项目的第一行文字的基线对齐
        //stretch（默认值）：如果项目未设置高度或设为auto，将占满整个容器高度。
        manager.alignItems = AlignItems.CENTER
        rvCategoryThree.layoutManager = manager
        // The inner adapter wraps item.childList directly, so the position the click listener
        // receives indexes that same list.
        val categoryThreeAdapter =
            CategoryThreeAdapter(R.layout.item_category_three, item.childList)
        rvCategoryThree.adapter = categoryThreeAdapter
        // item is captured from this bind, so the callback reports the tapped row's own parent.
        // Example: tapping the third chip in a row whose id is 12 sends 12 together with
        // childList[2]'s id and name.
        categoryThreeAdapter.setOnItemClickListener { adapter, view, position ->
            onChildItemClick?.onChildItemClick(
                item.id, item.childList[position].id, item.childList[position].name
            )
        }
    }

    /**
     * Declared as a fun interface so callers can pass a Kotlin lambda to setChildItemClick.
     */
    fun interface OnChildItemClick {
        fun onChildItemClick(id: String, threeId: String, threeName: String)
    }

    fun setChildItemClick(click: OnChildItemClick) {
        this.onChildItemClick = click
    }
}
