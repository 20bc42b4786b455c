/*
 * Base for dialogs whose subclasses supply a layout id and set up the inflated view in initView.
 * onCreateView inflates the layout and hands it to initView before returning it. onStart runs once
 * the dialog window exists, and there it pins the window to the bottom edge at full width and
 * content height.
 */
package com.ralvolin.reader.lib.weight;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog that slides up from the bottom, full width, with the layout of getLayoutId.
 */
public abstract class BaseBottomDialog extends DialogFragment {

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public void show(FragmentManager manager) {
        // The tag is the subclass's simple name, so every instance of the same subclass is shown
        // under one tag.
        show(manager, getClass().getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // The title feature is dropped so no title bar takes space above the layout; the null
            // check covers use as a plain embedded fragment, where there is no dialog.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The width fills the screen and the height wraps the inflated layout.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
