/*
 * Concrete BaseDialogFragment whose hooks are all empty, with a layout id of 0, no presenter and a
 * null context; the base skips presenter attachment because providePresenter returns null.
 */
package com.obdatec.zhujianyun.lib.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class CeShiFragment  extends BaseDialogFragment{


    @Override
    public void initParams() {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int provideLayoutId() {
        return 0;
    }

    @Override
    protected BasePresenter providePresenter() {
        return null;
    }



    /**
     * Attaches an empty argument Bundle before returning the new instance.
     */
    public static CeShiFragment newInstance() {
        Bundle args = new Bundle();
        CeShiFragment fragment = new CeShiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void failure(Throwable e) {

    }

    @Override
    public Context context() {
        return null;
    }
}
