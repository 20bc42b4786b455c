/*
 * Shows or hides the soft keyboard through InputMethodManager. The activity variant finds a view
 * that has a window token and passes it to the view variant.
 */
package com.obdatec.zhujianyun.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘
 */
public class KeyboardUtils {

    /**
     * 让输入框取得焦点并弹出软键盘。
     */
    public static void showKeyboard(Context context, EditText editText) {
        // Making the field focusable, including in touch mode, lets requestFocus succeed even if
        // the field was set unfocusable.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks this as an implicit request rather than one the user explicitly
            // forced.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 收起这个 view 所在窗口的软键盘。
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 收起页面当前焦点处的软键盘；没有焦点时用窗口的 decorView。
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // The decor view belongs to the window, so its token still works when nothing has
            // focus.
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(view);
    }
}
