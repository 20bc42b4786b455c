// Stand-in for Android-PickerView's TimePickerBuilder: collects the date picker settings; style setters are kept as no-ops.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private String title, submitText, cancelText;
    private boolean outSideCancelable = true, cyclic;
    private Calendar date, start, end;
    private String[] labels;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setSubmitText(String s) { submitText = s; return this; }
    public TimePickerBuilder setCancelText(String s) { cancelText = s; return this; }
    public TimePickerBuilder setTitleText(String s) { title = s; return this; }
    public TimePickerBuilder setOutSideCancelable(boolean b) { outSideCancelable = b; return this; }
    public TimePickerBuilder isCyclic(boolean b) { cyclic = b; return this; }
    public TimePickerBuilder setDate(Calendar c) { date = c; return this; }
    public TimePickerBuilder setRangDate(Calendar s, Calendar e) { start = s; end = e; return this; }
    /**
     * All six labels are stored, but this stub's TimePickerView uses only the year, month and day
     * labels. Android-PickerView can also show hour, minute and second wheels with their labels.
     */
    public TimePickerBuilder setLabel(String y, String m, String d, String h, String min, String s) {
        labels = new String[] {y, m, d, h, min, s};
        return this;
    }
    public TimePickerBuilder setSubCalSize(int size) { return this; }
    public TimePickerBuilder setTitleSize(int size) { return this; }
    public TimePickerBuilder setTextColorCenter(int color) { return this; }
    public TimePickerBuilder setTextColorOut(int color) { return this; }
    public TimePickerBuilder setDividerColor(int color) { return this; }
    public TimePickerBuilder setTitleColor(int color) { return this; }
    public TimePickerBuilder setSubmitColor(int color) { return this; }
    public TimePickerBuilder setCancelColor(int color) { return this; }
    public TimePickerBuilder setTitleBgColor(int color) { return this; }
    public TimePickerBuilder setBgColor(int color) { return this; }
    public TimePickerBuilder setContentTextSize(int size) { return this; }
    /**
     * Unlike Android-PickerView, these flags do nothing: the picker is always shown in a Dialog,
     * whatever isDialog is set to.
     */
    public TimePickerBuilder isCenterLabel(boolean b) { return this; }
    public TimePickerBuilder isDialog(boolean b) { return this; }
    public TimePickerBuilder isAlphaGradient(boolean b) { return this; }

    public TimePickerView build() {
        return new TimePickerView(context, title, submitText, cancelText, outSideCancelable, date, start, end, labels, cyclic, listener);
    }
}
