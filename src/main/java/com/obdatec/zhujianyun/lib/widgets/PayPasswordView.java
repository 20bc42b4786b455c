/*
 * Builds its whole UI in code: a title, a row of six cells that each show a dot per entered digit,
 * and a three-column keypad. Each key press goes to onKey, which edits the password buffer and
 * redraws the cells from it. When the sixth digit arrives, onKey clears the buffer and the cells
 * before passing the digits to the listener.
 */
package com.obdatec.zhujianyun.lib.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 6 位数字支付密码面板（放进 BottomSheetDialog）：标题、6 个密码格和一个数字键盘。
 * 输满 6 位时把密码交给 setOnOneListener.OnOneListener，然后清空。
 */
public class PayPasswordView extends LinearLayout {

    private static final int PASSWORD_LENGTH = 6;
    private static final String DELETE = "删除";

    /**
     * Holds only digit characters, at most six, and is the single source the cells are redrawn
     * from.
     */
    private final StringBuilder password = new StringBuilder();
    private final TextView[] cells = new TextView[PASSWORD_LENGTH];
    /**
     * May be null, in which case a completed password is discarded.
     */
    private final setOnOneListener listener;

    public PayPasswordView(Context context, setOnOneListener listener, String title) {
        super(context);
        this.listener = listener;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = dp(16);
        setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(Color.BLACK);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout cellRow = new LinearLayout(context);
        cellRow.setOrientation(HORIZONTAL);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            cell.setTextColor(Color.BLACK);
            cell.setBackgroundColor(Color.rgb(0xee, 0xee, 0xee));
            // Zero width with weight 1 makes the six cells share the row equally.
            LayoutParams lp = new LayoutParams(0, dp(44), 1);
            lp.setMargins(dp(3), dp(16), dp(3), dp(16));
            cellRow.addView(cell, lp);
            cells[i] = cell;
        }
        addView(cellRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        GridLayout keyboard = new GridLayout(context);
        keyboard.setColumnCount(3);
        // Twelve keys fill four rows of three. The empty string is the blank bottom-left cell and
        // gets no click listener.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};
        for (final String key : keys) {
            TextView button = new TextView(context);
            button.setText(key);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            button.setTextColor(Color.BLACK);
            if (!key.isEmpty()) {
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onKey(key);
                    }
                });
            }
            // Column weight 1 with width 0 splits the keypad width evenly among the three columns.
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            lp.width = 0;
            lp.height = dp(52);
            keyboard.addView(button, lp);
        }
        addView(keyboard, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void onKey(String key) {
        if (DELETE.equals(key)) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (password.length() < PASSWORD_LENGTH) {
            password.append(key);
        }
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // With three digits entered, cells 0 to 2 show a dot and cells 3 to 5 are blank.
            // Delete on an empty buffer only redraws.
            cells[i].setText(i < password.length() ? "●" : "");
        }
        if (password.length() == PASSWORD_LENGTH) {
            String value = password.toString();
            // The value is copied out and the panel reset before the callback runs, so the
            // listener sees an empty panel and may close it or ask again.
            password.setLength(0);
            for (TextView cell : cells) {
                cell.setText("");
            }
            if (listener != null) {
                listener.OnOneListener(value);
            }
        }
    }

    private int dp(int value) {
        // Converts dp to pixels, rounding to nearest: 16 dp at density 2.75 is 44 plus 0.5,
        // truncated to 44 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface setOnOneListener {
        void OnOneListener(String password);
    }
}
