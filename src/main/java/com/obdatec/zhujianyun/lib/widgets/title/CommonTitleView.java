/*
 * Builds a title bar from the layout_common_title layout, with a title, a back icon, a right-side
 * text and image, and a bottom line. The constructors chain to the three-argument one. It finds
 * the child views, applies the XML attributes to them, and then wires up click handling. Pressing
 * back finishes the hosting Activity, and pressing either right-side view calls the registered
 * OnRightClickListener. The setters return the view, so calls can be chained after creation.
 */
package com.obdatec.zhujianyun.lib.widgets.title;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdatec.zhujianyun.R;

/**
 * 标题
 */
public class CommonTitleView extends FrameLayout implements View.OnClickListener {

    private Activity mActivity;
    private AppCompatTextView mTitle;
    private AppCompatImageView mBack;
    private AppCompatImageView mIvRight;
    private AppCompatTextView mTvRight;
    private ConstraintLayout mLayout;
    private View bottomLine;
    private int rightImg;
    private int backGroundColor;
    private int backImg;
    private String rightText;
    private int rightTextColor;
    private String titleText;
    private int titleTextColor;
    private int bottomLineColor;

    public CommonTitleView(@NonNull Context context) {
        this(context, null);
    }

    public CommonTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The context is cast to Activity, so this view can only be created with an Activity
        // context. It is kept so the back button can finish it.
        this.mActivity = (Activity) context;
        // Child views must be looked up first because initAttr and initListener write to them.
        initView();
        initAttr(attrs);
        initListener();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_common_title, this, true);
        mTitle = findViewById(R.id.tv_title);
        mBack = findViewById(R.id.iv_back);
        mTvRight = findViewById(R.id.tv_right);
        mIvRight = findViewById(R.id.iv_right);
        mLayout = findViewById(R.id.cl_layout);
        bottomLine = findViewById(R.id.bottom_line);
    }

    private void initAttr(AttributeSet attrs) {
        // Attributes are read by index within the styleable array, so the numbers below must match
        // the order of its entries. Missing values fall back to no right image (0), a white
        // background, the back_black icon, a black title and a transparent bottom line.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CommonTitleView);
        rightImg = typedArray.getResourceId(3, 0);
        backGroundColor = typedArray.getColor(1, getResources().getColor(R.color.white));
        backImg = typedArray.getResourceId(0, R.mipmap.back_black);
        rightText = typedArray.getString(4);
        titleText = typedArray.getString(5);
        titleTextColor = typedArray.getColor(6, getResources().getColor(R.color.black));
        bottomLineColor = typedArray.getColor(2, getResources().getColor(R.color.transparent));

        typedArray.recycle();

        mTitle.setText(titleText);
        mTitle.setTextColor(titleTextColor);
        mBack.setImageResource(backImg);
        // An empty or absent right text hides the view. A later setRightText then shows nothing
        // until setRightTextVisibility(View.VISIBLE) is called.
        if (TextUtils.isEmpty(rightText)) {
            mTvRight.setVisibility(View.GONE);
        } else {
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText(rightText);
        }
        // Resource id 0 means no right image was given. setRightImg does not change visibility, so
        // in that case the image stays hidden.
        if (rightImg != 0) {
            mIvRight.setImageResource(rightImg);
            mIvRight.setVisibility(View.VISIBLE);
        } else {
            mIvRight.setVisibility(View.GONE);
        }
        // The attribute color goes on the inner layout only when this view has no background of
        // its own, so a background set on this view wins.
        if (getBackground() == null) {
            mLayout.setBackgroundColor(backGroundColor);
        }
        bottomLine.setBackgroundColor(bottomLineColor);
    }

    private void initListener() {
        mBack.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        mTvRight.setOnClickListener(this);
    }

    public CommonTitleView setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    public CommonTitleView setTitleTextColor(int color) {
        mTitle.setTextColor(color);
        return this;
    }

    public CommonTitleView setBackImg(int resImg) {
        mBack.setImageResource(resImg);
        return this;
    }


    public CommonTitleView setRightImg(int resImg) {
        mIvRight.setImageResource(resImg);
        return this;
    }

    public CommonTitleView setRightText(String text) {
        mTvRight.setText(text);
        return this;
    }

    public CommonTitleView setRightText(int text) {
        mTvRight.setText(text);
        return this;
    }

    /**
     * Takes a color resource id and resolves it, unlike setTitleTextColor, which takes a color
     * value directly.
     */
    public CommonTitleView setRightTextColor(int color) {
        mTvRight.setTextColor(getResources().getColor(color));
        return this;
    }

    public CommonTitleView setRightTextVisibility(int visibility) {
        mTvRight.setVisibility(visibility);
        return this;
    }

    @Override
    public void onClick(View view) {
        // Right text and right image share one branch, so both trigger the same callback. With no
        // listener set, those clicks do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                // 返回
                mActivity.finish();
                break;
            case R.id.tv_right:
            case R.id.iv_right:
                // 右侧点击
                if (onRightClickListener != null) {
                    onRightClickListener.onRightClick();
                }
                break;
        }
    }

    /**
     * Package-private and null until setOnRightClickListener is called. Passing null turns
     * right-side clicks off again.
     */
    OnRightClickListener onRightClickListener;

    public void setOnRightClickListener(OnRightClickListener onRightClickListener) {
        this.onRightClickListener = onRightClickListener;
    }

}
