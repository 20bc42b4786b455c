/*
 * Supplies banner slides that each show one image. Each holder is a full-size ImageView built in
 * code, with the default drawable as its background. Binding loads the entry's url through the
 * shared Glide helper. On API 21 and above the view also gets corners rounded by 20 through the
 * banner library's helper. Holders are recycled, so binding must either load an image or clear the
 * old one; the default background shows only while no image drawable is set.
 */
package com.obdatec.zhujianyun.ui.home.banner;

import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.ZhuJinyunBannerEntity;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<ZhuJinyunBannerEntity, HomeBannerAdapter.BannerViewHolder> {

    public HomeBannerAdapter(List<ZhuJinyunBannerEntity> datas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The placeholder is set as the background, not the image, so it stays visible under a
        // slow or failed load and after the image is cleared.
        imageView.setBackground(App.getContext().getResources().getDrawable(R.mipmap.ic_default));
        // Older devices skip the rounding and keep square corners.
        if (Build.VERSION.SDK_INT >= 21)
            BannerUtils.setBannerRound(imageView, 20);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ZhuJinyunBannerEntity data, int position, int size) {
        // A null or empty url skips loading and clears any earlier image, leaving the default background.
        if (!TextUtils.isEmpty(data.getUrl())) {
            GlideImageUtils.getsInstance().loadImage(data.getUrl(), holder.imageView);
        } else {
            holder.imageView.setImageDrawable(null);
        }
    }

    /**
     * Keeps the root ImageView as a typed field, so binding needs no view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
