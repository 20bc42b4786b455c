/*
 * Banner adapter that gives each banner item a full-size ImageView. The view is created once per
 * holder with a default background. On bind, the item's url is loaded into it through
 * GlideImageUtils.
 */
package com.obdatec.zhujianyun.ui.clouddata.adapter;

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

public class CloudBannerAdapter extends BannerAdapter<ZhuJinyunBannerEntity, CloudBannerAdapter.BannerViewHolder> {

    public CloudBannerAdapter(List<ZhuJinyunBannerEntity> mDatas) {
        super(mDatas);
    }
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches each image to the view's bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The placeholder is set as the background rather than the image, so it stays visible
        // behind an image that is still loading or an item with an empty url.
        imageView.setBackground( App.getContext().getResources().getDrawable(R.mipmap.ic_default));
        // Rounding is applied only on API 21 and above, and a radius of 0F keeps the corners
        // square.
        if (Build.VERSION.SDK_INT >= 21) {
            BannerUtils.setBannerRound(imageView, 0F);
        }
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, ZhuJinyunBannerEntity data, int position, int size) {
        //图片加载自己实现
        if (!TextUtils.isEmpty(data.getUrl())) {
            GlideImageUtils.getsInstance().loadImage(data.getUrl(),holder.imageView);
        } else {
            // An empty url clears any image left over from the item this recycled holder showed
            // before, which exposes the default background again.
            holder.imageView.setImageDrawable(null);
        }
    }

    /**
     * Keeps a typed reference to the holder's root view, which is the ImageView itself.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
