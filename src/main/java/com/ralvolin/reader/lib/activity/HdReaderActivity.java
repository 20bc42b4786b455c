/*
 * Full-screen reading screen that hosts a ReaderFragment2. It keeps the display awake while open,
 * hides the toolbar, closes itself on a TextHolder event, and forwards key presses and new intents
 * to the fragment. The fragment reference is cached after super.onCreate creates it.
 */
package com.ralvolin.reader.lib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.module.reader.ReaderFragment2;

/**
 * 阅读页
 */
public class HdReaderActivity extends ContainerActivity {

    /**
     * Null when the activity is recreated from saved state, because the base class only creates
     * the fragment on a fresh start; key and intent forwarding then fall back to the default
     * handling.
     */
    public ReaderFragment2 readerFragment;

    @Override
    public int getLayoutId() {
        return R.layout.hd_activity_container_full_screen;
    }

    /**
     * Any exception from the window is caught and printed, so a failed flag change does not stop
     * onCreate or onDestroy.
     */
    public final void setKeepScreenOn(boolean keepScreenOn) {
        try {
            Window window = this.getWindow();
            if (window == null) {
                return;
            }

            if (keepScreenOn) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public Fragment createFragment() {
        return new ReaderFragment2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setKeepScreenOn(true);
        this.subscribeEvents();

        getToolbar().setVisibility(View.GONE);

        // createFragment returns a ReaderFragment2, so the cast holds; the value is null when no
        // fragment was created.
        this.readerFragment =((ReaderFragment2) this.fragment);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the keep-screen-on flag that onCreate set.
        setKeepScreenOn(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (this.readerFragment != null){
            // The fragment gets the first chance at each key; default handling runs only when it
            // returns false, so a key the fragment ignores still reaches super.
            if (!this.readerFragment.handleKeyEvent(keyCode, event)){
                return super.onKeyDown(keyCode, event);
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (this.readerFragment != null){
            // A new intent delivered to the running reader goes to the fragment, because its
            // arguments were set only from the first intent.
            this.readerFragment.handleIntent(intent);
        }
    }
}
