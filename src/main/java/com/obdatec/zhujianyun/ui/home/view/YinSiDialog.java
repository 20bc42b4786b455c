/*
 * Dialog that inflates dialog_yinsi and forwards taps on its four text views to the matching
 * YinSiOnClick methods. setYinSiOnClick must be called before any tap reaches a handler.
 */
package com.obdatec.zhujianyun.ui.home.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.obdatec.zhujianyun.R;

public class YinSiDialog extends Dialog {
    AppCompatTextView textView;
    AppCompatTextView  goDetail;
    AppCompatTextView  tvRefuse;
    AppCompatTextView  tvGoUser;
    /**
     * Field initializers run after the super() call returns, so the dialog already has its window
     * and inflater here; the null parent means no root layout params are applied.
     */
    View view = getLayoutInflater().inflate(R.layout.dialog_yinsi, null);

    public YinSiDialog(Context context) {
        // Theme id 0 makes Dialog fall back to the current theme's default dialog style.
        this(context, 0);

    }
    public YinSiDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(view);
        textView = view.findViewById(R.id.tv_agree);
        goDetail = view.findViewById(R.id.tv_go_detail);
        tvRefuse = view.findViewById(R.id.tv_refuse);
        tvGoUser = view.findViewById(R.id.tv_go_user);

        // Each handler calls yinSiOnClick directly, so a tap before setYinSiOnClick hits a null
        // listener.
        goDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yinSiOnClick.goDetail();
            }
        });

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yinSiOnClick.agree();
            }
        });
        tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yinSiOnClick.refuse();
            }
        });
        tvGoUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yinSiOnClick.goUser();
            }
        });
    }

    /**
     * None of the four handlers here dismisses the dialog; that is left to the listener's methods.
     */
    YinSiOnClick yinSiOnClick;
     public interface YinSiOnClick {
        public void agree();
        public void refuse();
        public void goDetail();
         public void goUser();
    }

    public void setYinSiOnClick(YinSiOnClick yinSiOnClick){
        this.yinSiOnClick = yinSiOnClick;
    }
}
