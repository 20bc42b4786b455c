/*
 * Runs the real-name verification screen. On start it asks the presenter for the user's
 * verification status and shows a status panel for pending, passed or failed; when the failure
 * callback reports nothing submitted, it shows the input form instead. Each of three ID photo
 * slots is picked in turn: certificationImg records the active slot, the picker result stores and
 * previews that slot's local file and uploads it, and the upload callback turns the response into
 * a URL for the same slot. Slots must be filled front, back, then hand-held. Submitting checks the
 * name, ID number and all three URLs, then sends an insert, or an update when the stored status is
 * 2.
 */
package com.obdatec.zhujianyun.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.base.MVPBaseActivity;
import com.obdatec.zhujianyun.lib.base.dialog.BaseDialog;
import com.obdatec.zhujianyun.lib.bean.CertificationCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadTwoEntity;
import com.obdatec.zhujianyun.lib.bean.QueryUserCertificationEntity;
import com.obdatec.zhujianyun.lib.manager.exception.ApiResultException;
import com.obdatec.zhujianyun.lib.mvp.presenter.CertificationPresenter;
import com.obdatec.zhujianyun.lib.mvp.view.ICertificationView;
import com.obdatec.zhujianyun.lib.utils.JniDataUtils;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;
import com.obdatec.zhujianyun.lib.utils.ViewUtils;
import com.obdatec.zhujianyun.lib.utils.glide.GlideImageUtils;
import com.obdatec.zhujianyun.lib.utils.select.PictureAndVideoSelectUtils;
import com.obdatec.zhujianyun.lib.widgets.PageTitleImgBackView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 实名认证界面
 */
public class CertificationActivity extends MVPBaseActivity<CertificationPresenter> implements ICertificationView {

    @BindView(R.id.cl_certification_layout)
    ConstraintLayout clCertificationLayout;
    @BindView(R.id.pageTitleView)
    PageTitleImgBackView pageTitleView;
    @BindView(R.id.v_certfication_view1)
    View vCertficationView1;
    @BindView(R.id.ncv_certification_view)
    NestedScrollView ncvCertificationView;
    @BindView(R.id.et_certfication_identitycard)
    AppCompatEditText etCertficationIdentitycard;
    @BindView(R.id.et_certfication_realname)
    AppCompatEditText etCertficationRealname;
    @BindView(R.id.iv_certfication_thefrontofidcard)
    AppCompatImageView ivCertficationThefrontofidcard;
    @BindView(R.id.iv_certfication_reversesideofidcard)
    AppCompatImageView ivCertficationReversesideofidcard;
    @BindView(R.id.iv_certfication_idcardholder)
    AppCompatImageView ivCertficationIdcardholder;
    @BindView(R.id.bt_certfication_commit)
    AppCompatButton btCertficationCommit;
    @BindView(R.id.bt_certfication_anew_commit)
    AppCompatButton btCertficationAnewCommit;
    @BindView(R.id.iv_certfication_state)
    AppCompatImageView ivCertficationState;
    @BindView(R.id.iv_certfication_bg)
    AppCompatImageView ivCertficationBg;
    @BindView(R.id.tv_certfication_state)
    AppCompatTextView tvCertficationState;
    /**
     * Trimmed form values, captured by setCertFicationCommit just before validation and read later
     * by the insert and update requests.
     */
    private String realName;
    private String identitycard;
    //0 待审核 1 审核通过 2 审核失败
    private int certificationAuditFlag = 0;
    //0正面照 1反面照 2人+身份证
    private int certificationImg = 0;
    /**
     * Remote URL for each slot, built in filePicUpload as accessUrl + "/" + file url. An empty
     * value means that slot has no usable upload, which blocks the next slot and submission.
     */
    private String frontImgHttpValue, reverseSideImgHttpValue, handSideImgHttpValue;
    //本地图片路径
    private String frontImgValue, reverseSideImgValue, handSideImgValue;
    //本地图片文件名
    private String frontImgName, reverseSideImgName, handSideImgName;

