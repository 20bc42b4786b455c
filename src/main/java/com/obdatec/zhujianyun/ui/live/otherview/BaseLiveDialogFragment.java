/*
 * Docks dialogs to the bottom of the screen at full width and content height. This is done in
 * onStart after super, when the dialog's window is available; setLayout there overrides the
 * default dialog size.
 */
package com.obdatec.zhujianyun.ui.live.otherview;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 直播间底部弹窗：贴底、占满宽度
 */
public abstract class BaseLiveDialogFragment extends BaseDialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
