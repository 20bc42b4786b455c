/*
 * Hosts ConsultFragment inside the fl_consult_main container. The activity itself supplies no
 * presenter, and its listener and callback hooks do nothing.
 */
package com.obdatec.zhujianyun.ui.consult.activity;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.ui.home.fragment.ConsultFragment;

/**
 * 资讯主页面
 *
 */
public class ConsultMainActivity extends MVPBaseActivity {
    private FragmentManager supportFragmentManager;
    private FragmentTransaction fragmentTransaction;

    @Override
    public void initParams() {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_consult_main;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        supportFragmentManager = getSupportFragmentManager();
        // When the activity is recreated, the fragment manager restores the fragment already
        // attached to the container. Adding a fragment only when none is found avoids stacking a
        // second ConsultFragment over the first.
        if (supportFragmentManager.findFragmentById(R.id.fl_consult_main) == null) {
            fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fl_consult_main,new ConsultFragment()).commit();
        }
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }

    @Override
    public void failure(Throwable error) {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
