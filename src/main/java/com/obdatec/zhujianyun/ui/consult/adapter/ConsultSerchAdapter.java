/*
 * Binds search results into the same row layout as the news list, but passes the title through
 * FindUtils.findSearch with a highlight colour and the current search text. setSerchValue must be
 * called before the list is filled or refreshed, because each bind reads serchValue at that
 * moment. The picture, source and time are handled as in the plain list, with empty text or a
 * hidden picture when a value is missing.
 */
package com.obdatec.zhujianyun.ui.consult.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.ConsultListSerchEntity;
import com.obdatec.zhujianyun.lib.utils.FindUtils;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.lib.utils.time.LongToDateUtils;

import java.util.List;

public class ConsultSerchAdapter extends BaseQuickAdapter<ConsultListSerchEntity.ContentBean, BaseViewHolder> {
    private String serchValue;

    public ConsultSerchAdapter(int layoutResId, @Nullable List<ConsultListSerchEntity.ContentBean> data) {
        super(layoutResId, data);
    }

    /**
     * Only rows bound after this call use the new term; rows already on screen change only when
     * they are rebound.
     */
    public void setSerchValue(String serchValue) {
        this.serchValue = serchValue;
    }

    @Override
    protected void convert(BaseViewHolder holder, ConsultListSerchEntity.ContentBean consultList) {

        // A null item returns early and leaves the reused row showing its previous contents.
        if (consultList == null) return;
        if (!TextUtils.isEmpty(consultList.getImage())) {
            ViewUtils.setViewVisibility(holder.getView(R.id.iv_home_item_img_picture), true);
            GlideImageUtils.getsInstance().loadCornersImage(consultList.getImage(), (ImageView) holder.getView(R.id.iv_home_item_img_picture), 8);
        } else {
            ViewUtils.setViewVisibility(holder.getView(R.id.iv_home_item_img_picture), false);
        }
        if (!TextUtils.isEmpty(consultList.getTitle())) {
            // The colour is read from resources on every bind, and serchValue is passed as it
            // stands, including null if setSerchValue was never called.
            holder.setText(R.id.tv_home_item_img_content, FindUtils.findSearch(holder.itemView.getResources().getColor(R.color.color_serch_text_4), consultList.getTitle(), serchValue));
        } else {
            holder.setText(R.id.tv_home_item_img_content, "");
        }
        if (!TextUtils.isEmpty(consultList.getSource())) {
            holder.setText(R.id.tv_home_item_img_website, consultList.getSource());
        } else {
            holder.setText(R.id.tv_home_item_img_website, "");
        }
        // An empty formatted time clears the time view instead of leaving the value from the row
        // shown before.
        String dateTime = LongToDateUtils.longToDateS(consultList.getReleaseTime());
        if (!TextUtils.isEmpty(dateTime)) {
            holder.setText(R.id.tv_home_item_img_time, dateTime);
        } else {
            holder.setText(R.id.tv_home_item_img_time, "");
        }

    }
}
