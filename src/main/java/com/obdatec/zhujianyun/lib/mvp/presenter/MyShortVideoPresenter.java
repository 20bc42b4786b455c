package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.SelectByVideoIdEntity;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.lib.bean.UserPraiseVideoEntity;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IMyShortVideoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/*
 * 我的视频
 * */
public class MyShortVideoPresenter extends BasePresenter<IMyShortVideoView> {

    /**
     * Only initModel assigns this, so it must run before any request method is called.
     */
    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }
    //查询发布的视频信息
    public void getSelectByVideoIdInfo(String videoId){
        if(getIView() == null){
            return;
        }
        // The first Consumer gets the emitted entity and the second gets any error; nothing is
        // routed through APIResponse, so its handling does not apply to this request.
        baseModel.model(getIView().context()).getSelectByVideoIdInfo(videoId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SelectByVideoIdEntity>() {
                    @Override
                    public void accept(SelectByVideoIdEntity selectByVideoIdEntity) throws Exception {
                        // A null entity ends the callback silently, so the view gets no call for
                        // it on either path.
                        if(selectByVideoIdEntity == null){
                            return;
                        }
                        if (getIView() != null){
                            getIView().getSelectByVideoIdInfo(selectByVideoIdEntity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getIView() != null){
                            getIView().faild(throwable);
                        }
                    }
                });
    }
    //查询用户视频信息
    public void getUserVideoInfo(){
        if (getIView() == null){
            return;
        }
        // Fetches the user's own video page through APIResponse; unlike the Consumer-based
        // queries, no null check is done on the result before it reaches the view.
        baseModel.model(getIView().context()).getUserVideoInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ShortVideoListPageEntity>(getIView().context()) {
                    @Override
                    public void failure(Throwable e) {
                        if (getIView() != null){
                            getIView().faild(e);
                        }
                    }

                    @Override
                    public void success(ShortVideoListPageEntity shortVideoListPageEntity) {
                        if (getIView() != null){
                            getIView().getUserVideoInfo(shortVideoListPageEntity);
                        }
                    }
                });

    }
    //查询用户喜欢的视频
    public void getUserPraiseVideoInfo(){
        if (getIView() == null){
            return;
        }
        // Liked videos use the same Consumer pair as the single-video query, with the same silent
        // skip for a null entity.
        baseModel.model(getIView().context()).getUserPraiseVideoInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserPraiseVideoEntity>() {
                    @Override
                    public void accept(UserPraiseVideoEntity userPraiseVideoEntity) throws Exception {
                        if(userPraiseVideoEntity == null){
                            return;
                        }
                        if (getIView() != null){
                            getIView().getUserPraiseVideoInfo(userPraiseVideoEntity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getIView() != null){
                            getIView().faild(throwable);
                        }
                    }
                });
    }
    //删除发布的视频
    public void getDeleteByVideoIdInfo(String videoId){
        if(getIView() == null){
            return;
        }
        // Deletes a published video by its id; errors reach faild like every other request in this
        // presenter.
        baseModel.model(getIView().context()).getDeleteByVideoIdInfo(videoId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getIView().context()) {
                    @Override
                    public void failure(Throwable e) {
                        if (getIView() != null){
                            getIView().faild(e);
                        }
                    }

                    @Override
                    public void success(ArrayList arrayList) {
                        if (getIView() != null){
                            // The returned list is ignored; any success is reported as the
                            // constant true, so the view never receives false from this path.
                            getIView().getDeleteByVideoIdInfo(true);
                        }
                    }
                });
    }
}
