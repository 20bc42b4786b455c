/*
 * Renders one row per product attribute: a title, and a TagFlowLayout whose tags come from a
 * CommercialSpecificationFlowAdapter over that attribute's values. Only one tag per row can be
 * selected. A tag tap reports the value's id and text, the attribute's id and the selection the
 * tap asks for to the listener given through setOnAttrClickListener. The adapter never changes
 * isSelect itself.
 */
package com.obdatec.zhujianyun.ui.commodity.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.SpuByProductIdEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class CommercialSpecificationDialogAdapter extends BaseQuickAdapter<SpuByProductIdEntity, BaseViewHolder> {
    /**
     * Must be set before any tag is tapped, because onTagClick calls it without a check.
     */
    private OnAttrClickListener mListener;
    public interface OnAttrClickListener{
        void attrChildClick(String atteId,String val,String attrId,boolean isSelectAttr);
    }
    public CommercialSpecificationDialogAdapter(int layoutResId, List<SpuByProductIdEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpuByProductIdEntity contentBean) {
        // A null or empty attribute name shows "..." instead.
        if (!TextUtils.isEmpty(contentBean.getAttrName())){
            helper.setText(R.id.tv_shangpin_canshu_dialog_title,contentBean.getAttrName());
        }else {
            helper.setText(R.id.tv_shangpin_canshu_dialog_title,"...");
        }
        TagFlowLayout flowLayout = helper.getView(R.id.flow_shangpin_canshu_dialog_layout);
        // With no values, the flow layout is cleared of tags and click listener before returning.
        if (contentBean.getInputList()==null||contentBean.getInputList().size()==0){
            flowLayout.removeAllViews();
            flowLayout.setOnTagClickListener(null);
            return;
        }
        // A new tag adapter on every bind, so a recycled row never keeps the previous attribute's
        // tags.
        CommercialSpecificationFlowAdapter adapter = new CommercialSpecificationFlowAdapter(contentBean.getInputList(),getContext());
        flowLayout.setAdapter(adapter);
        // A limit of one lets at most one value per attribute be checked in the layout.
        flowLayout.setMaxSelectCount(1);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The last argument is the negation of the value's current isSelect; for example,
                // a value whose isSelect is false reports true, which asks for it to be selected.
                mListener.attrChildClick(contentBean.getInputList().get(position).getId()
                        ,contentBean.getInputList().get(position).getValue()
                        ,contentBean.getAttrId()
                        ,!contentBean.getInputList().get(position).isSelect());

                return true;
            }
        });
    }
    public void setOnAttrClickListener(OnAttrClickListener attrClickListener){
        this.mListener = attrClickListener;
    }
}
