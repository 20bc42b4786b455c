/*
 * Binds LiveAnchorFragment's view fields to views in its layout and clears them again. The
 * constructor first lets the parent binding fill the base fields, then looks up each id in the
 * source view and casts it to the field's type. unbind clears these fields before the parent's,
 * and it may run only once.
 */
package com.obdatec.zhujianyun.ui.live.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.Utils;

import com.obdatec.zhujianyun.R;

public class LiveAnchorFragment_ViewBinding extends LiveBaseFragment_ViewBinding {
    private LiveAnchorFragment target;

    public LiveAnchorFragment_ViewBinding(LiveAnchorFragment target, View source) {
        super(target, source);

        this.target = target;

        // A view that is missing or of another type throws here, at bind time, rather than later
        // on use.
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdown_txtv, "field 'countdownView'", TextView.class);
        target.liveEndLayout = Utils.findRequiredViewAsType(source, R.id.finish_frame, "field 'liveEndLayout'", ViewStub.class);
        target.groupGiftInfo = Utils.findRequiredViewAsType(source, R.id.group_gift_info, "field 'groupGiftInfo'", Group.class);
        target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
        target.imgBtClose = Utils.findRequiredViewAsType(source, R.id.img_bt_close, "field 'imgBtClose'", ImageView.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    }

    @Override
    public void unbind() {
        LiveAnchorFragment target = this.target;
        // A second unbind finds target null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countdownView = null;
        target.liveEndLayout = null;
        target.groupGiftInfo = null;
        target.tvGiftNum = null;
        target.tvLikeNum = null;
        target.imgBtClose = null;
        target.group = null;

        super.unbind();
    }
}
