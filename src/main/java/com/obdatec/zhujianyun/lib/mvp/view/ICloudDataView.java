/*
 * Callbacks for the cloud data screens. They deliver banners, search results, one
 * classified-enquiry page, the category list, the details of one item, the result of a collect
 * action, the result of paying with beans, and a list of material norms. Errors go to faild.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassIfyEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassiFiedEnquiryEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassiFiedEnquirySerchEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataDetailsEntiry;
import com.obdatec.zhujianyun.lib.bean.SelectByMaterialNormEntity;
import com.obdatec.zhujianyun.lib.bean.ZhuJinyunBannerEntity;

import java.util.ArrayList;

public interface ICloudDataView extends IView {
    void faild(Throwable throwable);

    /**
     * Takes a concrete ArrayList rather than List, so callers must build an ArrayList.
     */
    void getAZhuJianYunBnaaerInfo(ArrayList<ZhuJinyunBannerEntity> zhuJinyunBannerList);

    void getcloudDataClassiFiedEnquirySerchInfo(ArrayList<CloudDataClassiFiedEnquirySerchEntity> cloudDataClassiFiedEnquirySerchList);

    void getcloudDataClassiFiedEnquiryInfo(CloudDataClassiFiedEnquiryEntity cloudDataClassiFiedEnquiryEntity);

    void getCloudDataClassIfyInfo(ArrayList<CloudDataClassIfyEntity> cloudDataClassIfyList);

    void getCloudDataDetailsInfo(CloudDataDetailsEntiry cloudDataDetailsEntiry);

    /**
     * The collect action reports an int code, while the bean payment below reports a String code;
     * the two are not interchangeable.
     */
    void getCloudDataCollectionInfo(int code);

    void getCloudDataKidneyBeanPayInfo(String code);

    /**
     * The list type is fixed to ArrayList of SelectByMaterialNormEntity.
     */
    void getSelectByMaterialNormInfo(ArrayList<SelectByMaterialNormEntity> list);
}
