/*
 * Shows a full-width, title-less dialog at the bottom of the screen with a text field and a send
 * button for entering a comment. onCreateDialog inflates the layout, positions the window, finds
 * the views, asks for the soft keyboard and wires the click handler. On send, text that is blank
 * after trimming only shows a toast and leaves the dialog open. Otherwise the trimmed text goes to
 * the listener given to setOnVideoCommentListener, the field is cleared and the dialog closes.
 */
package com.obdatec.zhujianyun.ui.cloudtobroadcast.fragment;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;

public class CommentDialogFragment extends DialogFragment implements View.OnClickListener {

    private EditText commentEditText;
    private TextView commentButton;
    private InputMethodManager inputMethodManager;
    private OnVideoCommentListener onVideoCommentListener;

    /**
     * This is the id argument of every onCommitClick call; onClick passes no other value.
     */
    public static final int ID_OK = 1;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialogStyleByGeneral);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_video_comment_bottom_view);
        dialog.setCanceledOnTouchOutside(true);

        // getWindow can return null, and then the dialog keeps the position and width of its
        // style.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }

        // Both views are looked up only after setContentView, and before setSoftKeyboard and
        // setOnClickListener, which use them.
        commentEditText = (EditText) dialog.findViewById(R.id.et_video_comment_bottom);
        commentButton = (TextView) dialog.findViewById(R.id.tv_video_comment_bottom);
        setSoftKeyboard();
        commentButton.setOnClickListener(this);

        return dialog;
    }

    /**
     * 设置弹出软键盘
     */
    private void setSoftKeyboard() {
        commentEditText.setFocusable(true);
        commentEditText.setFocusableInTouchMode(true);
        commentEditText.requestFocus();
        // showSoftInput returns false while the field cannot take input yet, so the request is
        // retried on each global layout pass. The listener removes itself only after a success,
        // which stops further calls on later layouts.
        commentEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null && inputMethodManager.showSoftInput(commentEditText, 0)) {
                    commentEditText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_video_comment_bottom) {
            // Whitespace counts as empty after trim, so "   " shows the toast and nothing is sent.
            if (TextUtils.isEmpty(commentEditText.getText().toString().trim())) {
                ToastUtil.show(R.string.txt_video_comment_fragment_toast_1);
                return;
            }
            // The listener is not restored when the framework recreates this dialog, so it may be
            // null here.
            if (onVideoCommentListener != null) {
                onVideoCommentListener.onCommitClick(ID_OK, commentEditText.getText().toString().trim());
            }
            commentEditText.setText("");
            dismiss();
        }
    }

    /**
     * Only the last listener set is used. It is read only when send is tapped, so setting it right
     * after show still works.
     */
    public void setOnVideoCommentListener(OnVideoCommentListener onVideoCommentListener) {
        this.onVideoCommentListener = onVideoCommentListener;
    }

    public interface OnVideoCommentListener {

        /**
         * 提交按钮点击事件
         *
         * @param id   id
         * @param text text
         */
        void onCommitClick(int id, String text);
    }
}
