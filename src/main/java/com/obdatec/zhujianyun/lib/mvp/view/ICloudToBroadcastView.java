/*
 * Callbacks for the broadcast list and its detail page, the share-code entity, and completion of
 * like and forward actions, with errors passed to faild.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.CloudToBroadcastDetailsEntity;
import com.obdatec.zhujianyun.lib.bean.CloudToBroadcastListEntity;
import com.obdatec.zhujianyun.lib.bean.ShareCodeCentreEntity;

import java.util.List;

public interface ICloudToBroadcastView extends IView{

    void getCloudToBroadcastListInfo(List<CloudToBroadcastListEntity> cloudToBroadcastList);

    void getCloudToBroadcastDetailsInfo(CloudToBroadcastDetailsEntity cloudToBroadcastDetailsEntity);

    /**
     * The like and forward callbacks carry no arguments; they only signal that the request
     * finished, so no new count reaches the view through them.
     */
    void getCloudToBroadcastDianZanNumberInfo();

    void getCloudToBroadcastZhuanFaNumberInfo();

    void getShareCodeCentreInfo(ShareCodeCentreEntity shareCodeCentreEntity);

    void faild(Throwable throwable);

}
