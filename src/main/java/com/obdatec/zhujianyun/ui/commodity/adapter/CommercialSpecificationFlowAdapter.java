/*
 * Supplies tag views to a TagFlowLayout from a list of attribute values. Each tag is inflated from
 * a layout, shows the value or "..." when the value is empty, and is disabled when its stock is
 * zero.
 */
package com.obdatec.zhujianyun.ui.commodity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.SpuByProductIdEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class CommercialSpecificationFlowAdapter extends TagAdapter {
    private Context context;
    /**
     * The same list passed to super; position indexes straight into it.
     */
    private List<SpuByProductIdEntity.InputListBean> databean;
    public CommercialSpecificationFlowAdapter(List<SpuByProductIdEntity.InputListBean> datas,Context context) {
        super(datas);
        databean = datas;
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
       // Inflated with attachToRoot false, so the flow layout adds the view itself.
       TextView textView = (TextView) LayoutInflater.from(context).inflate(
               R.layout.layout_shangpin_canshu_flow_item,parent,false);
       if (!TextUtils.isEmpty(databean.get(position).getValue())){
           textView.setText(databean.get(position).getValue());
       }else {
           textView.setText("...");
       }
        // Only a stock of exactly zero disables the tag; any other value, negative included,
        // enables it.
        if (databean.get(position).getStock()==0){
            textView.setEnabled(false);
        }else {
            textView.setEnabled(true);
        }
       return textView;
    }
}
