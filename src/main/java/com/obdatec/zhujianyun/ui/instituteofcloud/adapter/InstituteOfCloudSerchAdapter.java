/*
 * Binds search-result course entries into list rows, setting the title, a fixed apply label, a
 * price-or-free indicator and a rounded cover image on each row. The title is not set directly: it
 * goes through FindUtils.findSearch together with the current search term and a colour resource,
 * so its look depends on serchValue. serchValue is shared state that setSerchValue writes and
 * every later convert call reads. A caller must set the search term before the list rebinds for
 * rows to reflect it.
 */
package com.obdatec.zhujianyun.ui.instituteofcloud.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudListSerchEntity;
import com.obdatec.zhujianyun.lib.utils.FindUtils;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;

import java.util.List;

public class InstituteOfCloudSerchAdapter extends BaseQuickAdapter<InstituteOfCloudListSerchEntity, BaseViewHolder> {


    /**
     * 搜素的字符串
     */
    private String serchValue;


    /**
     * The layout id names the row layout that convert fills; data may be null, and
     * BaseQuickAdapter then starts with an empty list.
     */
    public InstituteOfCloudSerchAdapter(int layoutResId, @Nullable List<InstituteOfCloudListSerchEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the term; rows already on screen keep their old text until the adapter rebinds
     * them, for example after notifyDataSetChanged.
     */
    public void setSerchValue(String serchValue) {
        this.serchValue = serchValue;
    }

    /**
     * Each branch below sets every view it touches, either to a value or to empty or hidden,
     * because a recycled holder still shows the previous entry's title, price and image.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, InstituteOfCloudListSerchEntity entity) {

        if (!TextUtils.isEmpty(entity.getTitle())) {
            // serchValue is null until setSerchValue is called. An empty title clears the text.
            baseViewHolder.setText(R.id.tv_instituteofcloudmain_content, FindUtils.findSearch(baseViewHolder.itemView.getResources().getColor(R.color.color_serch_text_4), entity.getTitle(), serchValue));
        } else {
            baseViewHolder.setText(R.id.tv_instituteofcloudmain_content, "");
        }

        baseViewHolder.setText(R.id.tv_instituteofcloudmain_apply, baseViewHolder.itemView.getResources().getString(R.string.txt_instituteofcloud_main_text_11));

        // isPay picks the price area: 1 shows the price number and its label and hides the free
        // marker, 0 does the reverse.
        if (entity.getIsPay() == 1) {
            ViewUtils.setViewVisibility(baseViewHolder.getView(R.id.tv_instituteofcloudmain_kidneybean_number), true);
            ViewUtils.setViewVisibility(baseViewHolder.getView(R.id.tv_instituteofcloudmain_kidneybean_text), true);
            ViewUtils.setViewVisibility(baseViewHolder.getView(R.id.tv_instituteofcloudmain_nopay), false);
            // Appending an empty string turns the price into its text, so a price of 30 shows as
            // "30".
            baseViewHolder.setText(R.id.tv_instituteofcloudmain_kidneybean_number, entity.getDealPrice() + "");

        } else if (entity.getIsPay() == 0) {
            ViewUtils.setViewVisibility(baseViewHolder.getView(R.id.tv_instituteofcloudmain_kidneybean_number), false);
            ViewUtils.setViewVisibility(baseViewHolder.getView(R.id.tv_instituteofcloudmain_kidneybean_text), false);
            ViewUtils.setViewVisibility(baseViewHolder.getView(R.id.tv_instituteofcloudmain_nopay), true);
        } else {//非法参数，则隐藏所有
            ViewUtils.setViewVisibility(baseViewHolder.getView(R.id.tv_instituteofcloudmain_nopay), false);
            ViewUtils.setViewVisibility(baseViewHolder.getView(R.id.tv_instituteofcloudmain_kidneybean_number), false);
            ViewUtils.setViewVisibility(baseViewHolder.getView(R.id.tv_instituteofcloudmain_kidneybean_text), false);
        }


        // A null or empty cover clears the image so a reused row does not keep another entry's
        // picture; 16 is the corner argument passed to loadCornersImage.
        if (!TextUtils.isEmpty(entity.getCoverImage())) {
            GlideImageUtils.getsInstance().loadCornersImage(entity.getCoverImage(), (ImageView) baseViewHolder.getView(R.id.iv_instituteofcloudmain_picture), 16);
        } else {
            baseViewHolder.setImageDrawable(R.id.iv_instituteofcloudmain_picture, null);
        }

    }


}
