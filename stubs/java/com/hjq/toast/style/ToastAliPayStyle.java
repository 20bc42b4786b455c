// Stand-in for ToastUtils' ToastAliPayStyle (com.hjq.toast): a dark, centred toast look.
package com.hjq.toast.style;

import android.content.Context;
import android.view.Gravity;

public class ToastAliPayStyle {
    public ToastAliPayStyle(Context context) {
    }

    public int getGravity() {
        return Gravity.CENTER;
    }
}
