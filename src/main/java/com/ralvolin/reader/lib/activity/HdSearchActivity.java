/*
 * Hosts a SearchFragment with the toolbar hidden and content not fitting system windows.
 * prepareArguments rewrites the argument bundle in place before the fragment gets it. It
 * URL-decodes "keyword", so "a%20b" reaches the fragment as "a b".
 */
package com.ralvolin.reader.lib.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralvolin.reader.lib.data.model.HintWordMd;
import com.ralvolin.reader.lib.module.search.SearchFragment;

import java.net.URLDecoder;

public class HdSearchActivity extends ContainerActivity {

    @Override
    public void prepareArguments(Bundle args) {
        String keyword = args.getString("keyword");
        // Null or empty keywords are left as they are, so decode never sees null.
        if (!TextUtils.isEmpty(keyword)) {
            args.putString("keyword", URLDecoder.decode(keyword));
        }

        // The hint parcel is read and put back under the same key only when present.
        HintWordMd hintWords = (HintWordMd) args.getParcelable("keyword_hint");
        if (hintWords != null) {
            args.putParcelable("keyword_hint", hintWords);
        }
    }

    @Override
    public Fragment createFragment() {
        return new SearchFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvents();
        setContentFitsSystemWindows(false);
        getToolbar().setVisibility(View.GONE);
    }

}
