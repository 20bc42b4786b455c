package com.obdatec.zhujianyun.ui.cloudtobroadcast.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.CloudToBroadcastListEntity;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.lib.utils.time.LongToDateUtils;

import java.util.List;

/**
 *  云到播-----简介适配器
 */
public class VideoJianJieAdapter extends BaseQuickAdapter<CloudToBroadcastListEntity, BaseViewHolder> {

    public VideoJianJieAdapter(int layoutResId, List<CloudToBroadcastListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CloudToBroadcastListEntity cloudToBroadcastListEntity) {

        // An empty description clears the text, so a reused row does not keep its previous text.
        if (!TextUtils.isEmpty(cloudToBroadcastListEntity.getDescribetion()))
        {
            baseViewHolder.setText(R.id.tv_video_item_bottom_content,cloudToBroadcastListEntity.getDescribetion());
        }
        else
        {
            baseViewHolder.setText(R.id.tv_video_item_bottom_content,"");
        }

        // An empty cover URL clears the image view. No placeholder is set here.
        if (!TextUtils.isEmpty(cloudToBroadcastListEntity.getCoverImage()))
        {
            GlideImageUtils.getsInstance().loadCornersImage(cloudToBroadcastListEntity.getCoverImage(),(ImageView) baseViewHolder.getView(R.id.iv_video_item_bottom_picture),16);
        }
        else
        {
            ((ImageView) baseViewHolder.getView(R.id.iv_video_item_bottom_picture)).setImageDrawable(null);
        }

        // The update time is formatted by LongToDateUtils. An empty result clears the date field.
        String time=LongToDateUtils.longToDateS(cloudToBroadcastListEntity.getUpdateTime());
        if (!TextUtils.isEmpty(time))
        {
            baseViewHolder.setText(R.id.tv_video_item_bottom_website,time);
        }
        else
        {
            baseViewHolder.setText(R.id.tv_video_item_bottom_website,"");
        }

    }
}
