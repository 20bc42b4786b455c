/*
 * Book detail screen: hosts a BookDetailFragment, closes itself on a TextHolder event through
 * subscribeEvents(), and hides the toolbar.
 */
package com.ralvolin.reader.lib.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralvolin.reader.lib.module.detail.BookDetailFragment;

/**
 * 书籍详情界面
 */
public class HdBookDetailActivity extends ContainerActivity {

    @Override
    public Fragment createFragment() {
        return new BookDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.subscribeEvents();

        getToolbar().setVisibility(View.GONE);
    }
}
