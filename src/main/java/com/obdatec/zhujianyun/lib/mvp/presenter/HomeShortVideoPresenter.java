/*
 * Drives the short video feed for an IHomeShortVideoView: the followed-videos page, praising a
 * video, looking up a poster's live room, following and unfollowing a user, and sharing. Every
 * request except addFollow goes through the BaseModel set in initModel. addFollow builds a
 * RetrofitApi from RetrofitManager directly. All requests run on the io scheduler and report on
 * the main thread. For the praise and follow calls, an error that ExceptionUtils.isSuccess accepts
 * is reported as success, so the view receives booleans rather than throwables. Only the first two
 * methods return early when no view is attached.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.api.RetrofitApi;
import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.lib.config.Constant;
import com.obdatec.zhujianyun.lib.manager.RetrofitManager;
import com.obdatec.zhujianyun.lib.manager.exception.ExceptionUtils;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IHomeShortVideoView;
import com.obdatec.zhujianyun.ui.live.data.model.LiveRoom;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class HomeShortVideoPresenter extends BasePresenter<IHomeShortVideoView> {

    /**
     * Assigned in initModel and used by every method here except addFollow.
     */
    BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    /**
     * 获取关注视频数据
     * @param token
     * @param page
     * @param pageSize
     */
    public void getShortVideoListPageInfo(String token ,int page ,int pageSize){
        if (getIView() == null) {
            return;
        }
        // Fetches the videos of followed users for this token, with page and pageSize passed
        // through as ints.
        baseModel.model(getIView().context()).getVideoFollow(token,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ShortVideoListPageEntity>(getIView().context()) {
                    @Override
                    public void failure(Throwable e) {
                        // When the error counts as success, the view gets a new empty
                        // ShortVideoListPageEntity in place of data. Any other error produces no
                        // callback.
                        if(ExceptionUtils.isSuccess(e)){
                            getIView().getShortVideoListPageInfo(new ShortVideoListPageEntity());
                        }
                    }

                    @Override
                    public void success(ShortVideoListPageEntity shortVideoListPageEntity) {
                        // A null entity produces no callback.
                        if (shortVideoListPageEntity != null && getIView() != null) {
                            getIView().getShortVideoListPageInfo(shortVideoListPageEntity);
                        }
                    }
                });
    }



    /**
     * 短视频点赞和取消点赞
     */

    public void getPraiseVideoInfo(String videoId, int praiseType){
        if (getIView() == null) {
            return;
        }
        // Only videoId is sent to the server. praiseType is not part of the request and is handed
        // back to the view unchanged with the outcome.
        baseModel.model(getIView().context()).getPraiseVideoInfo(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getIView().context(),false) {
                    @Override
                    public void failure(Throwable e) {
                        // Errors that count as success report true and all other errors report
                        // false. Both carry the same videoId and praiseType the caller passed.
                        if(ExceptionUtils.isSuccess(e)){
                            getIView().getPraiseVideoInfo(true,videoId,praiseType);
                        }else{
                            getIView().getPraiseVideoInfo(false,videoId,praiseType);
                        }

                    }
                    @Override
                    public void success(ArrayList arrayList) {
                        if (getIView() != null) {
                            getIView().getPraiseVideoInfo(true,videoId,praiseType);
                        }
                    }
                });
    }


    /**
     * 直播间的主播进入（用来查询是否是直播）
     * @param bean
     */
    public void getLiveRoom(ShortVideoListPageEntity.ContentBean bean) {
        // The model is built from context() here, not from getIView().context(), and the lookup is
        // keyed by the poster's userId from the feed item.
        baseModel.model(context()).getLiveRoom(bean.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<LiveRoom>(getIView().context()) {
                    @Override
                    public void success(LiveRoom liveRoom) {
                        // Before the room reaches the view, it is filled in with the poster's
                        // nickname and small head image taken from the feed item.
                        liveRoom.setUserName(bean.getNickname());
                        liveRoom.setUserHead(bean.getHeadSmallImg());
                        getIView().getLivingRoom(liveRoom);
                    }
                    // A failed lookup sends nothing to the view.
                    @Override
                    public void failure(Throwable throwable) {
                    }
                });
    }


    /**
     * 增加关注
     * @param mineId
     * @param otherId
     */
    public void addFollow(int mineId, String otherId){
        // This call skips BaseModel and creates the RetrofitApi service from RetrofitManager's
        // default instance for the view's context.
        RetrofitApi retrofitApi = RetrofitManager.getDefault(getIView().context()).create(RetrofitApi.class);
        retrofitApi.addUserFollow(mineId,otherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getIView().context(),false) {
                    @Override
                    public void failure(Throwable e) {
                        // A success, or an error that ExceptionUtils.isSuccess accepts, gives the
                        // view true, otherId and SHORT_VIDEO_FOLLOW. Any other error gives false
                        // and a null status.
                        if(ExceptionUtils.isSuccess(e)){
                            getIView().addFollowStatus(true,otherId, Constant.SHORT_VIDEO_FOLLOW);
                        }else{
                            getIView().addFollowStatus(false,otherId,null);
                        }
                    }

                    @Override
                    public void success(ArrayList arrayList) {
                        getIView().addFollowStatus(true,otherId, Constant.SHORT_VIDEO_FOLLOW);

                    }
                });
    }

    /**
     * 取消关注
     * @param mineId
     * @param otherId
     */
    public void updateFollow(int mineId, String otherId){
        baseModel.model(getIView().context()).updateUserFollow(mineId,otherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getIView().context(),false) {
                    @Override
                    public void failure(Throwable e) {
                        // Follows the same pattern as addFollow but uses SHORT_VIDEO_UN_FOLLOW as
                        // the status, and the request goes through BaseModel.
                        if(ExceptionUtils.isSuccess(e)){
                            getIView().updateFollowStatus(true, otherId, Constant.SHORT_VIDEO_UN_FOLLOW);
                        }else{
                            getIView().updateFollowStatus(false,otherId,null);
                        }
                    }

                    @Override
                    public void success(ArrayList arrayList) {
                        getIView().updateFollowStatus(true, otherId, Constant.SHORT_VIDEO_UN_FOLLOW);
                    }
                });
    }

    /**
     * 短视频分享
     * @param videoId
     */
    public void shareVideo(String videoId){
        // Only a success reaches the view, as shareSuc(true, videoId). Every failure is dropped,
        // whatever ExceptionUtils would make of it.
        baseModel.model(getIView().context()).shareVideo(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList>(getIView().context()) {
                    @Override
                    public void failure(Throwable e) {
                    }
                    @Override
                    public void success(ArrayList arrayList) {
                        getIView().shareSuc(true,videoId);

                    }
                });
    }

}
