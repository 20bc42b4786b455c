// Stand-in for Android-PickerView's OptionsPickerBuilder: collects the options picker settings; style setters are kept as no-ops.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private OnOptionsSelectChangeListener changeListener;
    private String title, submitText, cancelText;
    private boolean outSideCancelable = true;
    private int option1;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener l) { changeListener = l; return this; }
    public OptionsPickerBuilder setSubmitText(String s) { submitText = s; return this; }
    public OptionsPickerBuilder setCancelText(String s) { cancelText = s; return this; }
    public OptionsPickerBuilder setTitleText(String s) { title = s; return this; }
    public OptionsPickerBuilder setSelectOptions(int o) { option1 = o; return this; }
    public OptionsPickerBuilder setOutSideCancelable(boolean b) { outSideCancelable = b; return this; }
    /**
     * Android-PickerView applies each of these sizes, colours and backgrounds to the picker.
     */
    public OptionsPickerBuilder setSubCalSize(int size) { return this; }
    public OptionsPickerBuilder setTitleSize(int size) { return this; }
    public OptionsPickerBuilder setBackgroundId(int id) { return this; }
    public OptionsPickerBuilder setTextColorCenter(int color) { return this; }
    public OptionsPickerBuilder setTextColorOut(int color) { return this; }
    public OptionsPickerBuilder setDividerColor(int color) { return this; }
    public OptionsPickerBuilder setTitleColor(int color) { return this; }
    public OptionsPickerBuilder setSubmitColor(int color) { return this; }
    public OptionsPickerBuilder setCancelColor(int color) { return this; }
    public OptionsPickerBuilder setTitleBgColor(int color) { return this; }
    public OptionsPickerBuilder setBgColor(int color) { return this; }
    public OptionsPickerBuilder setContentTextSize(int size) { return this; }
    /**
     * These four flags are also ignored: the picker always opens in a Dialog here.
     * Android-PickerView attaches it to the bottom of the activity unless isDialog(true) is set.
     */
    public OptionsPickerBuilder isCenterLabel(boolean b) { return this; }
    public OptionsPickerBuilder isDialog(boolean b) { return this; }
    public OptionsPickerBuilder isRestoreItem(boolean b) { return this; }
    public OptionsPickerBuilder isAlphaGradient(boolean b) { return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, title, submitText, cancelText, outSideCancelable, option1, listener, changeListener);
    }
}
