/*
 * Callbacks for the user's saved cloud data: collected and downloaded material lists, and the
 * results of deleting several materials or one material. Errors go to faild.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.MyDeleteByMaterialIdEntity;
import com.obdatec.zhujianyun.lib.bean.MySelectUserCollectMaterialEntity;
import com.obdatec.zhujianyun.lib.bean.MySelectUserDownLoadMaterialEntity;

import java.util.ArrayList;

public interface IMyCloudDataView extends IView {


    void faild(Throwable throwable);

    void getSelectUserCollectMaterialInfo(ArrayList<MySelectUserCollectMaterialEntity> list);

    void getSelectUserDownloadMaterialInfo(ArrayList<MySelectUserDownLoadMaterialEntity> list);

    /**
     * Batch delete passes a raw ArrayList, while single delete passes a typed entity; the element
     * type of the raw list is unchecked.
     */
    void getdeleteByMaterialIdsInfo(ArrayList list);

    void getdeleteByMaterialIdInfo(MyDeleteByMaterialIdEntity list);
}
