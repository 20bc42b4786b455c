/*
 * Chapter list screen that hosts a ChapterFragment and closes itself on a TextHolder event through
 * subscribeEvents().
 */
package com.ralvolin.reader.lib.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralvolin.reader.lib.data.model.BookDetailMd;
import com.ralvolin.reader.lib.module.catalog.ChapterFragment;

public class HdChapterActivity extends ContainerActivity {
    @Override
    public Fragment createFragment() {
        return new ChapterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        subscribeEvents();

        // The book detail arrives as a serializable "book_detail" extra, and the same extras also
        // reach the fragment as its arguments; when the extra is missing, the title is left
        // unchanged.
        BookDetailMd bookDetailMd = (BookDetailMd)getIntent().getSerializableExtra("book_detail");

        if (bookDetailMd != null){
            this.setTitle(bookDetailMd.getName());
        }

        // The up arrow is shown only when an action bar exists.
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
