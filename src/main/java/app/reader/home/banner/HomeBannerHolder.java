/*
 * Binds a home banner item to its page by loading the item's image URI into the SimpleDraweeView
 * with id image, in the layout getLayoutId returns.
 */
package app.reader.home.banner;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.data.model.HomeBannerItemMd;
import com.zhpan.bannerview.holder.ViewHolder;

public class HomeBannerHolder implements ViewHolder<HomeBannerItemMd> {

    @Override
    public void onBind(View view, HomeBannerItemMd data, int position, int size) {
        SimpleDraweeView image = view.findViewById(R.id.image);
        image.setImageURI(data.getImg());
    }

    @Override
    public int getLayoutId() {
        return R.layout.hd_item_home_banner_child;
    }
}
