/*
 * Callbacks for the wallet screen. They deliver the wallet list, the bean list and a bean balance.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.CloudBeanMyCloudBeansEntity;
import com.obdatec.zhujianyun.lib.bean.UserWalletMyWWalletEntity;

import java.util.List;

public interface IMyWalletView extends IView {

    void myWallet(List<UserWalletMyWWalletEntity> myWWalletEntityList);

    void myCloudBeans(List<CloudBeanMyCloudBeansEntity> myCloudBeansEntityList);

    /**
     * The balance arrives as a Long.
     */
    void getCloudbeans(Long cloudbeans);
}
