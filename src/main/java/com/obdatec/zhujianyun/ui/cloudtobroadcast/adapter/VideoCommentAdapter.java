/*
 * Adapts a list of HomeDataBean into rows built from the layout passed to the constructor; convert
 * writes nothing into the row views.
 */
package com.obdatec.zhujianyun.ui.cloudtobroadcast.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.lib.bean.HomeDataBean;

import java.util.List;

/**
 *  云到播-----评论适配器
 */
public class VideoCommentAdapter extends BaseQuickAdapter<HomeDataBean, BaseViewHolder> {

    public VideoCommentAdapter(int layoutResId, List<HomeDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeDataBean homeDataBean) {
    }
}
