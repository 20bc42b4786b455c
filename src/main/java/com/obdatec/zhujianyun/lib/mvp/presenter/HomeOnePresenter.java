/*
 * Handles two unrelated requests for an IHomeOneView. One uploads an image and sends the result to
 * the view. The other downloads the gift list and rewrites the local LitePal table of LiveGiftDao
 * rows with it. Both build the request through the BaseModel set in initModel, run it on the io
 * scheduler and handle the result on the main thread. A failure of either request triggers no
 * callback.
 */
package com.obdatec.zhujianyun.lib.mvp.presenter;

import com.obdatec.zhujianyun.lib.base.BasePresenter;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadEntity;
import com.obdatec.zhujianyun.lib.db.LiveGiftDao;
import com.obdatec.zhujianyun.lib.manager.http.APIResponse;
import com.obdatec.zhujianyun.lib.mvp.model.BaseModel;
import com.obdatec.zhujianyun.lib.mvp.view.IHomeOneView;
import com.obdatec.zhujianyun.ui.live.data.model.GiftListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.litepal.LitePal;

public class HomeOnePresenter extends BasePresenter<IHomeOneView> {
    private BaseModel baseModel;

    @Override
    public void initModel() {
        baseModel = new BaseModel();
    }

    /**
     * 图片文件上传
     *
     * @param userId
     * @param token
     * @param files
     * @param type
     */
    public void getFilePicUploadInfo(String userId, String token, MultipartBody.Part files, String type) {
        if (getIView() == null) {
            return;
        }
        // The arguments go in this order: user id, token, part, type.
        baseModel.model(getIView().context()).getFilePicUploadInfo(userId, token, files, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<FilePicUploadEntity>(getIView().context()) {
                    @Override
                    public void success(FilePicUploadEntity filePicUploadEntity) {
                        if (getIView() != null) {
                            getIView().getFilePicUploadInfo(filePicUploadEntity);
                        }
                    }

                    @Override
                    public void failure(Throwable throwable) {

                    }
                });
    }

    //查询礼物列表并替换本地数据库中的礼物
    public void getLiveGiftList() {
        // Here the view is used only for its context. The downloaded gifts are written to the
        // database and never passed to the view.
        baseModel.model(getIView().context()).queryGiftList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new APIResponse<ArrayList<GiftListBean>>(getIView().context()) {
                    @Override
                    public void success(ArrayList<GiftListBean> giftListBean) {
                        // A null or empty response leaves the stored gifts untouched, so an empty
                        // list from the server never clears the table.
                        if (giftListBean != null && giftListBean.size() > 0) {
                            List<LiveGiftDao> giftList = new ArrayList<>();
                            // All rows are loaded only to see whether any exist. Deleting them
                            // before the save means the table afterwards holds only this
                            // response's gifts, with no stale rows mixed in.
                            List<LiveGiftDao> all = LitePal.findAll(LiveGiftDao.class);
                            if (all != null && all.size() > 0) {
                                LitePal.deleteAll(LiveGiftDao.class);
                            }
                            // Each GiftListBean becomes one LiveGiftDao with its icon, id and name
                            // copied. The bean count is stored as a string price, so a count of 50
                            // is saved as "50".
                            for (int i = 0; i < giftListBean.size(); i++) {
                                LiveGiftDao liveGiftDao = new LiveGiftDao();
                                liveGiftDao.setGiftIcon(giftListBean.get(i).getIcon());
                                liveGiftDao.setGiftId(giftListBean.get(i).getId());
                                liveGiftDao.setGiftName(giftListBean.get(i).getName());
                                liveGiftDao.setGiftPrice(String.valueOf(giftListBean.get(i).getBeanNum()));
                                giftList.add(liveGiftDao);
                            }
                            // All rows are saved in a single call after the loop. This
                            // delete-and-save runs on the main thread, because observeOn moved the
                            // callback there.
                            LitePal.saveAll(giftList);
                        }
                    }

                    @Override
                    public void failure(Throwable throwable) {
                    }
                });
    }
}
