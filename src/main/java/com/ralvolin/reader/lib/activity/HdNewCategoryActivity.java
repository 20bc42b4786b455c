/*
 * All-categories screen that hosts a DiscoverSortFragment in the title-bar container, shows the
 * title bar and sets its title.
 */
package com.ralvolin.reader.lib.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.module.category.DiscoverSortFragment;

public class HdNewCategoryActivity extends TitleBarContainerActivity {

    @Override
    public Fragment createFragment() {
        DiscoverSortFragment fragment = new DiscoverSortFragment();

        // Set here, before the base onCreate attaches the fragment and gives it its arguments.
        fragment.setTopMarginPending(true);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // showTitleBar and setTitle use views that the base onCreate looks up, so they must run
        // after super.onCreate.
        showTitleBar();

        setTitle(R.string.hd_category_all);
    }
}
