/*
 * A quantity stepper with plus and minus labels around a number. Clicks change num within a floor
 * of 1 and a ceiling from setMaxCount, show a toast when a limit is hit, and pass the new value to
 * an OnAddDecreaseClickListener. setNum changes the value without bounds checks or listener calls.
 */
package com.obdatec.zhujianyun.lib.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;

/**
 * 带加减文本框
 */
public class AddDecreaseView extends RelativeLayout implements View.OnClickListener {
    private TextView txtAdd;
    private TextView txtDecrease;
    private TextView txtNum;
    private int num = 1;
    /**
     * Static, so the limit is shared by every instance: setMaxCount on one stepper changes all of
     * them.
     */
    private static int mMaxCount = -1;

    public AddDecreaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private OnAddDecreaseClickListener listener;

    public void setOnAddDecreaseClickListener(OnAddDecreaseClickListener listener) {
        this.listener = listener;
    }

    public interface OnAddDecreaseClickListener {
        public void decrease(int num);

        public void add(int num);
    }

    public AddDecreaseView(Context context) {
        this(context, null);
    }

    public AddDecreaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        // Inflation attaches the layout to this view, so the three labels can be found by id right
        // after.
        inflate(context, R.layout.item_add_decrease, this);
        txtAdd = findViewById(R.id.txt_add);
        txtDecrease = findViewById(R.id.txt_decrease);
        txtNum = findViewById(R.id.txt_num);
        txtNum.setText(num + "");
        txtAdd.setOnClickListener(this);
        txtDecrease.setOnClickListener(this);
    }

    public void setNum(int num) {
        this.num = num;
        txtNum.setText(num + "");
    }

    public int getNum() {
        return num;
    }

    public void setMaxCount(int maxCount) {
        mMaxCount = maxCount;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_add) {
            // The check is strict, so num can reach mMaxCount but not pass it. With a limit of 5,
            // a click takes 4 to 5 and the next click only shows the toast; with the default -1
            // and num of 1 or more, every add click shows the toast.
            if (num < mMaxCount) {
                num++;
                txtNum.setText(num + "");
                if (listener != null) {
                    listener.add(num);
                }
            } else {
                ToastUtil.show("已达到最大值");
            }
        } else if (id == R.id.txt_decrease) {
            // The floor is 1: at 1 the click only shows a toast, and the listener is called only
            // after a successful change.
            if (num <= 1) {
                ToastUtil.show("数量小于范围~");
                return;
            }
            num--;

            txtNum.setText(num + "");
            if (listener != null) {
                listener.decrease(num);
            }
        }
    }
}
