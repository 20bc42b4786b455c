/*
 * Hosts a LabelDetailFragment under a toolbar with an up arrow. prepareArguments URL-decodes the
 * "top" and "sub" arguments in place and shows the decoded sub value as the title. onCreate sets
 * the "title" extra as the title when it is present. When both exist, whichever setTitle runs last
 * is shown.
 */
package com.ralvolin.reader.lib.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralvolin.reader.lib.module.tag.LabelDetailFragment;

import java.net.URLDecoder;

public class NewCategoryDetailActivity extends ContainerActivity {

    @Override
    public void prepareArguments(Bundle args) {
        String top = args.getString("top");
        String sub = args.getString("sub");
        if (!TextUtils.isEmpty(top)) {
            args.putString("top", URLDecoder.decode(top));
        }

        if (!TextUtils.isEmpty(sub)) {
            sub = URLDecoder.decode(sub);
            setTitle(sub);
            args.putString("sub", sub);
        }
    }

    @Override
    public Fragment createFragment() {
        return new LabelDetailFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String title = extras.getString("title");
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        }

        // The action bar is the toolbar that BaseActivity.onCreate installed through getToolbar,
        // so the layout needs a toolbar_actionbar view.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
