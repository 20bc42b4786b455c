package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.MyDeleteByMaterialIdEntity;
import com.obdatec.zhujianyun.lib.bean.MySelectUserCollectMaterialEntity;
import com.obdatec.zhujianyun.lib.bean.MySelectUserDownLoadMaterialEntity;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IMyCloudDataView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/*
 * 我的云资料P
 * */
public class MyCloudDataPresenter extends BasePresenter<IMyCloudDataView> {

    /**
     * Created in initModel and shared by all four requests; it is null until initModel has run.
     */
    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    //查询用户下载云资料
    public void getSelectUserDownloadMaterialInfo(){
        if(getIView() == null){
            return;
        }
        // The download list takes no arguments, so the server decides whose materials to return,
        // presumably from the session behind the context.
        baseModel.model(getIView().context()).getSelectUserDownloadMaterialInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new APIResponse<ArrayList<MySelectUserDownLoadMaterialEntity>>(getIView().context()) {
            @Override
            public void success(ArrayList<MySelectUserDownLoadMaterialEntity> mySelectUserDownLoadMaterialEntities) {
                if(getIView() != null){
                    getIView().getSelectUserDownloadMaterialInfo(mySelectUserDownLoadMaterialEntities);
                }
            }

            @Override
            public void failure(Throwable e) {
                // The view's list callback receives null on failure, so it must treat null as an
                // error or empty state rather than as a loaded list.
                if(getIView() != null){
                    getIView().getSelectUserDownloadMaterialInfo(null);
                }
            }
        });
    }


    //查询用户收藏云资料
    public void getSelectUserCollectMaterialInfo(){
        if(getIView() == null){
            return;
        }
        baseModel.model(getIView().context()).getSelectUserCollectMaterialInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new APIResponse<ArrayList<MySelectUserCollectMaterialEntity>>(getIView().context()) {
            @Override
            public void success(ArrayList<MySelectUserCollectMaterialEntity> mySelectUserCollectMaterialEntities) {
                if(getIView() != null){
                    getIView().getSelectUserCollectMaterialInfo(mySelectUserCollectMaterialEntities);
                }
            }

            @Override
            public void failure(Throwable e) {
                if(getIView() != null){
                    // Same null contract as the download list: a collect-list failure arrives as a
                    // null list.
                    getIView().getSelectUserCollectMaterialInfo(null);
                }
            }
        });
    }

    //删除和下载的或收藏的 对应的资料 单条
    public void getdeleteByMaterialIdInfo(String materialId){
        if(getIView() == null){
            return;
        }
        // This request subscribes with a pair of RxJava Consumers instead of APIResponse, so the
        // first handles the emitted item and the second receives any error.
        baseModel.model(getIView().context()).getdeleteByMaterialIdInfo(materialId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new Consumer<MyDeleteByMaterialIdEntity>() {
                            @Override
                            public void accept(MyDeleteByMaterialIdEntity myDeleteByMaterialIdEntity) throws Exception {
                                // A null entity skips the view callback entirely, so in that case
                                // the view hears neither success nor failure.
                                if(myDeleteByMaterialIdEntity != null && getIView() != null){
                                    getIView().getdeleteByMaterialIdInfo(myDeleteByMaterialIdEntity);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if(getIView() != null){
                                    getIView().faild(throwable);
                                }
                            }
                        }
                );
    }
    //删除和下载的或收藏的 对应的资料 多条
    public void getdeleteByMaterialIdsInfo(String materialIds){
        if(getIView() == null){
            return;
        }
        // Several ids travel as one String, in whatever joined form the model call expects; the
        // reply is a raw ArrayList passed to the view unchanged.
        baseModel.model(getIView().context()).getdeleteByMaterialIdsInfo(materialIds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new APIResponse<ArrayList>(getIView().context()) {
            @Override
            public void success(ArrayList list) {
                if (getIView() != null){
                    getIView().getdeleteByMaterialIdsInfo(list);
                }
            }

            @Override
            public void failure(Throwable e) {
                if (getIView() != null){
                    // Bulk-delete errors go to faild, the same handler as single-delete errors,
                    // not to the list callbacks that use null.
                    getIView().faild(e);
                }
            }
        });
    }
}
