/*
 * Binds showcase product entries into rows: name, brand, stock and sold counts, price and cover
 * picture. Two flags set through setters change the layout. isUserId shows the publish-status
 * badge, and isMall shows the shop-name and city row. The flags are read only when a row is bound,
 * so rows already on screen change only after the adapter redraws them.
 */
package com.obdatec.zhujianyun.ui.commodity.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.LiveTopProductsEntity;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;

import java.util.List;

public class MyShowCaseAdapter extends BaseQuickAdapter<LiveTopProductsEntity.LiveTopProductsListEntity, BaseViewHolder> {
    private boolean isUserId;
    private boolean isMall;

    public MyShowCaseAdapter(int layoutResId, List<LiveTopProductsEntity.LiveTopProductsListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveTopProductsEntity.LiveTopProductsListEntity item) {
        // Text is built by plain concatenation, so a null value from a getter appears as "null"
        // inside the label.
        helper.setText(R.id.tv_my_show_case_name, item.getName())
                .setText(R.id.tv_brand_name, item.getBrandName())
                .setText(R.id.tv_my_show_case_inventory, "库存" + item.getStock() + "件")
                .setText(R.id.tv_my_show_case_soldout, "已售" + item.getSale())
                .setText(R.id.tv_my_show_case_price, "￥" + item.getPriceLadder());
        item.getAlbumPics().split(",");
        // A null or empty pic URL shows the default mipmap; otherwise the same mipmap is passed to
        // the image loader.
        if (!TextUtils.isEmpty(item.getPic())) {
            GlideImageUtils.getsInstance().loadImage(item.getPic(), helper.getView(R.id.iv_my_show_case_icon), R.mipmap.ic_default);
        } else {
            helper.setImageResource(R.id.iv_my_show_case_icon, R.mipmap.ic_default);
        }
        // The badge is shown only when isUserId is true, but its image below is set either way.
        helper.setVisible(R.id.iv_my_show_case_sj_xj_state,isUserId);
        // A publishStatus of 0 selects one icon; every other value selects the other.
        if (item.publishStatus == 0) {
            helper.setImageResource(R.id.iv_my_show_case_sj_xj_state, R.mipmap.ccb_wdcc);
        } else {
            helper.setImageResource(R.id.iv_my_show_case_sj_xj_state, R.mipmap.cch_wdcc);
        }

        if (isMall) {
            helper.setVisible(R.id.ll_mall, true);
            helper.setText(R.id.tv_shop_name, item.getShopName());
            helper.setText(R.id.tv_city, item.getVName());
        } else {
            helper.setVisible(R.id.ll_mall, false);
        }

    }

    /**
     * Does not refresh the list; call a notify method afterwards for bound rows to change.
     */
    public void setIsUserId(boolean isUserId) {
        this.isUserId = isUserId;
    }
    public void setIsMall (boolean isMall){
        this.isMall = isMall;
    }
}
