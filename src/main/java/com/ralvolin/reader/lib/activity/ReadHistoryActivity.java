/*
 * Hosts a ReadHistoryFragment with the toolbar hidden, subscribing to the container's events after
 * the base setup in onCreate.
 */
package com.ralvolin.reader.lib.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralvolin.reader.lib.module.history.ReadHistoryFragment;

public class ReadHistoryActivity extends ContainerActivity {
    @Override
    public Fragment createFragment() {
        return new ReadHistoryFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvents();
        getToolbar().setVisibility(View.GONE);
    }
}
