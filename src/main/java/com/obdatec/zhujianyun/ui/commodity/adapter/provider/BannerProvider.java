/*
 * Registers a list item provider for view type 0 that inflates the mall head layout for a
 * PagePlantByFlagEntity row; its convert step reads no entity fields, so the row shows the layout
 * as inflated.
 */
package com.obdatec.zhujianyun.ui.commodity.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.PagePlantByFlagEntity;

public class BannerProvider extends BaseItemProvider<PagePlantByFlagEntity> {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_mall_head;
    }

    @Override
    public void convert(BaseViewHolder helper, PagePlantByFlagEntity data) {
    }
}
