/*
 * Binds a list of strings to rows inflated from the given layout, and convert writes nothing into
 * them. getCurrentChildRecyclerView hands out whatever ChildRecyclerView is held in
 * mCurrentRecyclerView.
 */
package com.obdatec.zhujianyun.ui.shortvideo.adapter;

import com.aliyun.svideo.common.baseAdapter.BaseQuickAdapter;
import com.aliyun.svideo.common.baseAdapter.BaseViewHolder;
import com.petbanny.app.Shop.test.ChildRecyclerView;

import java.util.List;

public class RVCategoryHomePagerAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private ChildRecyclerView mCurrentRecyclerView;
    public RVCategoryHomePagerAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
    public ChildRecyclerView getCurrentChildRecyclerView(){
        return mCurrentRecyclerView;
    }
}
