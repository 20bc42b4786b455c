/*
 * Hosts a BookDetailFragment in a full-screen layout and gives it the book detail carried by the
 * launching intent. onCreate finds the night-mode view, hides the toolbar, reads the serialized
 * "book_detail" extra into mBookDetail, and then calls applyArguments. applyArguments builds the
 * fragment's bundle from the intent extras, marks the read state "read_end", adds the novel code
 * and the detail, and shows or hides the night-mode view from ReaderPrefs. It depends on both
 * fields being set first.
 */
package com.ralvolin.reader.lib.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.module.detail.BookDetailFragment;

import app.prefs.ReaderPrefs;

public class HdReaderStateActivity extends ContainerActivity {

    public View mNightMode;
    public BookDetailMd mBookDetail;

    @Override
    public int getLayoutId() {
        return R.layout.hd_activity_container_full_screen;
    }

    @Override
    public Fragment createFragment() {
        return new BookDetailFragment();
    }

    public final void loadBookDetail() {
        mBookDetail = (BookDetailMd) getIntent().getSerializableExtra("book_detail");
    }

    public final void applyArguments() {
        try {
            Bundle extras = getIntent().getExtras();
            // Without extras a fresh bundle is used, so the keys below are still set.
            if (extras == null) {
                extras = new Bundle();
            }

            if (ReaderPrefs.isNightMode()) {
                mNightMode.setVisibility(View.VISIBLE);
            } else {
                mNightMode.setVisibility(View.GONE);
            }

            extras.putString("book_read_state", "read_end");
            extras.putString("novel_code", mBookDetail.getNovelCode());
            extras.putSerializable("book_detail", mBookDetail);
            prepareArguments(extras);
            fragment.setArguments(extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNightMode = findViewById(R.id.night_mode);
        subscribeEvents();
        getToolbar().setVisibility(View.GONE);
        loadBookDetail();
        applyArguments();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
