/*
 * Callbacks for the user's courses: collected and applied course lists, and the results of
 * deleting several courses or one course. Errors go to faild.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.MyDeleteByCourseIdEntity;
import com.obdatec.zhujianyun.lib.bean.MySelectUserApplyCourseEntity;
import com.obdatec.zhujianyun.lib.bean.MySelectUserCollectCourseEntity;

import java.util.ArrayList;

public interface IMyInstituteOfCloudView extends IView {


    void faild(Throwable throwable);

    void getSelectUserCollectCourseInfo(ArrayList<MySelectUserCollectCourseEntity> list);

    void getSelectUserApplyCourseInfo(ArrayList<MySelectUserApplyCourseEntity> list);

    /**
     * Batch delete uses a raw ArrayList, while single delete uses a typed entity.
     */
    void getdeleteByCourseIdsInfo(ArrayList list);

    void getdeleteByCourseIdInfo(MyDeleteByCourseIdEntity list);
}
