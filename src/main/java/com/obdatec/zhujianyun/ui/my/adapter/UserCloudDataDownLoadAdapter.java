/*
 * Binds each downloaded-material entry to a list row: its name, cover image, formatted creation
 * time, a selection marker and a category tag. convert fills the row from the entity alone.
 * getItemViewType gives each position its own view type, so a holder is bound only to the row it
 * was made for. The marker's visibility and look follow the entity's hiddenDisplay and checked
 * flags each time the row is bound.
 */
package com.obdatec.zhujianyun.ui.my.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.MySelectUserDownLoadMaterialEntity;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.lib.utils.time.LongToDateUtils;

import java.util.List;

public class UserCloudDataDownLoadAdapter extends BaseQuickAdapter<MySelectUserDownLoadMaterialEntity, BaseViewHolder> {

    public UserCloudDataDownLoadAdapter(int layoutResId, @Nullable List<MySelectUserDownLoadMaterialEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView never reuses one
     * row's holder for another row. A value that convert leaves untouched on empty input therefore
     * comes from this row's own earlier bind or from the layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder holder, MySelectUserDownLoadMaterialEntity entity) {

        // An empty name or cover url leaves the text view or picture as it was, with no load
        // started.
        if (!TextUtils.isEmpty(entity.getMaterialName())) {
            holder.setText(R.id.tv_my_clouddata_content, entity.getMaterialName());
        }
        if (!TextUtils.isEmpty(entity.getCoverImage())) {
            GlideImageUtils.getsInstance().loadImage(entity.getCoverImage(), (ImageView) holder.getView(R.id.iv_my_clouddata_picture));
        }
        // The creation time is turned from a long into text by LongToDateUtils. If that gives an
        // empty string, the time view is left unchanged.
        String createTime = LongToDateUtils.longToDateS(entity.getCreateTime());
        if (!TextUtils.isEmpty(createTime)) {
            holder.setText(R.id.tv_my_clouddata_examine_time, createTime);
        }

        // hiddenDisplay shows the marker and its absence hides it. The checked flag only picks the
        // selected or unselected background, so it is applied even while the marker is hidden.
        if (entity.isHiddenDisplay()) {
            ViewUtils.setViewVisibility(holder.getView(R.id.iv_my_clouddata_ischeck), true);
        } else {
            ViewUtils.setViewVisibility(holder.getView(R.id.iv_my_clouddata_ischeck), false);
        }
        if (entity.isChecked()) {
            holder.getView(R.id.iv_my_clouddata_ischeck).setBackgroundResource(R.mipmap.bianjil_icon_sel);
        } else {
            holder.getView(R.id.iv_my_clouddata_ischeck).setBackgroundResource(R.mipmap.bianji_xuanze);
        }

        // Without a category, the tags are left as the layout has them.
        if (entity.getMaterialCategoryDto() == null) {
            return;
        }
        // All four tags are hidden first, so a row whose category changes between binds never
        // shows two tags at once.
        ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_clouddata_shengbiao), false);
        ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_clouddata_guifan), false);
        ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_clouddata_tuji), false);
        ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_clouddata_other), false);
        // The category id is matched against four string resources. A match turns on only its own
        // tag, and any other id leaves all four hidden.
        if (entity.getMaterialCategoryDto().getId().equals(App.getContext().getResources().getString(R.string.txt_cloudData_text_state_1))) {
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_clouddata_shengbiao), true);
        } else if (entity.getMaterialCategoryDto().getId().equals(App.getContext().getResources().getString(R.string.txt_cloudData_text_state_2))) {
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_clouddata_guifan), true);
        } else if (entity.getMaterialCategoryDto().getId().equals(App.getContext().getResources().getString(R.string.txt_cloudData_text_state_3))) {
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_clouddata_tuji), true);
        } else if (entity.getMaterialCategoryDto().getId().equals(App.getContext().getResources().getString(R.string.txt_cloudData_text_state_4))) {
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_clouddata_other), true);
        } else {
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_clouddata_shengbiao), false);
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_clouddata_guifan), false);
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_clouddata_tuji), false);
            ViewUtils.setViewVisibility(holder.getView(R.id.tv_my_clouddata_other), false);
        }
    }
}
