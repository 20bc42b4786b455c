/*
 * Builds flow-layout tags from a list of TagEntity objects, one TextView per entity with the
 * entity's name as its text. The list reaches the TagAdapter base and is also kept here, so
 * getView reads from the same data by position.
 */
package com.obdatec.zhujianyun.ui.instituteofcloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.TagEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class FlowSafetyAdapter extends TagAdapter {

    private List<TagEntity> strings;
    private Context context;

    public FlowSafetyAdapter(List<TagEntity> datas, Context context) {
        super(datas);
        this.strings = datas;
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // The parent is used only to resolve layout params; attachToRoot false leaves attaching
        // the returned view to the caller.
        TextView tv = (TextView) LayoutInflater.from(
                context).inflate(R.layout.layout_instituteofcloud_flow_item,
                parent, false);
        tv.setText(strings.get(position).getName());
        return tv;
    }

}
