/*
 * Feeds a Banner from a list of image URLs. Each page is a full-size ImageView with the default
 * mipmap as its background. A non-empty URL is loaded through GlideImageUtils; an empty or null
 * URL clears the image, so only the placeholder background shows.
 */
package com.obdatec.zhujianyun.ui.commodity.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;

import java.util.List;

public class CommodityBannerAdapter extends BannerAdapter<String, CommodityBannerAdapter.BannerViewHolder> {

    public CommodityBannerAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //ImageView作为item view
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT fills the banner page; FIT_XY stretches the image to that size without
        // keeping its aspect ratio.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Set as the background, not the image, so it stays underneath and shows whenever the
        // image drawable is null.
        imageView.setBackground(App.getContext().getResources().getDrawable(R.mipmap.ic_default));
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        if (!TextUtils.isEmpty(data)){
            GlideImageUtils.getsInstance().loadImage(data,holder.imageView);
        } else {
            // Clearing is needed because holders are reused; without it a recycled page would show
            // another page's image.
            holder.imageView.setImageDrawable(null);
        }
    }
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
