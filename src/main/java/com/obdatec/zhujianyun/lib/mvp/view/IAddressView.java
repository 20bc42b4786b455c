/*
 * Callbacks that deliver address results to the screen: a list of addresses, a single address (by
 * id or as the user's default), and Integer results for insert, update, delete and set-default.
 * Errors go to faild.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.QueryTAddressEntity;

import java.util.List;

public interface IAddressView extends IView {
    void faild(Throwable throwable);

    void queryTAddress (List<QueryTAddressEntity> queryTAddressEntityList);

    void queryTAddressById (QueryTAddressEntity queryTAddressEntity);

    /**
     * The write operations report only an Integer, not the changed address, so a screen that needs
     * fresh data has to query again.
     */
    void insertTAddress (Integer integer);

    void updateTAddressById (Integer integer);

    void delTAddressById (Integer integer);

    void defaultTAddressById (Integer integer);

    void getDefaultTAddressByUserId (QueryTAddressEntity queryTAddressEntity);
}
