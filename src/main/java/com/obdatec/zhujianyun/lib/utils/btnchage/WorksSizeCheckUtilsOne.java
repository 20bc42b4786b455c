/*
 * Enables a button only while every EditText in a group holds text, and reports that state to a
 * callback. The builder textChangeListener stores the button, then addAllEditText stores the
 * fields and callback and attaches one TextWatcher per field right away. Each watcher rechecks all
 * fields on every change, sets the button enabled or disabled and calls textChange with the
 * result.
 */
package com.obdatec.zhujianyun.lib.utils.btnchage;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * 检查输入框是没文本是否为空更换btn的状态
 * 使用方法：new WorksSizeCheckUtilsOne.textChangeListener().chageButton(button需要被更换的).addAllEditText(被检测输入是否为空的回调TextChange, 被检测是否为空的EditText...);
 */
public class WorksSizeCheckUtilsOne {

    /**
     * 当文本框内容变化的回调
     */
    public interface IEditTextChangeListener {
        /**
         * Receives true when all watched fields are non-empty and false otherwise, after each edit
         * in any of them.
         */
        void textChange(boolean allFilled);
    }

    /**
     * 生成器
     */
    public static class textChangeListener {
        private Button button;
        private EditText[] editTexts;
        private IEditTextChangeListener iEditTextChangeListener;

        /**
         * Must be called before any watched text changes, since the watchers call setEnabled on
         * this button.
         */
        public textChangeListener chageButton(Button button) {
            this.button = button;
            return this;
        }

        /**
         * button改变，editTexts中的有其中的EditText的内容为空，则为grey色
         *
         * @param iEditTextChangeListener
         * @param editText
         * @return
         */
        public textChangeListener addAllEditText(IEditTextChangeListener iEditTextChangeListener,
                                                 EditText... editText) {
            this.iEditTextChangeListener = iEditTextChangeListener;
            this.editTexts = editText;
            // Watchers are attached at once, but the button state is not computed until the first
            // edit, so it keeps its initial enabled state until then.
            initEditListener();
            return this;
        }

        /**
         * editText的change事件
         */
        private void initEditListener() {
            for (EditText editText : editTexts) {
                editText.addTextChangedListener(new textChange(iEditTextChangeListener));
            }
        }

        /**
         * 检查是否都有内容
         *
         * @return
         */
        private boolean checkAllEdit() {
            // Stops at the first empty field; for example, fields "ab" and "" give false, while
            // "ab" and "c" give true.
            for (EditText edit : editTexts) {
                String text = edit.getText() + "";
                if (TextUtils.isEmpty(text)) {
                    return false;
                }
            }
            return true;
        }

        private class textChange implements TextWatcher {
            private IEditTextChangeListener listener;

            public textChange(IEditTextChangeListener listener) {
                this.listener = listener;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is toggled only when a callback was given; with a null callback
                // neither the button nor anything else changes.
                if (checkAllEdit()) {
                    if (listener != null) {
                        button.setEnabled(true);
                        listener.textChange(true);
                    }
                } else {
                    if (listener != null) {
                        button.setEnabled(false);
                        listener.textChange(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        }
    }
}
