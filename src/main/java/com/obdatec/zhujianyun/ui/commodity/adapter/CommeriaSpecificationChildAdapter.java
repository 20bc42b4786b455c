/*
 * Binds SKU attribute values into rows of a single text view. Each row is disabled when stock is
 * zero, and its selected state mirrors the bean's isSelect.
 */
package com.obdatec.zhujianyun.ui.commodity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.SkuByProductIdEntity;

import java.util.List;

class CommeriaSpecificationChildAdapter extends BaseQuickAdapter<SkuByProductIdEntity.AttriButeBean.InputListBean, BaseViewHolder> {
    public CommeriaSpecificationChildAdapter(int layoutResId, List<SkuByProductIdEntity.AttriButeBean.InputListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SkuByProductIdEntity.AttriButeBean.InputListBean bean) {
        helper.setText(R.id.tv_canshu_item_name,bean.getValue());
        // Both branches set the enabled flag, so a recycled row never keeps the previous item's
        // state.
        if (bean.getStock()==0){
            helper.getView(R.id.tv_canshu_item_name).setEnabled(false);
        }else {
            helper.getView(R.id.tv_canshu_item_name).setEnabled(true);
        }
        // Set on every bind for the same reason, since recycled rows are reused.
        helper.getView(R.id.tv_canshu_item_name).setSelected(bean.isSelect());
    }
}
