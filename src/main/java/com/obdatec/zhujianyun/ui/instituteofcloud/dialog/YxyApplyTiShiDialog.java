/*
 * Shows a centred, untitled prompt dialog with a transparent background, an OK button and a cancel
 * button. The constructors that call init read the screen metrics; onCreate then removes the
 * title, sets the content layout, wires the buttons and applies the screen width to the window. OK
 * reports ID_OK to the listener and then closes the dialog, while cancel only closes it. onCreate
 * needs the metrics from construction, because setLayout uses mScreenWidth as the window width.
 */
package com.obdatec.zhujianyun.ui.instituteofcloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdatec.zhujianyun.R;

public class YxyApplyTiShiDialog extends Dialog {

    /**
     * The only id this dialog passes to onDialogClick, sent when the OK button is pressed.
     */
    public static final int ID_OK = 1;
    /**
     * 点击回调
     */
    private OnClickListener onClickListener;


    /**
     * 屏幕分辩率
     */
    public int mScreenHeight;

    public int mScreenWidth;

    /**
     * The density is cut to an int, so a density of 2.75 is stored as 2.
     */
    public int mDensity;

    /**
     * 上下文
     */
    public Context mContext;
    /**
     * 实例化所需要的资源
     */
    public View mCreateView;


    /**
     * Receives the id of the pressed button; only the OK button calls it.
     */
    public interface OnClickListener {

        void onDialogClick(int id);
    }


    /**
     * Only this constructor stores a listener; it and the theme constructor read the screen metrics.
     * The cancelable constructor leaves mScreenWidth at 0, and the other two leave the listener null.
     */
    public YxyApplyTiShiDialog(@NonNull Context context, OnClickListener onClickListener) {
        super(context);
        init(context);
        this.onClickListener = onClickListener;
    }




    /**
     * Uses the given theme and still reads screen metrics, but sets no listener, so OK presses are
     * not reported.
     */
    public YxyApplyTiShiDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected YxyApplyTiShiDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * requestWindowFeature runs first because Android accepts window features only before content
     * is added.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);


        // 去除背景
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // The layout must be set before initView, since initView looks up both buttons by id in
        // it.
        setContentView(R.layout.dialog_cloud_college_enrollment);

        // 设置初始化
        initView();

        // 初始化监听的事件
        initListener();

        // 初始化数据
        initData();

        // Runs after setContentView so the window attributes apply to the created window.
        setLayout();

    }

    public void initView() {

        // The listener is called before dismiss; when it is null, pressing OK neither reports nor
        // closes the dialog.
        findViewById(R.id.btn_dialog_ok_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onDialogClick(ID_OK);

                    dismiss();
                }


            }
        });


        findViewById(R.id.btn_dialog_cancel_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The width comes from init, so the dialog spans the screen width when it was built; with
     * mScreenWidth at 0 the window gets width 0.
     */
    private void setLayout() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = mScreenWidth;

        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    public void initData() {


    }

    public void initListener() {

    }

    /**
     * Metrics come from the context passed in, so the sizes match the display that context belongs
     * to.
     */
    private void init(Context context) {
        mContext = context;
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        mScreenHeight = displayMetrics.heightPixels;
        mScreenWidth = displayMetrics.widthPixels;
        mDensity = (int) displayMetrics.density;
    }

}
