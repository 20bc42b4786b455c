/*
 * Gives presenters a RetrofitApi proxy, built on each call to model from the RetrofitManager
 * instance for the given context.
 */
package com.obdatec.zhujianyun.lib.mvp.model;

import android.content.Context;

import com.obdatec.zhujianyun.lib.api.RetrofitApi;
import com.obdatec.zhujianyun.lib.manager.RetrofitManager;

public class BaseModel {

    public RetrofitApi model(Context context) {
        return RetrofitManager.getDefault(context).create(RetrofitApi.class);
    }


}
