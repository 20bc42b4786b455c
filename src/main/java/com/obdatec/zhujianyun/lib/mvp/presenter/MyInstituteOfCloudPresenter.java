package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.MyDeleteByCourseIdEntity;
import com.obdatec.zhujianyun.lib.bean.MySelectUserApplyCourseEntity;
import com.obdatec.zhujianyun.lib.bean.MySelectUserCollectCourseEntity;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IMyInstituteOfCloudView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/*
 * 我的云学院P
 * */
public class MyInstituteOfCloudPresenter extends BasePresenter<IMyInstituteOfCloudView> {

    /**
     * Set only by initModel, which therefore has to run before any of the four request methods.
     */
    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    //查询用户申请中云课程
    public void getSelectUserApplyCourseInfo(){
        if (getIView() == null){
            return;
        }
        // The applied-course query sends no parameters; results come back as a list of
        // MySelectUserApplyCourseEntity.
        baseModel.model(getIView().context()).getSelectUserApplyCourseInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList<MySelectUserApplyCourseEntity>>(getIView().context()) {
                    // failure is declared before success here, but order of declaration has no
                    // effect; APIResponse decides which one runs.
                    @Override
                    public void failure(Throwable e) {
                        if (getIView() != null){
                            // Null stands for failure, so an empty list from success and a null
                            // from failure mean different things to the view.
                            getIView().getSelectUserApplyCourseInfo(null);
                        }
                    }

                    @Override
                    public void success(ArrayList<MySelectUserApplyCourseEntity> mySelectUserApplyCourseEntities) {
                        if (getIView() != null){
                            getIView().getSelectUserApplyCourseInfo(mySelectUserApplyCourseEntities);
                        }
                    }
                });
    }

    //查询用户收藏云课程
    public void getSelectUserCollectCourseInfo(){
        if (getIView() == null){
            return;
        }
        // Same flow as the applied-course query, but for collected courses; failure again maps to
        // a null list.
        baseModel.model(getIView().context()).getSelectUserCollectCourseInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList<MySelectUserCollectCourseEntity>>(getIView().context()) {
                    @Override
                    public void failure(Throwable e) {
                        if (getIView() != null){
                            getIView().getSelectUserCollectCourseInfo(null);
                        }
                    }

                    @Override
                    public void success(ArrayList<MySelectUserCollectCourseEntity> mySelectUserCollectCourseEntities) {
                        if (getIView() != null){
                            getIView().getSelectUserCollectCourseInfo(mySelectUserCollectCourseEntities);
                        }
                    }
                });
    }

    //删除和报名的和收藏的课程 对应的课程 单条 根据course_id
    public void getdeleteByCourseIdInfo(String courseId){
        if (getIView() == null){
            return;
        }
        // Deletes one course record by course id. Unlike the cloud-material single delete, this
        // uses APIResponse, so errors come back as a null entity rather than through a throwable
        // handler.
        baseModel.model(getIView().context()).getdeleteByCourseIdInfo(courseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new APIResponse<MyDeleteByCourseIdEntity>(getIView().context()) {
            @Override
            public void failure(Throwable e) {
                if (getIView() != null){
                    getIView().getdeleteByCourseIdInfo(null);
                }
            }

            @Override
            public void success(MyDeleteByCourseIdEntity myDeleteByCourseIdEntity) {
                if (getIView() != null){
                    getIView().getdeleteByCourseIdInfo(myDeleteByCourseIdEntity);
                }
            }
        });
    }
    //删除和报名的和收藏的课程 对应的课程 多条 根据course_id
    public void getdeleteByCourseIdsInfo(String courseIds){
        if (getIView() == null){
            return;
        }
        // Several course ids go in one String, and the raw ArrayList reply is forwarded unchanged
        // on success.
        baseModel.model(getIView().context()).getdeleteByCourseIdsInfo(courseIds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new APIResponse<ArrayList>(getIView().context()) {
            @Override
            public void failure(Throwable e) {
                if (getIView() != null){
                    // A bulk-delete failure reaches the view as null, matching the single delete,
                    // with no throwable attached.
                    getIView().getdeleteByCourseIdsInfo(null);
                }
            }

            @Override
            public void success(ArrayList list) {
                if (getIView() != null){
                    getIView().getdeleteByCourseIdsInfo(list);
                }
            }
        });
    }
}
