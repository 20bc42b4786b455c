/*
 * Sends short-video requests through BaseModel and passes each result to the IShortVideoView
 * returned by getIView(): listing, nickname search, detail by video id, praising, the per-user
 * praise query, the user's praised videos and deleting a video. Every method follows the same
 * path: it returns early when getIView() is null, builds the request with getIView().context(),
 * runs it on the RxJava IO scheduler, then delivers the outcome on the Android main thread.
 * initModel must run before any request method, because each one dereferences baseModel. Results
 * arrive later, so most callbacks check getIView() again before touching the view.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.SelectByVideoIdEntity;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageSearchEntity;
import com.obdatec.zhujianyun.lib.bean.UserVideoQEntity;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IShortVideoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoPresenter extends BasePresenter<IShortVideoView> {

    /**
     * Created in initModel and shared by every request method; it stays null until initModel runs.
     */
    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    /**
     * Fetches one page of the video list filtered by keywords; pageNum and pageSize go to the
     * model unchanged.
     */
    public void getShortVideoListPageInfo(String keywords, int pageNum, int pageSize) {
        if (getIView() == null) return;
        // The view's context is passed both to the model and to the APIResponse subscriber, so
        // getIView() must be non-null here, which the early return ensures.
        baseModel.model(getIView().context()).getShortVideoListPageInfo(keywords, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ShortVideoListPageEntity>(getIView().context()) {
                    @Override
                    public void failure(Throwable tr) {
                        getIView().failure(tr);
                    }

                    @Override
                    public void success(ShortVideoListPageEntity shortVideoListPageEntity) {
                        // Both the entity and the view are checked, so a null page body or a view
                        // that has become null by the time the main thread runs this leaves the
                        // view untouched.
                        if (shortVideoListPageEntity != null && getIView() != null) {
                            getIView().getShortVideoListPageInfo(shortVideoListPageEntity);
                        }
                    }
                });
    }

    /**
     * Searches by nickname and forwards the result list as received, including an empty or null
     * list; only the view is null-checked.
     */
    public void getShortVideoListPageSearchInfo(String nickName) {
        if (getIView() == null) return;
        baseModel.model(getIView().context()).getShortVideoListPageSearchInfo(nickName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<List<ShortVideoListPageSearchEntity>>(getIView().context()) {
                    @Override
                    public void failure(Throwable tr) {
                        if(getIView() != null){
                            getIView().failure(tr);
                        }
                    }

                    @Override
                    public void success(List<ShortVideoListPageSearchEntity> bean) {
                        if(getIView() != null){
                            getIView().getShortVideoListPageSerchInfo(bean);
                        }
                    }
                });
    }

    /**
     * Subscribes with a pair of Consumers instead of an APIResponse, so the stream emits
     * SelectByVideoIdEntity directly and any error goes straight to the second consumer.
     */
    public void getSelectByVideoIdInfo(String videoId) {
        if (getIView() == null) return;
        baseModel.model(getIView().context()).getSelectByVideoIdInfo(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SelectByVideoIdEntity>() {
                               @Override
                               public void accept(SelectByVideoIdEntity selectByVideoIdEntity) throws Exception {
                                   // A null entity is dropped here, so the view gets neither a
                                   // result nor a failure in that case.
                                   if (selectByVideoIdEntity != null && getIView() != null) {
                                       getIView().getSelectByVideoIdInfo(selectByVideoIdEntity);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   if (getIView() != null) {
                                       getIView().failure(throwable);
                                   }
                               }
                           }
                );
    }

    /**
     * Reports the praise outcome as a boolean; the returned list is ignored, and only whether the
     * call succeeded reaches the view.
     */
    public void getPraiseVideoInfo(String videoId) {
        if (getIView() == null) return;
        baseModel.model(getIView().context()).getPraiseVideoInfo(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getIView().context()) {
                    @Override
                    public void failure(Throwable tr) {
                        if (getIView() != null) {

                            // On error the view is told false first and then receives the
                            // throwable through failure, in that order.
                            getIView().getPraiseVideoInfo(false);
                            getIView().failure(tr);
                        }
                    }

                    @Override
                    public void success(ArrayList arrayList) {
                        if (getIView() != null) {
                            getIView().getPraiseVideoInfo(true);
                        }
                    }
                });

    }

    /*查看用户是否点赞了某个视频*/
    @Deprecated
    public void getUserVideoQInfo(String videoId, String userId) {
        // Uses the same Consumer pair as getSelectByVideoIdInfo; a null UserVideoQEntity is
        // dropped without reaching the view.
        if (getIView() == null) return;
        baseModel.model(getIView().context()).getUserVideoQInfo(videoId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserVideoQEntity>() {
                               @Override
                               public void accept(UserVideoQEntity userVideoQEntity) throws Exception {
                                   if (userVideoQEntity != null && getIView() != null) {
                                       getIView().getUserVideoQInfo(userVideoQEntity);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   if (getIView() != null) {
                                       getIView().failure(throwable);
                                   }
                               }
                           }
                );
    }

    /*查询用户所有点赞的视频*/
    public void getUserPraiseVideoQInfo(int pageNumber, int pageSize) {
        // Requests one page of the current user's praised videos; unlike the keyword listing, a
        // null page is forwarded because only the view is checked.
        if (getIView() == null) return;
        baseModel.model(getIView().context()).getUserPraiseVideoQInfo(pageNumber, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ShortVideoListPageEntity>(getIView().context()) {
                    @Override
                    public void failure(Throwable tr) {
                        getIView().failure(tr);
                    }

                    @Override
                    public void success(ShortVideoListPageEntity shortVideoListPageEntity) {
                        if (getIView() != null) {
                            getIView().getUserPraiseVideoQInfo(shortVideoListPageEntity);
                        }
                    }
                });
    }

    /*用户删除自己视频*/
    public void getDeleteByVideoIdInfo(String videoId) {
        // Deletes a video by id; on success the view gets true and the response list is ignored.
        if (getIView() == null) return;
        baseModel.model(getIView().context()).getDeleteByVideoIdInfo(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getIView().context()) {
                    @Override
                    public void failure(Throwable tr) {
                    }

                    @Override
                    public void success(ArrayList arrayList) {
                        if (getIView() != null) {
                            getIView().getDeleteByVideoIdInfo(true);
                        }
                    }
                });
    }
}
