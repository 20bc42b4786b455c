/*
 * Provides a title-bar widget that inflates lv_page_title_img_back into itself, looks up its child
 * views and routes their clicks. Both constructors call init, which stores the host Activity, then
 * inflates, finds the children and wires listeners, in that order; the public setters rely on
 * those fields being filled. A back tap calls the optional back listener and then finishes the
 * Activity. A tap on either right-side view calls the button listener if one is set.
 */
package com.obdatec.zhujianyun.lib.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;

public class PageTitleImgBackView extends RelativeLayout implements View.OnClickListener{
    private final String TAG = PageTitleImgBackView.class.getSimpleName();
    /**
     * Stays null until setOnButtonViewClickListener is called; onClick checks for null, so
     * right-side taps do nothing without it.
     */
    private OnButtonViewClickListener buttonViewClickListener; //右侧按钮监听
    /**
     * Optional; when it is null a back tap still finishes the activity.
     */
    private OnBackClickListener backClickListener; //返回按钮监听
    /**
     * Cast from the constructor's context; its only use is finish() on a back tap.
     */
    private Activity activity;
    private Context mContext;

    private RelativeLayout rlPageTitle; //标题栏
    private AppCompatTextView tvTitleView; //标题名
    private RelativeLayout rlBackView; //返回按钮所在布局
    private AppCompatTextView tvrightView; //右侧按钮
    private AppCompatImageView ivrightView; //右侧按钮
    private AppCompatImageView ivtitleBack; //返回按钮图标

    public PageTitleImgBackView(Context context) {
        super(context);
        init(context);
    }

    public PageTitleImgBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The context must be an Activity or this cast throws ClassCastException. It runs before
        // the edit-mode check, so the layout preview needs an Activity context too.
        activity = (Activity)context;
        mContext = context;
        // In the layout editor init stops here, so every child view field stays null.
        if(isInEditMode()) {
            return;
        }
        // The order matters: the children exist only after inflation, and initViewListener uses
        // the fields that initView fills.
        inflateLayout();
        initView();
        initViewListener();
    }

    private void inflateLayout() {
        try {
            // Passing true for attachToRoot adds the inflated children directly to this
            // RelativeLayout, so findViewById on this view can find them.
            LayoutInflater.from(getContext()).inflate(R.layout.lv_page_title_img_back, this, true);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void  initView() {
        rlPageTitle = (RelativeLayout)findViewById(R.id.rl_page_title);
        rlBackView = (RelativeLayout)findViewById(R.id.rl_page_title_back);
        tvTitleView = (AppCompatTextView) findViewById(R.id.tv_page_title_name);
        tvrightView = (AppCompatTextView)findViewById(R.id.tv_page_title_right_btn);
        ivrightView = (AppCompatImageView)findViewById(R.id.iv_page_title_right_btn);
        ivtitleBack = (AppCompatImageView)findViewById(R.id.iv_page_title_back);
    }

    private void initViewListener() {
        rlBackView.setOnClickListener(this);
        tvrightView.setOnClickListener(this);
        ivrightView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; any id other than these three does nothing.
        switch (view.getId()) {
            case R.id.rl_page_title_back: { //点击标题栏返回按钮
                if(backClickListener != null) {
                    backClickListener.onBackClick();
                }
                // Runs after the listener returns, so the listener cannot keep the activity open.
                activity.finish();
                break;
            }
            case R.id.tv_page_title_right_btn: //点击标题栏右侧按钮
            // Both right-side views share one callback, so the listener cannot tell which of them
            // was tapped.
            case R.id.iv_page_title_right_btn: {
                if(buttonViewClickListener != null) { //如果有自定义监听，使用自定义监听
                    buttonViewClickListener.onButtonClick();
                }
                break;
            }
        }
    }

    /**
     * 设置标题栏背景颜色
     * @param color
     */
    public void setTitleBackgroundColor(int color) {
        rlPageTitle.setBackgroundColor(color);
    }

    /**
     * 设置标题名
     * @param title
     */
    public void setTitleName(String title) {
        tvTitleView.setText(title);
    }
    public void setTitleName(boolean vis){
        // Forwards vis unchanged to ViewUtils.setViewVisibility for the title text.
        ViewUtils.setViewVisibility(tvTitleView,vis);
    }
    /**
     * 设置标题名字颜色
     * @param color
     */
    public void setTitleName(@ColorInt int color) {
        // The overload is chosen by argument type: an int argument sets the title color, not the
        // title text.
        tvTitleView.setTextColor(color);
    }

    /**
     * 左侧按钮样式
     * @param res
     */
    public void setBackViewBg(@DrawableRes int res) {
        ivtitleBack.setImageResource(res);
    }
    /**
     * 右侧设置文字按钮
     * @param btnText
     */
    public void setTitletextRightButton(String btnText) {
        tvrightView.setText(btnText);
    }

    /**
     * 右侧文字按钮颜色
     * @param color
     */
    public void setTitletextRightButton(@ColorInt int color) {
        tvrightView.setTextColor(color);
    }

    /**
     * 右侧设置图标按钮
     * @param res
     */
    public void setTitleImageRightButton(@DrawableRes int res) {
        ivrightView.setImageResource(res);
    }

    /**
     * 右侧按钮是否添加文字
     * @param is_text
     */
    public void setTitleTextAndImageRightButton(boolean is_text) {
        // Only one of the two right-side views is shown: true shows the text button and hides the
        // icon, false does the reverse.
        if(is_text) {
            ViewUtils.setViewVisibility(tvrightView,true);
            ViewUtils.setViewVisibility(ivrightView,false);
        } else {
            ViewUtils.setViewVisibility(tvrightView,false);
            ViewUtils.setViewVisibility(ivrightView,true);
        }
    }

    /**
     * 左侧返回实现监听
     * @param listener
     */
    public void setOnBackClickListener(OnBackClickListener listener) {
        this.backClickListener = listener;
    }

    /**
     * 自定义右侧按钮功能,设置右侧按钮点击监听
     * @param listener
     */
    public void setOnButtonViewClickListener(OnButtonViewClickListener listener) {
        this.buttonViewClickListener = listener;
    }

    /**
     * 标题栏返回接口
     */
    public interface OnBackClickListener {
        void onBackClick();
    }

    /**
     * 标题右侧按钮点击接口
     */
    public interface OnButtonViewClickListener {
        void onButtonClick();
    }
}
