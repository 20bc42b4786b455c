/*
 * Bookshelf screen that hosts a BookShelfFragment inside the title-bar container; onCreate adds
 * nothing beyond the base setup, so showTitleBar() is never called here.
 */
package com.ralvolin.reader.lib.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralvolin.reader.lib.module.bookshelf.BookShelfFragment;

public class HdBookshelfActivity extends TitleBarContainerActivity {
    @Override
    public Fragment createFragment() {
        return new BookShelfFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
