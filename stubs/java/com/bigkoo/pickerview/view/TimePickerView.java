// Stand-in for Android-PickerView's TimePickerView: year / month / day wheels; submit reports the chosen date.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, String title, String submitText, String cancelText, boolean outSideCancelable,
                          Calendar date, Calendar start, Calendar end, String[] labels, boolean cyclic,
                          OnTimeSelectListener timeSelectListener) {
        super(context, title, submitText, cancelText, outSideCancelable);
        this.timeSelectListener = timeSelectListener;
        // Only the years come from the range. Unlike Android-PickerView, months and days are not
        // limited in the first or last year of the range, and no hour, minute or second wheels are
        // built.
        year = wheel(context, start == null ? 1900 : start.get(Calendar.YEAR), end == null ? 2100 : end.get(Calendar.YEAR), label(labels, 0), cyclic);
        month = wheel(context, 1, 12, label(labels, 1), cyclic);
        day = wheel(context, 1, 31, label(labels, 2), cyclic);
        NumberPicker.OnValueChangeListener fixDays = (p, o, n) -> fitDays();
        year.setOnValueChangedListener(fixDays);
        month.setOnValueChangedListener(fixDays);
        setDate(date == null ? Calendar.getInstance() : date);
    }

    private static String label(String[] labels, int i) {
        return labels != null && labels.length > i && labels[i] != null ? labels[i] : "";
    }

    private NumberPicker wheel(Context context, int min, int max, final String label, boolean cyclic) {
        NumberPicker p = new NumberPicker(context);
        p.setMinValue(min);
        p.setMaxValue(Math.max(min, max));
        p.setWrapSelectorWheel(cyclic);
        p.setFormatter(v -> v + label);
        wheels.addView(p);
        return p;
    }

    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void setDate(Calendar date) {
        year.setValue(date.get(Calendar.YEAR));
        month.setValue(date.get(Calendar.MONTH) + 1);
        fitDays();
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void returnData() {
        if (timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year.getValue(), month.getValue() - 1, day.getValue());
            timeSelectListener.onTimeSelect(c.getTime(), btnSubmit);
        }
    }
}
