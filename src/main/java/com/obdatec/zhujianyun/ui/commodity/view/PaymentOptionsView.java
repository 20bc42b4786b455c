/*
 * Presents three mutually exclusive payment rows from the lv_payment_options layout, each made of
 * an icon, a label and a checkbox. All nine views use this object as their click listener. onClick
 * maps the clicked id to its row, checks that row's box and unchecks the other two. It then
 * reports a code to the registered OnClickPaymentOptionsListener: 3 for the dg row, 1 for zfb and
 * 2 for wx. Exclusivity is kept by hand, and this code changes checked state only in onClick.
 */
package com.obdatec.zhujianyun.ui.commodity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.obdatec.zhujianyun.R;

public class PaymentOptionsView extends RelativeLayout implements View.OnClickListener {
    private final String TAG = PaymentOptionsView.class.getSimpleName();

    private Context mContext;
    private AppCompatImageView ivPaymentOptionsDg;
    private AppCompatTextView tvPaymentOptionsDg;
    private AppCompatCheckBox cbPaymentOptionsDg;
    private AppCompatImageView ivPaymentOptionsZfb;
    private AppCompatTextView tvPaymentOptionsZfb;
    private AppCompatCheckBox cbPaymentOptionsZfb;
    private AppCompatImageView ivPaymentOptionsWx;
    private AppCompatTextView tvPaymentOptionsWx;
    private AppCompatCheckBox cbPaymentOptionsWx;
    private OnClickPaymentOptionsListener onClickPaymentOptionsListener;

    public PaymentOptionsView(Context context) {
        super(context);
        init(context);
    }

    public PaymentOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * initView must follow inflateLayout because it looks up the inflated children. In preview
     * mode all of it is skipped and the fields stay null.
     */
    private void init(Context context) {
        mContext = context;
        if (isInEditMode()) {
            return;
        }
        inflateLayout();
        initView();
        initViewListener();
        initData();
    }

    /**
     * 将布局添加进入
     */
    private void inflateLayout() {
        try {
            LayoutInflater.from(getContext()).inflate(R.layout.lv_payment_options, this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化viewEntity
     */
    private void initView() {
        ivPaymentOptionsDg = findViewById(R.id.iv_payment_options_dg);
        tvPaymentOptionsDg = findViewById(R.id.tv_payment_options_dg);
        cbPaymentOptionsDg = findViewById(R.id.cb_payment_options_dg);
        ivPaymentOptionsZfb = findViewById(R.id.iv_payment_options_zfb);
        tvPaymentOptionsZfb = findViewById(R.id.tv_payment_options_zfb);
        cbPaymentOptionsZfb = findViewById(R.id.cb_payment_options_zfb);
        ivPaymentOptionsWx = findViewById(R.id.iv_payment_options_wx);
        tvPaymentOptionsWx = findViewById(R.id.tv_payment_options_wx);
        cbPaymentOptionsWx = findViewById(R.id.cb_payment_options_wx);

        // Registering all three views of each row lets a tap anywhere on that row select it.
        ivPaymentOptionsDg.setOnClickListener(this);
        tvPaymentOptionsDg.setOnClickListener(this);
        cbPaymentOptionsDg.setOnClickListener(this);
        ivPaymentOptionsZfb.setOnClickListener(this);
        tvPaymentOptionsZfb.setOnClickListener(this);
        cbPaymentOptionsZfb.setOnClickListener(this);
        ivPaymentOptionsWx.setOnClickListener(this);
        tvPaymentOptionsWx.setOnClickListener(this);
        cbPaymentOptionsWx.setOnClickListener(this);


    }

    private void initData() {
        if (onClickPaymentOptionsListener != null)
            onClickPaymentOptionsListener.onPaymentOptionsClick(3);
    }

    private void initViewListener() {
    }


    @Override
    public void onClick(View v) {
        // A checkbox toggles itself before its click listener runs, so tapping an already checked
        // box would first uncheck it. The setChecked(true) in each case re-checks the clicked row,
        // so exactly one box is checked after any click.
        switch (v.getId()) {
            case R.id.iv_payment_options_dg:
            case R.id.tv_payment_options_dg:
            case R.id.cb_payment_options_dg:
                cbPaymentOptionsDg.setChecked(true);
                cbPaymentOptionsZfb.setChecked(false);
                cbPaymentOptionsWx.setChecked(false);
                // The code is sent even when the row was already selected, so the listener may
                // receive the same value several times in a row.
                if (onClickPaymentOptionsListener != null) {
                    onClickPaymentOptionsListener.onPaymentOptionsClick(3);
                }
                break;
            case R.id.iv_payment_options_zfb:
            case R.id.tv_payment_options_zfb:
            case R.id.cb_payment_options_zfb:
                cbPaymentOptionsDg.setChecked(false);
                cbPaymentOptionsZfb.setChecked(true);
                cbPaymentOptionsWx.setChecked(false);
                if (onClickPaymentOptionsListener != null) {
                    onClickPaymentOptionsListener.onPaymentOptionsClick(1);
                }
                break;
            case R.id.iv_payment_options_wx:
            case R.id.tv_payment_options_wx:
            case R.id.cb_payment_options_wx:
                cbPaymentOptionsDg.setChecked(false);
                cbPaymentOptionsZfb.setChecked(false);
                cbPaymentOptionsWx.setChecked(true);
                if (onClickPaymentOptionsListener != null) {
                    onClickPaymentOptionsListener.onPaymentOptionsClick(2);
                }
                break;
        }
    }

    /**
     * Only one listener is held, and a later call replaces it. Passing null stops notifications,
     * since every call site checks for null.
     */
    public void setOnClickPaymentOptionsListener(OnClickPaymentOptionsListener onClickPaymentOptionsListener) {
        this.onClickPaymentOptionsListener = onClickPaymentOptionsListener;
    }

    /**
     * number is 3, 1 or 2 depending on which row was chosen, as mapped in onClick.
     */
    public interface OnClickPaymentOptionsListener {
        void onPaymentOptionsClick(int number);
    }
}