    //当前上传的图片
    private String imgLocalPath;
    /**
     * Together with imgLocalPath, copied from the active slot's local path and name in
     * requestImgType right before an upload is built.
     */
    private String imgLocalPathName;


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Status bar colour matches the blue header area of this screen.
        setImmersionBar(R.color.tv_0070EE);
    }

    @Override
    protected void initView() {
        // Title text and right button are set, each once with a colour and once with a string, so
        // both look and wording come from resources.
        pageTitleView.setTitleName(getResources().getString(R.string.txt_certification_text_1));
        pageTitleView.setTitleName(getResources().getColor(R.color.white));
        pageTitleView.setTitleBackgroundColor(getResources().getColor(R.color.transparent));
        pageTitleView.setTitleTextAndImageRightButton(true);
        pageTitleView.setTitletextRightButton(getResources().getColor(R.color.white));
        pageTitleView.setTitletextRightButton(getResources().getString(R.string.txt_certification_text_12));
    }

    /**
     * Each photo slot has three clickable views, two images and a text, that all map to the same
     * slot index; the two button ids route to submit and resubmit.
     */
    @OnClick({R.id.tv_certfication_thefrontofidcard_text3, R.id.iv_certfication_thefrontofidcard
            , R.id.tv_certfication_reversesideofidcard_text3, R.id.iv_certfication_reversesideofidcard
            , R.id.tv_certfication_idcardholder_text3, R.id.iv_certfication_idcardholder
            , R.id.iv_certfication_thefrontofidcard_1, R.id.iv_certfication_reversesideofidcard_1
            , R.id.iv_certfication_idcardholder_1, R.id.bt_certfication_commit
            ,R.id.bt_certfication_anew_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_certfication_commit://提交审核
                setCertFicationCommit();
                break;
            case R.id.iv_certfication_thefrontofidcard_1://身份证正面
            case R.id.iv_certfication_thefrontofidcard://身份证正面
            case R.id.tv_certfication_thefrontofidcard_text3://身份证正面照
                // Set before opening the picker so onActivityResult and the later upload callback
                // know which slot the chosen picture belongs to.
                certificationImg = 0;
                setOnClickUploadingImg();
                break;
            case R.id.iv_certfication_reversesideofidcard_1://身份证反面
            case R.id.iv_certfication_reversesideofidcard://身份证反面
            case R.id.tv_certfication_reversesideofidcard_text3://身份证反面照
                // The back slot opens only after the front URL is set and contains "http";
                // otherwise a toast names the missing step and the picker is not opened.
                if (TextUtils.isEmpty(frontImgHttpValue)) {
                    ToastUtil.show(getResources().getString(R.string.txt_certification_toast_4));
                    return;
                }
                if (!frontImgHttpValue.contains("http") && !frontImgHttpValue.equals("https")) {
                    ToastUtil.show(getResources().getString(R.string.txt_certification_toast_8));
                    return;
                }
                certificationImg = 1;
                setOnClickUploadingImg();
                break;
            case R.id.iv_certfication_idcardholder_1://手持身份证
            case R.id.iv_certfication_idcardholder://手持身份证
            case R.id.tv_certfication_idcardholder_text3://手持身份证照
                // Same gate for the hand-held slot: it needs a back-side URL containing "http"
                // first, which in turn required the front one.
                if (TextUtils.isEmpty(reverseSideImgHttpValue)) {
                    ToastUtil.show(getResources().getString(R.string.txt_certification_toast_5));
                    return;
                }
                if (!reverseSideImgHttpValue.contains("http") && !reverseSideImgHttpValue.equals("https")) {
                    ToastUtil.show(getResources().getString(R.string.txt_certification_toast_9));
                    return;
                }
                certificationImg = 2;
                setOnClickUploadingImg();
                break;
            case R.id.bt_certfication_anew_commit://重新提交
                setCertFicationAnewCommit();
                break;
        }
    }

    @Override
    protected void initListener() {
        // Switches the title bar between transparent and solid depending on scroll position, so
        // the title stays readable over scrolled content.
        ncvCertificationView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Bound views can be null once ButterKnife unbinding has run; the listener then
                // does nothing.
                if (vCertficationView1 == null) {
                    return;
                }
                // Transparent only when the scroll offset equals that marker view's own
                // getScrollY(); any other offset gives the solid title colour.
                if (scrollY == vCertficationView1.getScrollY()) {
                    pageTitleView.setTitleBackgroundColor(getResources()
                            .getColor(R.color.transparent));
                } else {
                    pageTitleView.setTitleBackgroundColor(getResources()
                            .getColor(R.color.txt_certification_text_4));
                }
            }
        });
        pageTitleView.setOnButtonViewClickListener(new PageTitleImgBackView.OnButtonViewClickListener() {
            @Override
            public void onButtonClick() {
                // The right title button only shows an informational dialog; its click callback
                // ignores the clicked index.
                BaseDialog.createDialog(CertificationActivity.this, R.layout.dialog_certification_equity,
                        R.style.dialogStyleByGeneral, false, true, Gravity.CENTER, "",
                        "", new BaseDialog.OnClickListener() {
                            @Override
                            public void onDialogClick(int anInt) {

                            }
                        });
            }
        });
    }

    @Override
    protected void initData() {
        //查询用户认证
        requestQueryUserCertification();
    }

    @Override
    protected CertificationPresenter providePresenter() {
        return new CertificationPresenter();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    public void initParams() {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void failure(Throwable e) {
        // Only an ApiResultException whose message is exactly "未提交信息" reveals the form and commit
        // button. Any other error leaves the screen as it is.
        if (e instanceof ApiResultException) {
            ApiResultException apiException = (ApiResultException) e;
            if (apiException == null) {
                return;
            }
            if (apiException.getErrMsg().equals("未提交信息")) {
                ViewUtils.setViewVisibility(ncvCertificationView, true);
                ViewUtils.setViewVisibility(btCertficationCommit, true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 1 with result code -1, which is Activity.RESULT_OK; cancelled
        // picks are ignored.
        if (requestCode == 1 && resultCode == -1) {
            List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
            String imgUrlResult = PictureAndVideoSelectUtils.getImgURIResult(obtainMultipleResult);
            // File name is the text after the last slash, e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg".
            // A path with no slash gives lastIndexOf -1, so substring(0) returns the whole string.
            String imgurl = imgUrlResult.substring((imgUrlResult.lastIndexOf("/") + 1));
            selectorReturnImgType(imgUrlResult, imgurl);
        }
    }

    /**
     * 提交资质审核回调
     */
    @Override
    public void insertCertification(Integer bean) {
        // Only a result of 1 shows the success dialog, and clicking dialog index 1 closes the
        // activity. Any other result gives no feedback here.
        if (bean == 1) {//提交成功
            BaseDialog.createDialog(CertificationActivity.this, R.layout.dialog_certification_success,
                    R.style.dialogStyleByGeneral, false, true, Gravity.CENTER, "",
                    "", new BaseDialog.OnClickListener() {
                        @Override
                        public void onDialogClick(int anInt) {
                            if (anInt == 1) {
                                finish();
                            }
                        }
                    });
        }
    }

    /**
     * 重新提交资质审核回调
     */
    @Override
    public void updateCertification(Integer bean) {
        // Same handling as insertCertification: a result of 1 shows the success dialog, and dialog
        // index 1 finishes the screen.
        if (bean == 1) {//提交成功
            BaseDialog.createDialog(CertificationActivity.this, R.layout.dialog_certification_success,
                    R.style.dialogStyleByGeneral, false, true, Gravity.CENTER, "",
                    "", new BaseDialog.OnClickListener() {
                        @Override
                        public void onDialogClick(int anInt) {
                            if (anInt == 1) {
                                finish();
                            }
                        }
                    });

        }
    }

    @Override
    public void filePicUpload(FilePicUploadTwoEntity bean) {
        // A missing response or file entry clears all three URLs, not just the active slot, so the
        // user must upload again starting from the front photo.
        if (bean == null || bean.getFile() == null) {
            frontImgHttpValue = "";
            reverseSideImgHttpValue = "";
            handSideImgHttpValue = "";
            return;
        }

        // The URL goes to whichever slot certificationImg names when the response arrives, so it
        // must still be the slot that was uploaded. For example, accessUrl X and file url Y store
        // "X/Y".
        if (!TextUtils.isEmpty(bean.getAccessUrl()) && !TextUtils.isEmpty(bean.getFile().getUrl())) {
            if (certificationImg == 0) {
                frontImgHttpValue = bean.getAccessUrl() + "/" + bean.getFile().getUrl();
            } else if (certificationImg == 1) {
                reverseSideImgHttpValue = bean.getAccessUrl() + "/" + bean.getFile().getUrl();
            } else if (certificationImg == 2) {
                handSideImgHttpValue = bean.getAccessUrl() + "/" + bean.getFile().getUrl();
            }
        } else {
            frontImgHttpValue = "";
            reverseSideImgHttpValue = "";
            handSideImgHttpValue = "";
        }
    }

    /**
     * 查询用户资质认证
     */
    @Override
    public void queryUserCertification(QueryUserCertificationEntity bean) {
        if (bean == null) {
            return;
        }
        // Status 0 is pending, 1 passed and 2 failed. Stored here so a later submit chooses
        // between update and insert.
        certificationAuditFlag = bean.getStatus();
        setCertificationAuditFlagUpdateView();
    }

    /**
     * 提交实名认证
     */
    private void requestInsertCertification() {
        // With no network the request is skipped silently; no toast is shown from here.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        CertificationCanShuEntity certificationCanShuEntity = new CertificationCanShuEntity();
        certificationCanShuEntity.setCardFront(frontImgHttpValue);//身份证正面
        certificationCanShuEntity.setCardReverse(reverseSideImgHttpValue);//背面
        certificationCanShuEntity.setHoldCard(handSideImgHttpValue);//用户手持身份证
        certificationCanShuEntity.setRealName(realName);//真实姓名
        certificationCanShuEntity.setIdCard(identitycard);//身份证号码
        // The result comes back through insertCertification.
        presenter.insertCertification(certificationCanShuEntity);

    }

    /**
     * 重新提交实名认证
     */
    private void requestUpdateCertification() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        CertificationCanShuEntity certificationCanShuEntity = new CertificationCanShuEntity();
        certificationCanShuEntity.setIdCard(identitycard);
        certificationCanShuEntity.setCardFront(frontImgHttpValue);//身份证正面
        certificationCanShuEntity.setCardReverse(reverseSideImgHttpValue);//背面
        certificationCanShuEntity.setHoldCard(handSideImgHttpValue);//用户手持身份证
        certificationCanShuEntity.setRealName(realName);//真实姓名
        certificationCanShuEntity.setIdCard(identitycard);//身份证号码
        // Sends the same fields as the insert, but the result returns through updateCertification;
        // it is used only when the status is 2.
        presenter.updateCertification(certificationCanShuEntity);
    }

    /**
     * 文件上传
     */
    private void requestFilePicUpload() {
        // Without network the picked image stays previewed locally, but its slot URL is not set,
        // so the next slot stays locked.
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        requestImgType();
    }

    /**
     * 文件上传 判断
     */
    private void requestImgType() {
        // Chooses the local path and name of the active slot; a slot index outside 0 to 2 keeps
        // whatever the previous upload used.
        if (certificationImg == 0) {
            imgLocalPath = frontImgValue;
            imgLocalPathName = frontImgName;
        } else if (certificationImg == 1) {
            imgLocalPath = reverseSideImgValue;
            imgLocalPathName = reverseSideImgName;
        } else if (certificationImg == 2) {
            imgLocalPath = handSideImgValue;
            imgLocalPathName = handSideImgName;
        }
        // Stops when the active slot has no picked file yet, e.g. if the picker returned an empty
        // path.
        if (TextUtils.isEmpty(imgLocalPath) || TextUtils.isEmpty(imgLocalPathName)) {
            return;
        }
        if (presenter == null) {
            return;
        }
        File file = new File(imgLocalPath);
        RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file is sent as the form part "multipartFile" under its own file name; the response
        // arrives in filePicUpload.
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("multipartFile", file.getName(), image);
        presenter.filePicUpload(imgLocalPathName, "talent", imagePart, "0");
    }

    /**
     * 查询用户资质认证
     */
    private void requestQueryUserCertification() {
        if (!JniDataUtils.isNetworkAvailable()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        presenter.queryUserCertification();
    }

    /**
     * 图片选择 单选
     */
    private void setOnClickUploadingImg() {
        // Opens the single-picture picker; its result returns through onActivityResult.
        PictureAndVideoSelectUtils.setPictureSingle(CertificationActivity.this);
    }


    /**
     * 提交审核
     */
    private void setCertFicationCommit() {
        realName = etCertficationRealname.getText().toString().trim();
        identitycard = etCertficationIdentitycard.getText().toString().trim();
        // Checks run in a fixed order and stop at the first failure, showing one toast per missing
        // item: name, ID number, then the front, back and hand-held URLs.
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.show(getResources().getString(R.string.txt_certification_toast_1));
            return;
        }
        if (TextUtils.isEmpty(identitycard)) {
            ToastUtil.show(getResources().getString(R.string.txt_certification_toast_2));
            return;
        }
        if (TextUtils.isEmpty(frontImgHttpValue)) {
            ToastUtil.show(getResources().getString(R.string.txt_certification_toast_4));
            return;
        }
        if (TextUtils.isEmpty(reverseSideImgHttpValue)) {
            ToastUtil.show(getResources().getString(R.string.txt_certification_toast_5));
            return;
        }
        if (TextUtils.isEmpty(handSideImgHttpValue)) {
            ToastUtil.show(getResources().getString(R.string.txt_certification_toast_6));
            return;
        }
        // An ID number under 15 characters is rejected; for example, 14 characters fail and 18
        // characters pass. No other format check is made.
        if (identitycard.length() < 15) {
            ToastUtil.show(getResources().getString(R.string.txt_certification_toast_3));
            return;
        }
        if (TextUtils.isEmpty(handSideImgHttpValue)) {
            ToastUtil.show(getResources().getString(R.string.txt_certification_toast_6));
            return;
        }
        // The hand-held URL must contain "http" before anything is sent.
        if (!handSideImgHttpValue.contains("http") && !handSideImgHttpValue.contains("https")) {
            ToastUtil.show(getResources().getString(R.string.txt_certification_toast_10));
            return;
        }
        // Only status 2 sends an update. Pending, passed, or the default 0 when the status query
        // never answered all send a new insert.
        if (certificationAuditFlag == 2) {//认证失败
            requestUpdateCertification();
        } else {//其他状态
            requestInsertCertification();
        }
    }

    /**
     * 图片选择完成后处理相对应图标
     */
    private void selectorReturnImgType(String imgValue, String imgUrl) {
        // An empty path or name from the picker leaves the slot unchanged and uploads nothing.
        if (TextUtils.isEmpty(imgValue) || TextUtils.isEmpty(imgUrl)) {
            return;
        }
        if (certificationImg == 0) {
            frontImgValue = imgValue;
            frontImgName = imgUrl;
            GlideImageUtils.getsInstance().loadImage(imgValue, ivCertficationThefrontofidcard, false, false);
        } else if (certificationImg == 1) {
            reverseSideImgValue = imgValue;
            reverseSideImgName = imgUrl;
            GlideImageUtils.getsInstance().loadImage(imgValue, ivCertficationReversesideofidcard, false, false);
        } else if (certificationImg == 2) {
            handSideImgValue = imgValue;
            handSideImgName = imgUrl;
            GlideImageUtils.getsInstance().loadImage(imgValue, ivCertficationIdcardholder, false, false);
        }
        // The upload starts right after each pick. Picking again for the same slot replaces its
        // local path and uploads again, overwriting that slot's URL.
        requestFilePicUpload();
    }

    /**
     * 重新认证
     */
    private void setCertFicationAnewCommit() {
        // Reverses setCertificationAuditFlagUpdateView so the form is editable again.
        // certificationAuditFlag stays 2, so the next submit goes through
        // requestUpdateCertification.
        ViewUtils.setViewVisibility(ncvCertificationView, true);
        ViewUtils.setViewVisibility(btCertficationCommit, true);
        ViewUtils.setViewVisibility(ivCertficationState, false);
        ViewUtils.setViewVisibility(tvCertficationState, false);
        ViewUtils.setViewVisibility(btCertficationAnewCommit, false);
        pageTitleView.setTitleBackgroundColor(getResources().getColor(R.color.transparent));
        clCertificationLayout.setBackgroundColor(getResources().getColor(R.color.color_page_bg1));
    }

    /**
     * 更新view方法
     */
    private void setCertificationAuditFlagUpdateView() {
        // Hides the form and shows the status panel for any returned status, then fills in the
        // text and icon for that status.
        ViewUtils.setViewVisibility(ncvCertificationView, false);
        ViewUtils.setViewVisibility(btCertficationCommit, false);
        ViewUtils.setViewVisibility(ivCertficationState, true);
        ViewUtils.setViewVisibility(tvCertficationState, true);
        pageTitleView.setTitleBackgroundColor(getResources().getColor(R.color.txt_certification_text_4));
        clCertificationLayout.setBackgroundColor(getResources().getColor(R.color.white));
        // A status outside 0 to 2 still hides the form, but leaves the state text, icon and
        // resubmit button as they were.
        switch (certificationAuditFlag) {
            case 1://审核通过
                ViewUtils.setViewVisibility(btCertficationAnewCommit, false);
                tvCertficationState.setText(getResources().getText(R.string.txt_certification_text_9));
                ivCertficationState.setBackgroundResource(R.mipmap.chenggong);
                break;
            case 2://审核失败
                // Only a failed audit offers the resubmit button, which leads back to the form
                // through setCertFicationAnewCommit.
                ViewUtils.setViewVisibility(btCertficationAnewCommit, true);
                tvCertficationState.setText(getResources().getText(R.string.txt_certification_text_10));
                ivCertficationState.setBackgroundResource(R.mipmap.shimingshibai);
                break;
            case 0://认证待审核
                ViewUtils.setViewVisibility(btCertficationAnewCommit, false);
                tvCertficationState.setText(getResources().getText(R.string.txt_certification_text_8));
                ivCertficationState.setBackgroundResource(R.mipmap.dengdai);
                break;
        }

    }
}
