/*
 * Callbacks for a personal profile screen, covering loading and updating the profile, picture
 * upload, sign-in, health status and the business card, with one shared failure path. Update
 * results are boolean, and sign-in success carries no data at all.
 */
package com.obdatec.zhujianyun.lib.mvp.view;

import com.obdatec.zhujianyun.lib.base.IView;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadEntity;
import com.obdatec.zhujianyun.lib.bean.ShareCodeCentreEntity;
import com.obdatec.zhujianyun.lib.bean.UserInfoInfoEntity;

public interface IUserInfoView extends IView {

    /**
     * 获取用户的个人信息
     */
    void getUserInfoInfo(UserInfoInfoEntity data);


    /**
     * 更新用户登入信息
     */
    void getupdateUserByIdInfo(boolean data);

    /**
     * 上传图片
     */
    void getFilePicUploadInfo(FilePicUploadEntity data);

    /**
     * 用户签到
     */
    void getUserSignInfo();

    /**
     * Integer result of a health-status query; this interface defines no meaning for its values.
     */
    void queryHealthStatus(Integer data);

    /**
     * 获取用户的个人名片
     */
    void getShareCodeCentreInfo(ShareCodeCentreEntity data);



    void faild(Throwable throwable);
}
