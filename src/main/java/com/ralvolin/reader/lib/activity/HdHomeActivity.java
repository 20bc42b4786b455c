/*
 * Home screen that shows an HdHomeFragment once top tab data is stored in preferences; until then
 * it shows only a loading view. loadHomeFragment() checks AppPrefs each time it runs, so calling
 * it again after the data arrives replaces the loading state with the fragment.
 */
package com.ralvolin.reader.lib.activity;

import app.prefs.AppPrefs;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.base.BaseActivity;
import com.ralvolin.reader.lib.module.home.HdHomeFragment;

public class HdHomeActivity extends BaseActivity {

    public ProgressBar loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.hd_activity_home;
    }

    public final void loadHomeFragment(){
        // A null top tab means home data is not yet available, so the loading view stays visible
        // and no fragment is added.
        if (AppPrefs.getTopTab() == null){
            loadingView.setVisibility(View.VISIBLE);
        } else {
            final Fragment f = new HdHomeFragment();

            Bundle arguments = new Bundle();
            arguments.putBoolean("auto_top_margin", true);

            f.setArguments(arguments);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Uses replace rather than add, so repeated calls leave only one home fragment in the
            // container.
            ft.replace(R.id.fg_content, f);
            // A plain commit() throws if it runs after state is saved, unlike the
            // commitAllowingStateLoss used by the container activities.
            ft.commit();

            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be looked up before loadHomeFragment runs, because that method touches it on both
        // branches.
        loadingView = findViewById(R.id.loading_root);

        loadHomeFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
