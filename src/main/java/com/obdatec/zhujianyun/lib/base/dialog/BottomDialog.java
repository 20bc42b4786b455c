/*
 * Base for dialogs that sit at the bottom of the screen at full width and slide their content view
 * up to show and down to hide. Both animations are built on first use and then reused, and each
 * lasts 500 ms. The exit animation does not close the window at once: dismissDialog runs from its
 * end callback, so the view finishes sliding out first. Subclasses get empty data, view and
 * listener hooks to override.
 */
package com.obdatec.zhujianyun.lib.base.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 方法的作用: 在底端的Dialog
 */
public abstract class BottomDialog extends BaseCustomViewDialog {
    public BottomDialog(Context context, int theme) {
        super(context, theme);
    }

    public Animation mEnterAnim;
    public Animation mExitAnim;
    /**
     * 设置宽度为全屏
     **/
    @Override
    public void setLayout() {
        // The width comes from getMScreenWidth, and the gravity pins the window to the bottom
        // centre.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = getMScreenWidth();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(params);
    }

    /**
     * 入场动画
     **/
    @Override
    public void enterAnimation() {
        if (mEnterAnim == null) {
            // The y offset runs from 1f, one full height of the view below its resting place, to
            // 0, so the view slides up into place.
            mEnterAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
            mEnterAnim.setDuration(500);
        }
        // Without a content view, nothing animates.
        if (getMView() != null) {
            getMView().startAnimation(mEnterAnim);
        }
    }

    /**
     * 退出动画
     **/
    @Override
    public void exitAnimation() {
        if (mExitAnim == null) {
            // Reverse of the enter animation: y goes from 0 down to one full view height.
            mExitAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f);
            mExitAnim.setDuration(500);
            Animation.AnimationListener listener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dismissDialog();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            };
            // The listener is attached only when the animation is first built, so every reuse of
            // mExitAnim still dismisses at its end.
            mExitAnim.setAnimationListener(listener);
        }
        if (getMView() != null) {
            getMView().startAnimation(mExitAnim);
        }
    }

    /**
     * 物理返回点击事件
     **/
    @Override
    public void onBackClick() {
        // Calls dismiss() directly rather than exitAnimation().
        dismiss();
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

}
