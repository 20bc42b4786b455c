/*
 * Shows an order's number and creation time in the lv_order_information layout, filled by setData
 * from a MyOrderEntity.ListBean. Construction inflates the layout into this view and then looks up
 * the two text views. setData therefore works only after a normal construction, not a preview one.
 */
package com.obdatec.zhujianyun.ui.commodity.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.MyOrderEntity;
import com.obdatec.zhujianyun.lib.utils.time.LongToDateUtils;

public class OrderInformationView extends RelativeLayout {
    private final String TAG = OrderInformationView.class.getSimpleName();


    private Context mContext;
    private AppCompatTextView tvOrderNumber;
    private AppCompatTextView tvOrderTime;

    public OrderInformationView(Context context) {
        super(context);
        init(context);
    }

    public OrderInformationView(Context context, AttributeSet attrs) {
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
    }

    /**
     * 将布局添加进入
     */
    private void inflateLayout() {
        // Errors are printed and swallowed, and the lookups in initView then return null.
        try {
            LayoutInflater.from(getContext()).inflate(R.layout.lv_order_information, this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化viewEntity
     */
    private void initView() {
        tvOrderNumber = findViewById(R.id.tv_order_information_ordernumber);
        tvOrderTime = findViewById(R.id.tv_order_information_ordertime);

    }

    private void initViewListener() {
    }

    /**
     * Anything other than a ListBean, null included, is ignored. An empty order number and an
     * empty formatted time each fall back to ....
     */
    public void setData(Object object) {
        if (object instanceof MyOrderEntity.ListBean) {
            if (object==null){
                return;
            }
            MyOrderEntity.ListBean listBean=(MyOrderEntity.ListBean)object;
            if (!TextUtils.isEmpty(listBean.getOrderSn())){
                tvOrderNumber.setText(listBean.getOrderSn());
            }else {
                tvOrderNumber.setText("...");
            }
            // The raw creation time is handed to LongToDateUtils for formatting, and an empty
            // result triggers the ... placeholder below.
            String times= LongToDateUtils.longToDate(listBean.getCreateTime());
            if (!TextUtils.isEmpty(times)){
                tvOrderTime.setText(times);

            }else {
                tvOrderTime.setText("...");
            }

        }
    }
}
