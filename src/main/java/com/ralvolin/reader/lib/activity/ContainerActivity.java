/*
 * Base screen that hosts a single fragment. A subclass supplies the fragment through
 * createFragment(), and onCreate adds it to the container with the launching intent's extras as
 * its arguments, doing so only on a fresh start. Back presses go to the fragment first when it
 * implements BaseFragment.BackHandler. Subclasses can call subscribeEvents() to close the screen
 * when a TextHolder event with non-empty text arrives on the EventBus; that subscription is
 * disposed in onDestroy.
 */
package com.ralvolin.reader.lib.activity;

import app.reader.util.EventBus;
import app.reader.util.LogUtil;
import app.reader.util.RxObserver;
import app.reader.util.RxUtils;
import app.reader.util.TextHolder;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.ralvolin.reader.lib.R;
import com.ralvolin.reader.lib.base.BaseActivity;
import com.ralvolin.reader.lib.base.BaseFragment;

import io.reactivex.disposables.Disposable;

/**
 * 带容器的activity，
 * 用于帮助实现fragment的切换显示。
 * 实现fragment在子类中定义（通过实现 createFragment方法）。
 */

public abstract class ContainerActivity extends BaseActivity {

    /**
     * 被容纳的fragment
     */
    public Fragment fragment;
    /**
     * Holds the current EventBus subscription so it can be disposed both on resubscribe and in
     * onDestroy.
     */
    public Disposable subscription;
    public LinearLayout containerRoot;

    public void subscribeEvents(){
        // Disposes any earlier subscription first, so calling subscribeEvents twice does not leave
        // two listeners that each finish the screen.
        RxUtils.dispose(this.subscription);

        EventBus.getInstance().observeType(TextHolder.class).subscribe(new RxObserver<TextHolder>() {
            @Override
            public void onNext(TextHolder t) {
                String tab = t.getText();
                LogUtil.logInfo("subEvent tab = " + tab);

                // Any non-empty text closes this screen, whatever its value; null or empty text is
                // ignored.
                if (!TextUtils.isEmpty(tab)){
                    finish();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);

                // The Disposable is captured here because subscribe(observer) returns nothing that
                // could be kept.
                subscription = d;
            }
        });
    }

    @Override
    public int getLayoutId(){
        return R.layout.hd_activity_container;
    }

    @Override
    public void onBackPressed() {
        if (this.fragment == null) {
            super.onBackPressed();
            return;
        }

        if (this.fragment instanceof BaseFragment.BackHandler) {
            // Defaults to true, so if handleBack throws, the press is treated as consumed and the
            // activity stays open.
            boolean result = true;
            try {
                result = ((BaseFragment.BackHandler) this.fragment).handleBack();
            }
            catch (Exception ex) {
                LogUtil.logError("fragment onBackPressed error:" + ex.getMessage());
            }

            // A false result means the fragment did not consume the press, so default back
            // handling runs.
            if (!result) {
                super.onBackPressed();
            }
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.containerRoot = findViewById(R.id.container_root);

        // When the activity is recreated, the fragment manager restores the fragment itself, and
        // adding another would duplicate it. In that case this.fragment stays null, so back
        // presses go straight to the default handling.
        if (savedInstanceState == null) {
            this.fragment = createFragment();

            Bundle fragmentArguments = this.getIntent().getExtras();
            if (fragmentArguments == null) {
                fragmentArguments = new Bundle();
            }

            // Lets subclasses add or change arguments before they are attached to the fragment.
            this.prepareArguments(fragmentArguments);
            this.fragment.setArguments(fragmentArguments);

            this.getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, this.fragment)
                    .commitAllowingStateLoss();

            // Runs the commit at once, so the fragment is attached by the time a subclass's
            // onCreate continues after super.onCreate.
            this.getSupportFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxUtils.dispose(subscription);
    }

    public void setContentFitsSystemWindows(boolean fitSystemWindows) {
        if (this.containerRoot != null) {
            this.containerRoot.setFitsSystemWindows(fitSystemWindows);
        }
    }

    public abstract Fragment createFragment();

    public void prepareArguments(Bundle arguments) {
    }
}
