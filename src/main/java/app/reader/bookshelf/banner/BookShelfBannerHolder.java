/*
 * Binds a hot-book entry to a bookshelf banner page: it fills in the name and description and
 * loads the vertical cover image by URI into a SimpleDraweeView in the layout from getLayoutId.
 */
package app.reader.bookshelf.banner;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.data.model.HotBookBean;
import com.zhpan.bannerview.holder.ViewHolder;

public class BookShelfBannerHolder implements ViewHolder<HotBookBean> {

    @Override
    public void onBind(View view, HotBookBean data, int position, int size) {
        // Views are looked up again on each bind, because the holder keeps no view fields.
        TextView tv_bookName = view.findViewById(R.id.tv_bookName);
        tv_bookName.setText(data.getName());
        TextView tv_bookInfo = view.findViewById(R.id.tv_bookInfo);
        tv_bookInfo.setText(data.getDescribed());
        SimpleDraweeView image = view.findViewById(R.id.image);
        image.setImageURI(data.getImgVertical());
    }

    @Override
    public int getLayoutId() {
        return R.layout.hd_item_book_shelf_banner_child;
    }
}
