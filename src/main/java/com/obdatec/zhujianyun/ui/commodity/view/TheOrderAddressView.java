/*
 * Displays a delivery address card from the lv_the_order_address layout, with a name, a masked
 * phone, the full address and a default tag, and a no-data label as its empty state. One setData
 * overload takes a QueryTAddressEntity and swaps between the address group and the no-data label
 * depending on whether the entity is null. The other takes a MyOrderEntity.ListBean, always shows
 * the group and removes the default tag. Both mask an 11-character phone the same way.
 */
package com.obdatec.zhujianyun.ui.commodity.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.MyOrderEntity;
import com.obdatec.zhujianyun.lib.bean.QueryTAddressEntity;
import com.obdatec.zhujianyun.lib.utils.StringUtils;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;

public class TheOrderAddressView extends RelativeLayout {
    private final String TAG = TheOrderAddressView.class.getSimpleName();


    private Context mContext;
    private AppCompatImageView ivTheOrderAddressDzQrdd;
    private AppCompatTextView tvTheOrderAddressName;
    private AppCompatTextView tvTheOrderAddressPhone;
    private AppCompatTextView tvTheOrderAddressDefault;
    private AppCompatTextView tvTheOrderAddressMessage;
    private AppCompatImageView ivTheOrderAddressRightArrwos;
    private Group group;
    private AppCompatTextView tvNoData;

    public TheOrderAddressView(Context context) {
        super(context);
        init(context);
    }

    public TheOrderAddressView(Context context, AttributeSet attrs) {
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
        try {
            LayoutInflater.from(getContext()).inflate(R.layout.lv_the_order_address, this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化viewEntity
     */
    private void initView() {
        ivTheOrderAddressDzQrdd = findViewById(R.id.iv_the_order_address_dz_qrdd);
        tvTheOrderAddressName = findViewById(R.id.tv_the_order_address_name);
        tvTheOrderAddressPhone = findViewById(R.id.tv_the_order_address_phone);
        tvTheOrderAddressDefault = findViewById(R.id.tv_the_order_address_default);
        tvTheOrderAddressMessage = findViewById(R.id.tv_the_order_address_message);
        ivTheOrderAddressRightArrwos = findViewById(R.id.iv_the_order_address_right_arrows);
        // group is a ConstraintLayout Group, so changing its visibility shows or hides every view
        // it references at once.
        group = findViewById(R.id.theOrderAddressGroup);
        tvNoData=findViewById(R.id.tv_no_data);
    }

    private void initViewListener() {
    }

    /***
     * 设置图片资源
     * @param resId
     */
    public void setTheOrderAddressDzQrdd(int resId) {
        ivTheOrderAddressDzQrdd.setImageResource(resId);
    }


    /***
     * 隐藏默认什么和右侧箭头的方法
     */
    public void setTheOrderAddressDefaultAndTheOrderAddressRightArrwos(boolean isTheOrderAddressDefault,boolean isTheOrderAddressRightArrwos) {
        // Each flag drives one view's visibility independently through ViewUtils.
        ViewUtils.setViewVisibility(tvTheOrderAddressDefault, isTheOrderAddressDefault);
        ViewUtils.setViewVisibility(ivTheOrderAddressRightArrwos, isTheOrderAddressRightArrwos);
    }

    /**
     * A null entity is the empty state: the address group is hidden and tvNoData is shown.
     * Otherwise the no-data label goes away and the group appears.
     */
    public void setData(QueryTAddressEntity queryTAddressEntity, boolean isDefault) {
        if (queryTAddressEntity!=null){
            tvTheOrderAddressName.setText(queryTAddressEntity.getReceiptName());
            tvNoData.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the tag's space in the layout when the address is
            // not the default.
            tvTheOrderAddressDefault.setVisibility(isDefault?View.VISIBLE: View.INVISIBLE);
            group.setVisibility(View.VISIBLE);
            String phone = queryTAddressEntity.getPhone();
            // Only exactly 11 characters are masked: characters 0 to 2, then ****, then 7 to 10,
            // so 12345678901 becomes 123****8901. Any other length, or null, is passed to setText
            // unchanged.
            if (phone != null && phone.length()==11){
                String phones= StringUtils.concat(phone.substring(0,3),"****",phone.substring(7,11));
                tvTheOrderAddressPhone.setText(phones);
            }else {
                tvTheOrderAddressPhone.setText(phone);
            }
            // Province, city, country name and street address are joined with no separator.
            tvTheOrderAddressMessage.setText(queryTAddressEntity.getProvinceName()+ queryTAddressEntity.getCityName()+ queryTAddressEntity.getCountryName()+ queryTAddressEntity.getAddress());
        }else {
            group.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }

    }
    /**
     * A null entry returns early and leaves whatever the view showed before.
     */
    public void setData(MyOrderEntity.ListBean listBean) {
        if (listBean==null){
            return;
        }
        tvNoData.setVisibility(View.GONE);
        group.setVisibility(View.VISIBLE);
        // GONE here removes the default tag's space entirely, unlike the INVISIBLE used by the
        // other overload.
        tvTheOrderAddressDefault.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(listBean.getReceiverName())){
            tvTheOrderAddressName.setText(listBean.getReceiverName());
        }else {
            tvTheOrderAddressName.setText("...");
        }
        // An empty phone shows .... An 11-character phone is masked as in the other overload, and
        // any other length is shown as is.
        if (!TextUtils.isEmpty(listBean.getReceiverPhone())){
            if (listBean.getReceiverPhone().length()==11){
                String phones= StringUtils.concat(listBean.getReceiverPhone().substring(0,3),"****",listBean.getReceiverPhone().substring(7,11));
                tvTheOrderAddressPhone.setText(phones);
            }else {
                tvTheOrderAddressPhone.setText(listBean.getReceiverPhone());
            }

        }else {
            tvTheOrderAddressPhone.setText("...");
        }

        // The address is shown only when all four parts are non-empty; if any one is missing, the
        // whole line becomes ....
        if (!TextUtils.isEmpty(listBean.getReceiverProvince())&&
                !TextUtils.isEmpty(listBean.getReceiverCity())&&
                !TextUtils.isEmpty(listBean.getReceiverRegion())&&
                !TextUtils.isEmpty(listBean.getReceiverDetailAddress())){
            tvTheOrderAddressMessage.setText(listBean.getReceiverProvince()+ listBean.getReceiverCity()+ listBean.getReceiverRegion()+ listBean.getReceiverDetailAddress());
        }else {
            tvTheOrderAddressMessage.setText("...");
        }
    }
}
