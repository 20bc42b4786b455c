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

/**
 * Three mutually exclusive payment rows. Tapping a row's icon, label or checkbox selects that row.
 * The rows report the codes 3, 1 and 2 to the listener, in layout order.
 */
public class PaymentOptionsView extends RelativeLayout implements View.OnClickListener {
    private final String TAG = PaymentOptionsView.class.getSimpleName();

    private Context mContext;
    private AppCompatImageView imageView1;
    private AppCompatTextView textView1;
    private AppCompatCheckBox checkBox1;
    private AppCompatImageView imageView2;
    private AppCompatTextView textView2;
    private AppCompatCheckBox checkBox2;
    private AppCompatImageView imageView3;
    private AppCompatTextView textView3;
    private AppCompatCheckBox checkBox3;
    private OnClickPaymentOptionsListener onClickPaymentOptionsListener;

    public PaymentOptionsView(Context context) {
        super(context);
        init(context);
    }

    public PaymentOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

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
        imageView1 = findViewById(R.id.iv_payment_options_dg);
        textView1 = findViewById(R.id.tv_payment_options_dg);
        checkBox1 = findViewById(R.id.cb_payment_options_dg);
        imageView2 = findViewById(R.id.iv_payment_options_zfb);
        textView2 = findViewById(R.id.tv_payment_options_zfb);
        checkBox2 = findViewById(R.id.cb_payment_options_zfb);
        imageView3 = findViewById(R.id.iv_payment_options_wx);
        textView3 = findViewById(R.id.tv_payment_options_wx);
        checkBox3 = findViewById(R.id.cb_payment_options_wx);

        imageView1.setOnClickListener(this);
        textView1.setOnClickListener(this);
        checkBox1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        textView2.setOnClickListener(this);
        checkBox2.setOnClickListener(this);
        imageView3.setOnClickListener(this);
        textView3.setOnClickListener(this);
        checkBox3.setOnClickListener(this);


    }

    /**
     * Reports code 3 only when a listener is already present. The checkboxes are not changed here.
     */
    private void initData() {
        if (onClickPaymentOptionsListener != null)
            onClickPaymentOptionsListener.onPaymentOptionsClick(3);
    }

    private void initViewListener() {
    }


    @Override
    public void onClick(View v) {
        // Exclusivity is kept by hand: every branch sets all three boxes. A tap on a checked box
        // first toggles it off, then setChecked(true) turns it back on, so a row cannot be
        // deselected.
        switch (v.getId()) {
            case R.id.iv_payment_options_dg:
            case R.id.tv_payment_options_dg:
            case R.id.cb_payment_options_dg:
                checkBox1.setChecked(true);
                checkBox2.setChecked(false);
                checkBox3.setChecked(false);
                // The listener is optional. The checkbox state changes even without one.
                if (onClickPaymentOptionsListener != null) {
                    onClickPaymentOptionsListener.onPaymentOptionsClick(3);
                }
                break;
            case R.id.iv_payment_options_zfb:
            case R.id.tv_payment_options_zfb:
            case R.id.cb_payment_options_zfb:
                checkBox1.setChecked(false);
                checkBox2.setChecked(true);
                checkBox3.setChecked(false);
                if (onClickPaymentOptionsListener != null) {
                    onClickPaymentOptionsListener.onPaymentOptionsClick(1);
                }
                break;
            case R.id.iv_payment_options_wx:
            case R.id.tv_payment_options_wx:
            case R.id.cb_payment_options_wx:
                checkBox1.setChecked(false);
                checkBox2.setChecked(false);
                checkBox3.setChecked(true);
                if (onClickPaymentOptionsListener != null) {
                    onClickPaymentOptionsListener.onPaymentOptionsClick(2);
                }
                break;
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops notifications.
     */
    public void setOnClickPaymentOptionsListener(OnClickPaymentOptionsListener onClickPaymentOptionsListener) {
        this.onClickPaymentOptionsListener = onClickPaymentOptionsListener;
    }

    public interface OnClickPaymentOptionsListener {
        void onPaymentOptionsClick(int number);
    }
}
