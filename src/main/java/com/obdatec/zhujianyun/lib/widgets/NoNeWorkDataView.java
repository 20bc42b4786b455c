/*
 * Shows the no-network placeholder, an image and two text lines from its layout. Tapping the
 * second line notifies an OnOkClickListener. Callers change the picture with setImagebg and the
 * texts with setDesValue, and register the listener to react to the tap.
 */
package com.obdatec.zhujianyun.lib.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdatec.zhujianyun.R;

/**
 *  无网络视图
 */
public class NoNeWorkDataView  extends RelativeLayout {
    private final String TAG = NoNeWorkDataView.class.getSimpleName();
    private Context mContext;
    private ImageView ivPicView;
    private TextView tvDes1,tvDes2;

    public NoNeWorkDataView(Context context) {
        super(context);
        init(context);
    }

    public NoNeWorkDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // In the layout editor nothing is inflated and the view fields stay null, which the
        // setters below check for.
        if (isInEditMode()) {
            return;
        }
        inflateLayout();
        initView();
        initViewListener();
    }

    private void inflateLayout(){
        try{
            // Exceptions from inflation are printed and swallowed, so the view is built empty
            // instead of failing.
            LayoutInflater.from(getContext()).inflate(R.layout.lv_no_net_work,this,true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void initView(){
        ivPicView = findViewById(R.id.iv_no_net_work_data_pic);
        tvDes1 = findViewById(R.id.tv_no_net_work_data_des1);
        tvDes2 = findViewById(R.id.tv_no_net_work_data_des2);
    }

    private void initViewListener(){
        // The second description line serves as the button; taps do nothing until a listener is
        // set.
        findViewById(R.id.tv_no_net_work_data_des2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(okClickListener!=null){
                    okClickListener.onOkClick();
                }
            }
        });
    }

    public void setImagebg(int resId){
        if(ivPicView!=null){
            ivPicView.setImageResource(resId);
        }
    }
    /**
     * Either text view is skipped while still null; the strings are set as given.
     */
    public void setDesValue(String des1,String des2){
        if(tvDes1!=null){
            tvDes1.setText(des1);
        }
        if(tvDes2!=null){
            tvDes2.setText(des2);
        }
    }

    private OnOkClickListener okClickListener;
    public void setOnOkClickListener(OnOkClickListener okClickListener){
        this.okClickListener = okClickListener;
    }
    public interface OnOkClickListener{
        public void onOkClick();
    }
}
