/*
 * Declares the app's HTTP endpoints for Retrofit: each annotated method becomes one request, and
 * callers subscribe to the returned RxJava Observable, which needs an RxJava call adapter on the
 * Retrofit instance. Most results come wrapped in ResponseWrapper. Several methods return a bare
 * entity instead, and getCity returns a Call that must be executed or enqueued rather than
 * subscribed to. Paths starting with a slash resolve from the host root, while the few without one
 * resolve against the base URL's own path. Some paths are declared more than once with different
 * parameters and result types, so the method picked fixes how the reply is parsed.
 */
package com.obdatec.zhujianyun.lib.api;

import com.obdatec.zhujianyun.lib.bean.AliAuthAndPathEntity;
import com.obdatec.zhujianyun.lib.bean.AliImageAuthAndPathEntity;
import com.obdatec.zhujianyun.lib.bean.AliPayCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.AliPayEntity;
import com.obdatec.zhujianyun.lib.bean.AliPayStatusEntity;
import com.obdatec.zhujianyun.lib.bean.AliPayStatusGoodsEntity;
import com.obdatec.zhujianyun.lib.bean.AllBillEntity;
import com.obdatec.zhujianyun.lib.bean.BindPhoneCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.CancellationEntity;
import com.obdatec.zhujianyun.lib.bean.CategoryDetailEntity;
import com.obdatec.zhujianyun.lib.bean.CategoryOneEntity;
import com.obdatec.zhujianyun.lib.bean.CeShiBean;
import com.obdatec.zhujianyun.lib.bean.CertificationCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.ChangeUserPasswordCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.CityBean;
import com.obdatec.zhujianyun.lib.bean.CloseLiveBean;
import com.obdatec.zhujianyun.lib.bean.CloudBeanMyCloudBeansEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassIfyEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassiFiedEnquiryEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataClassiFiedEnquirySerchEntity;
import com.obdatec.zhujianyun.lib.bean.CloudDataDetailsEntiry;
import com.obdatec.zhujianyun.lib.bean.CloudDataKidneyBeanPayCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.CloudToBroadcastDetailsEntity;
import com.obdatec.zhujianyun.lib.bean.CloudToBroadcastListEntity;
import com.obdatec.zhujianyun.lib.bean.ConsultDetailsEntity;
import com.obdatec.zhujianyun.lib.bean.ConsultItemPageEntity;
import com.obdatec.zhujianyun.lib.bean.ConsultListPageEntity;
import com.obdatec.zhujianyun.lib.bean.ConsultListSerchEntity;
import com.obdatec.zhujianyun.lib.bean.CourseCatalogListEntity;
import com.obdatec.zhujianyun.lib.bean.FeedBackCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadEntity;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadTwoEntity;
import com.obdatec.zhujianyun.lib.bean.FilePicUploadVideoEntity;
import com.obdatec.zhujianyun.lib.bean.FollowAndFansEntity;
import com.obdatec.zhujianyun.lib.bean.GetPayStatusEntity;
import com.obdatec.zhujianyun.lib.bean.GetPayWalletStatusEntity;
import com.obdatec.zhujianyun.lib.bean.HealthReportEntity;
import com.obdatec.zhujianyun.lib.bean.HomeLiveListEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudApplyCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudClassIfyEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudDetailsEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudKidneyBeanPayCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudListEntity;
import com.obdatec.zhujianyun.lib.bean.InstituteOfCloudListSerchEntity;
import com.obdatec.zhujianyun.lib.bean.LiveAddGiftEntity;
import com.obdatec.zhujianyun.lib.bean.LiveGiftRankEntity;
import com.obdatec.zhujianyun.lib.bean.LiveGoodsUpper;
import com.obdatec.zhujianyun.lib.bean.LiveTopProductsEntity;
import com.obdatec.zhujianyun.lib.bean.LoginCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.LoginEntity;
import com.obdatec.zhujianyun.lib.bean.MyBillEntity;
import com.obdatec.zhujianyun.lib.bean.MyDeleteByCourseIdEntity;
import com.obdatec.zhujianyun.lib.bean.MyDeleteByMaterialIdEntity;
import com.obdatec.zhujianyun.lib.bean.MyOrderEntity;
import com.obdatec.zhujianyun.lib.bean.MySelectUserApplyCourseEntity;
import com.obdatec.zhujianyun.lib.bean.MySelectUserCollectCourseEntity;
import com.obdatec.zhujianyun.lib.bean.MySelectUserCollectMaterialEntity;
import com.obdatec.zhujianyun.lib.bean.MySelectUserDownLoadMaterialEntity;
import com.obdatec.zhujianyun.lib.bean.MyTheWindowOrderEntity;
import com.obdatec.zhujianyun.lib.bean.OfflineTransferCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.OrderAddParam;
import com.obdatec.zhujianyun.lib.bean.PaymentOfAnOrderEntity;
import com.obdatec.zhujianyun.lib.bean.PlayInfoToAlEntity;
import com.obdatec.zhujianyun.lib.bean.ProductInfoEntity;
import com.obdatec.zhujianyun.lib.bean.QueryTAddressEntity;
import com.obdatec.zhujianyun.lib.bean.QueryUserCertificationEntity;
import com.obdatec.zhujianyun.lib.bean.RechargeCloudBeansCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.RegisterCanShuentity;
import com.obdatec.zhujianyun.lib.bean.ResponseWrapper;
import com.obdatec.zhujianyun.lib.bean.SearchResultEntity;
import com.obdatec.zhujianyun.lib.bean.SelectByMaterialNormEntity;
import com.obdatec.zhujianyun.lib.bean.SelectByVideoIdEntity;
import com.obdatec.zhujianyun.lib.bean.SelectCollegeCourseEntity;
import com.obdatec.zhujianyun.lib.bean.SendCodeCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.SetPwdCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.ShareCodeCentreEntity;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageEntity;
import com.obdatec.zhujianyun.lib.bean.ShortVideoListPageSearchEntity;
import com.obdatec.zhujianyun.lib.bean.SkuByProductIdEntity;
import com.obdatec.zhujianyun.lib.bean.SpuByProductIdEntity;
import com.obdatec.zhujianyun.lib.bean.UpdateUserInfoCanShuentity;
import com.obdatec.zhujianyun.lib.bean.UpdateVideoUserEntity;
import com.obdatec.zhujianyun.lib.bean.UpgradeBeanEvent;
import com.obdatec.zhujianyun.lib.bean.UploadVideoCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.UploadVideoEntity;
import com.obdatec.zhujianyun.lib.bean.UserInfoByIdEntity;
import com.obdatec.zhujianyun.lib.bean.UserInfoInfoEntity;
import com.obdatec.zhujianyun.lib.bean.UserPraiseVideoEntity;
import com.obdatec.zhujianyun.lib.bean.UserVideoQEntity;
import com.obdatec.zhujianyun.lib.bean.UserWalletMyWWalletEntity;
import com.obdatec.zhujianyun.lib.bean.WXPayCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.WeatherBean;
import com.obdatec.zhujianyun.lib.bean.WithdrawalCanShuEntity;
import com.obdatec.zhujianyun.lib.bean.WxPayEntity;
import com.obdatec.zhujianyun.lib.bean.ZhuJinyunBannerEntity;
import com.obdatec.zhujianyun.ui.live.data.model.GiftListBean;
import com.obdatec.zhujianyun.ui.live.data.model.LiveRoom;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface RetrofitApi {
    /**
     * APP获取验证码
     */
    @FormUrlEncoded
    @POST(value = "/api-centre/appAccount/loginGetcode")
    Observable<ResponseWrapper<String>> getloginGetcodeInfo(@Field("telephone") String telephone);

    //验证码
    @FormUrlEncoded
    @POST(value = "/api-centre/appAccount/getCode")
    Observable<ResponseWrapper<String>> getRegisterCodeInfo(@Field("telephone") String telephone);

//   注册
    @POST(value = "/api-centre/appAccount/register")
    Observable<ResponseWrapper<String>> getRegisterInfo(@Body RegisterCanShuentity entity);

    //登陆
    @POST(value = "/api-centre/appAccount/login")
    Observable<ResponseWrapper<LoginEntity>> getLoginInfo(@Body LoginCanShuEntity entity);

    //找回密码验证码
    @FormUrlEncoded
    @POST(value = "/api-centre/account/findPwdGetCode")
    Observable<ResponseWrapper<String>> getRetrievePasswordCodeInfo(@Field("telephone") String telephone);

    //找回密码
    @FormUrlEncoded
    @POST(value = "/api-centre/account/findPwd")
    Observable<ResponseWrapper<String>> getRetrievePasswordInfo(@Field("telephone") String telephone,
                                                                @Field("newPassword") String newPassword);

//   获取云广场的id/name的分类信息
    @GET(value = "/api-material/materialcategory/selectBylevel")
    Observable<ResponseWrapper<ArrayList<CloudDataClassIfyEntity>>> getCloudDataClassIfyInfo();


//   首页云端播报接口
    @GET(value = "/api-app/appBroadcatst/selectBroadcatst")
    Observable<ResponseWrapper<List<CloudToBroadcastListEntity>>> getCloudToBroadcastListInfo();

//    优学院首页列表
    @GET(value = "/api-course/appcourse/selectCollegeCourse")
    Observable<ResponseWrapper<ArrayList<SelectCollegeCourseEntity>>> getSelectCollegeCourseInfo();

//    会议首页列表
    @GET(value = "/api-industry/appIndustryHome/queryIndustryList")
    Observable<ResponseWrapper<ConsultListPageEntity>> getHomeIndustryListPageInfo(
            @Query("flag") String flag, @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize
    );

//    首页搜索
    @GET(value = "/api-industry/appIndustryHome/queryIndustryList")
    Observable<ResponseWrapper<ConsultListSerchEntity>> getHomeSerchIndustryListPageInfo(
            @Query("title") String title,@Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize

    );

//    首页日历
    @GET(value = "/api-industry/industryHome/industryHomePage")
    @Deprecated
       Observable<ConsultItemPageEntity> getConsultIndustryItemPageInfo();
    //    首页日历详情
    @GET(value = "/api-industry/appIndustryHome/queryById")
    Observable<ResponseWrapper<ConsultDetailsEntity>> getConsultDetailsInfo(@Query("id") String id);

//   我的模块
    @GET(value = "/api-centre/user/selectUserList")
    Observable<ResponseWrapper<UserInfoInfoEntity>> getUserInfoInfo();
    //微信支付
    @POST(value = "/api-centre/appuser/WxAppInsertPayOrder")
    Observable<ResponseWrapper<WxPayEntity>> wxAppInsertPayOrder(@Body WXPayCanShuEntity entity);

    /**
     * Form-posts the device type and the umenToken to openAppLog and returns only a String in the
     * wrapper. deviceType is a primitive int, so it is always sent. A null umenToken drops that
     * field from the form instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST(value = "/api-centre/appAccount/openAppLog")
    Observable<ResponseWrapper<String>> openAppLog(@Field("deviceType") int  deviceType, @Field("umenToken") String umenToken);
//    我的模块积分详情
    @GET(value = "/api-centre/appUserConsume/selectUserConsume")
    Observable<ResponseWrapper<MyBillEntity>> getMyBillInfo(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);
//退出登录
    @FormUrlEncoded
    @POST(value = "/api-centre/account/logout")
    Observable<ResponseWrapper<ArrayList>> getLogoutInfo(@Field("accessToken") String accessToken);
//    修改个人资料
    @POST(value = "/api-centre/user/updateUserById")
    Observable<ResponseWrapper<String>> getupdateUserByIdInfo(@Body UpdateUserInfoCanShuentity entity);
//   天气详情
    @FormUrlEncoded
    @POST(value = "api-app/getWeather/queryWeatherInfo")
    Observable<ResponseWrapper<WeatherBean>> getWeather(@Field("cityName") String cityName);
//    个人中心修改绑定手机号
    @POST(value = "/api-centre/appAccount/sendMsg")
    Observable<ResponseWrapper<String>> getSendCodeCodeInfo(@Body SendCodeCanShuEntity entity);
    /**
     * Second half of the phone-binding pair: getSendCodeCodeInfo posts to sendMsg, and this posts
     * BindPhoneCanShuEntity to bindPhone. Both send converter-serialized bodies rather than form
     * fields. The result is a raw ArrayList, so whatever elements the payload holds reach the
     * caller untyped.
     */
    @POST(value = "/api-centre/appAccount/bindPhone")
    Observable<ResponseWrapper<ArrayList>> getBindPhoneInfo(@Body BindPhoneCanShuEntity entity);
//    个人中心修改密码
    @POST(value = "/api-centre/user/changeUserPassword")
    Observable<ResponseWrapper<Integer>> getChangeUserPasswordInfo(@Body ChangeUserPasswordCanShuEntity entity);

    /**
     * Posts SetPwdCanShuEntity as the body to setPwd and gets an Integer back, the same result
     * shape as getChangeUserPasswordInfo above. The two differ in path and in request entity, so a
     * caller has to build the entity that matches the method it calls.
     */
    @POST(value = "/api-centre//appAccount/setPwd")
    Observable<ResponseWrapper<Integer>> getSetPwdInfo(@Body SetPwdCanShuEntity entity);


//   用户反馈

    @POST(value = "/api-app/appFeedBack/UserFeedBack")
    Observable<ResponseWrapper<ArrayList>> getFeedBackInfo(@Body FeedBackCanShuEntity entity);

//   云广场首页
    @GET(value = "/materialnorm/selectMaterialSetHomeCourse")
    Observable<CeShiBean> getCeShi();
//   视频搜索
    @GET(value = "/api-app/appVideo/SelectVideo")
    Observable<ResponseWrapper<List<ShortVideoListPageSearchEntity>>> getShortVideoListPageSearchInfo(@Query("title") String title);

//    修改头像用的
    @Multipart
    @POST(value = "/api-dfs/fileUpload/filePicUpload")
    Observable<ResponseWrapper<FilePicUploadEntity>> getFilePicUploadInfo(
            @Query("fileName") String fileName,
            @Query("folderName") String folderName,
            @Part MultipartBody.Part file,
            @Query("type") String type);
    @Multipart
    @POST(value = "/api-dfs/fileUpload/filePicUpload")
    Observable<ResponseWrapper<FilePicUploadTwoEntity>> filePicUpload(
            @Query("fileName") String fileName,
            @Query("folderName") String folderName,
            @Part MultipartBody.Part file,
            @Query("type") String type);

//   视频上传
    @POST(value = "/api-app/appVideo/UploadVideo")
    Observable<ResponseWrapper<UploadVideoEntity>> getUploadVideoInfo(@Body UploadVideoCanShuEntity entity);
    /**
     * Deprecated form request that sends fileName, fileurl and folderName as form fields, with no
     * file bytes at all. It returns FilePicUploadVideoEntity without a ResponseWrapper, so the
     * caller gets that entity directly.
     */
    @FormUrlEncoded
    @POST(value = "/api-dfs/fileUpload/videoUpload")
    @Deprecated
    Observable<FilePicUploadVideoEntity> getFilePicUploadVideoInfo(
            @Field("fileName") String fileName,
            @Field("fileurl") String fileurl,
            @Field("folderName") String folderName);
    /**
     * GETs the upload credentials and path for a video from getAuthAndPath, passing fileName and
     * title as query parameters. Retrofit URL-encodes both values, so names with spaces or
     * non-ASCII characters need no manual escaping. A null title is simply left out of the URL.
     */
    @GET(value = "/api-dfs/aliVideoUpload/getAuthAndPath")
    Observable<ResponseWrapper<AliAuthAndPathEntity>> getAuthAndPathInfo(@Query("fileName") String fileName,
                                                                         @Query("title") String title);

    /**
     * Image counterpart of getAuthAndPathInfo: a parameterless GET whose reply is parsed as
     * AliImageAuthAndPathEntity. No file name or title reaches the server from this call.
     */
    @GET(value = "/api-dfs/aliVideoUpload/getImageAuthAndPath")
    Observable<ResponseWrapper<AliImageAuthAndPathEntity>> getImageAuthAndPathInfo();

//    个人中心云豆
    @FormUrlEncoded
    @POST(value = "/api-user/cloudBean/getCloudbeans")
    Observable<ResponseWrapper<Long>> getCloudbeans(@Field("type") String type);

    //    个人中心云豆门户
    @POST(value = "/api-user/cloudBean/myCloudBeans")
    Observable<ResponseWrapper<List<CloudBeanMyCloudBeansEntity>>> myCloudBeans();


//    个人中心云豆明细
    @FormUrlEncoded
    @POST(value = "/api-user/cloudBean/getBill")
    Observable<ResponseWrapper<AllBillEntity>> cloudBeanGetBill(
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize,
            @Field("needPage") String needPage   );

    //    个人中心提交提现申请
    @POST(value = "/api-user/cloudBean/withdrawal")
    Observable<ResponseWrapper<String>> cloudBeanWithdrawal(@Body WithdrawalCanShuEntity entity);

//  收藏
    @FormUrlEncoded
    @POST(value = "/api-material/appmaterial/collectMaterial")
    Observable<ResponseWrapper<Integer>> getCloudDataCollectionInfo(@Field("objectId") String objectId);
//   云豆购买
    @POST(value = "/api-material/materialConsume/pay")
    Observable<ResponseWrapper<String>> getCloudDataKidneyBeanPayInfo(@Body CloudDataKidneyBeanPayCanShuEntity entity);

//    个人中心云豆充值
    @POST(value = "/api-user/cloudBean/rechargeCloudBeans")
    Observable<ResponseWrapper<ArrayList>> rechargeCloudBeans(@Body RechargeCloudBeansCanShuEntity entity);
    //线下充值
    @POST(value = "/api-centre/offlineTransfer/offlineInsertOrder")
    Observable<ResponseWrapper<Integer>> getOfflineInsertOrderInfo(@Body OfflineTransferCanShuEntity entity);
//     阿里支付
    @POST(value = "/api-centre/appuser/AlInsertPayOrder")
    Observable<ResponseWrapper<AliPayEntity>> getAliPayInfo(@Body AliPayCanShuEntity entity);
//   获取点播地址
    @GET(value = "/api-dfs/aliVideoUpload/getPlayInfoToAl")
    Observable<ResponseWrapper<PlayInfoToAlEntity>> getPlayInfoToAlInfo(@Query("videoId") String videoId);


    /**
     * Form-posts a video id to praiseVideo. The payload is a raw ArrayList and carries no typed
     * result. getDeleteByVideoIdInfo below sends the same single id field, so the two requests
     * differ only by path.
     */
    @FormUrlEncoded
    @POST(value = "/api-app/appVideo/praiseVideo")
    Observable<ResponseWrapper<ArrayList>> getPraiseVideoInfo(@Field("id") String id);
 //视频编辑修改
    @POST(value = "/api-app/videoUser/updateVideoUserById")
    Observable<ResponseWrapper<ArrayList>> updateVideoUserById(@Body UpdateVideoUserEntity entity);
    /**
     * Reads a video user's profile by userId as UserInfoByIdEntity. It pairs with
     * updateVideoUserById just above, which writes an UpdateVideoUserEntity body to the matching
     * update path. A null userId drops the query parameter entirely, so the request reaches the
     * server with no userId at all.
     */
    @GET(value = "/api-app/videoUser/getVideoUserById")
    Observable<ResponseWrapper<UserInfoByIdEntity>> getVideoUserById(@Query("userId") String userId);


//签到
    @FormUrlEncoded
    @POST(value = "/api-centre/appuser/userSign")
    Observable<ResponseWrapper<ArrayList>> getUserSignInfo(@Field("beanNum") String beanNum);
    /**
     * Form-posts the id of a video to deleteByVideoId. The id is sent as one String field named
     * id, exactly as in getPraiseVideoInfo, so passing this method instead of that one changes
     * only the path the same id goes to.
     */
    @FormUrlEncoded
    @POST(value = "/api-app/appVideo/deleteByVideoId")
    Observable<ResponseWrapper<ArrayList>> getDeleteByVideoIdInfo(@Field("id") String id);
 //视频分享
    @GET(value = "/api-app/appVideo/fowardVideo")
    Observable<ResponseWrapper<ArrayList>> shareVideo(@Query("videoId") String videoId);
//    视频关注
    @GET(value = "/api-app/appVideo/selectFollowVideo")
    Observable<ResponseWrapper<ShortVideoListPageEntity>> getVideoFollow(@Query("id") String id, @Query("pageNum") int pageNum,
                                                          @Query("pageSize") int pageSize);
    /**
     * Form-posts one address string to updateAddress and returns an Integer. It sends a single
     * free-form string under api-centre, unlike the queryTAddress family further down, which works
     * with address entries by id under /api-app/address.
     */
    @FormUrlEncoded
    @POST(value = "/api-centre/appAccount/updateAddress")
    Observable<ResponseWrapper<Integer>> updateAddress(@Field("address") String address);
//    支付宝回调
    @GET(value = "/api-user/aliPay/selectPayStatusByPayNum")
    Observable<ResponseWrapper<AliPayStatusEntity>> getAliPayStatusInfo(@Query("payNum") String payNum);
//    商品支付
    @GET(value = "/api-user/aliPay/selectPayStatusByPayNum")
    Observable<ResponseWrapper<AliPayStatusGoodsEntity>> getAliPayStatusInfoGoods(@Query("payNum") String payNum);
//个人中心界面信息
    @GET(value = "/api-centre/userMaterial/list")
    Observable<ResponseWrapper<ArrayList<MySelectUserDownLoadMaterialEntity>>> getSelectUserDownloadMaterialInfo();

    /***
     * 我的下载页面
     */
    //收藏删除
    @Deprecated
    @FormUrlEncoded
    @POST(value = "/api-centre/appUserCourse/deleteByCourseId")
    Observable<ResponseWrapper<MyDeleteByCourseIdEntity>> getdeleteByCourseIdInfo(@Field("id") String id);
//   视频书籍删除
    @FormUrlEncoded
    @POST(value = "/api-centre/appUserCourse/deleteByCourseIds")
    Observable<ResponseWrapper<ArrayList>> getdeleteByCourseIdsInfo(@Field("ids") String ids);

//    点赞列表获取
    @GET(value = "/api-app/appVideo/userPraiseVideo")
    Observable<ResponseWrapper<ShortVideoListPageEntity>> getUserPraiseVideoQInfo(@Query("pageNum") int pageNum,
                                                                                  @Query("pageSize") int pageSize);
    //我的订单详情
    @GET(value = "/api-order/orderController/selectMyOrder")
    Observable<ResponseWrapper<MyOrderEntity>> getMyOrderInfo(@Query("id") String id);


    //    个人中心优学院页面下载
    @GET(value = "/api-centre/UserCourse/list")
    Observable<ResponseWrapper<ArrayList<MySelectUserApplyCourseEntity>>> getSelectUserApplyCourseInfo();


    //    首页播报点赞

    @FormUrlEncoded
    @POST(value = "/api-app/appBroadcatst/userPraise")
    Observable<ResponseWrapper<ArrayList>> getCloudToBroadcastDianZanNumberInfo(@Field("objectId") String objectId);

    //    首页播报转发
    @FormUrlEncoded
    @POST(value = "/api-app/appBroadcatst/userForward")
    Observable<ResponseWrapper<ArrayList>> getCloudToBroadcastZhuanFaNumberInfo(@Field("objectId") String objectId,@Field("type") String type);

//    公告详情
    @GET(value = "/api-app/appBroadcatst/selectBroadcatstById")
    Observable<ResponseWrapper<CloudToBroadcastDetailsEntity>> getCloudToBroadcastDetailsInfo(@Query("id") String id);
//    首页列表
    @GET(value = "/api-course/courseCategory/courseCategoryList")
    Observable<ResponseWrapper<ArrayList<InstituteOfCloudClassIfyEntity>>> getcourseCategoryListInfo();
    /**
     * Paged course query: all five filters are Strings sent as query parameters, and any passed as
     * null is left out of the URL. For example, oneCategoryId "3", the other two category ids
     * null, pageNum "1" and pageSize "10" yield ?oneCategoryId=3&pageNum=1&pageSize=10. The search
     * method below uses the same path with only title and parses a plain list instead of the page
     * entity.
     */
    @GET(value = "/api-course/course/courseListByCondition")
    Observable<ResponseWrapper<InstituteOfCloudListEntity>> getcourseListByConditionInfo(@Query("oneCategoryId") String oneCategoryId,
                                                                                         @Query("secondCategoryId") String secondCategoryId,
                                                                                        @Query("thirdCategoryId") String thirdCategoryId ,
           @Query("pageNum") String pageNum,
          @Query("pageSize") String pageSize

    );
//    首页搜索
    @GET(value = "/api-course/course/courseListByCondition")
    Observable<ResponseWrapper<ArrayList<InstituteOfCloudListSerchEntity>>> getcourseListByConditionSerchInfo(@Query("title") String title

    );
/**
 * Form-posts one material id for deletion. Unlike getdeleteByMaterialIdsInfo below, the reply is
 * MyDeleteByMaterialIdEntity with no ResponseWrapper, so the caller receives that entity directly.
 */
@FormUrlEncoded
@POST(value = "/api-centre/appUserMaterial/deleteByMaterialId")
    Observable<MyDeleteByMaterialIdEntity> getdeleteByMaterialIdInfo(@Field("id") String id);

/**
 * Batch form of the material delete: several ids travel in the single String field ids, sent as
 * is. Retrofit applies no list handling to a String field, so joining the ids into that one string
 * is the caller's job. getdeleteByCourseIdsInfo above takes the same shape for courses.
 */
@FormUrlEncoded
    @POST(value = "/api-centre/appUserMaterial/deleteByMaterialIds")
    Observable<ResponseWrapper<ArrayList>> getdeleteByMaterialIdsInfo(@Field("ids") String ids);

//  优学院收藏信息
    @GET(value = "/api-centre/appUserCourse/selectUserCollectCourse")
    Observable<ResponseWrapper<ArrayList<MySelectUserCollectCourseEntity>>> getSelectUserCollectCourseInfo();
//  云端资料收藏信息
    @GET(value = "/api-centre/appUserMaterial/selectUserCollectMaterial")
    Observable<ResponseWrapper<ArrayList<MySelectUserCollectMaterialEntity>>> getSelectUserCollectMaterialInfo();
//  优学院课程收藏
    @FormUrlEncoded
    @POST(value = "/api-course/appcourse/collectCourse")
    Observable<ResponseWrapper<Integer>> getCollegeCollectionInfo(@Field("objectId") String objectId);

//  优学院详情
    @GET(value = "/api-course/course/courseDetails")
    Observable<ResponseWrapper<InstituteOfCloudDetailsEntity>> getInstituteOfCloudDetailsInfo(@Query("courseId") String courseId);

//    优学院目录
    @GET(value = "/api-course/appcourse/getCourseCatalogList")
    Observable<ResponseWrapper<ArrayList<CourseCatalogListEntity>>> getCourseCatalogListInfo(@Query("courseId") String courseId);

    /**
     * 云端搜索
     */
    @GET(value = "/api-material/material/selectByCategoryId")
    Observable<ResponseWrapper<CloudDataClassiFiedEnquiryEntity>> getcloudDataClassiFiedEnquiryInfo(
            @Query("oneCategoryId") String oneCategoryId,
              @Query("secondCategoryId") String secondCategoryId,
              @Query("thirdCategoryId") String thirdCategoryId,
            @Query("pageNum") String pageNum,
            @Query("pageSize") String pageSize


    );

    //    分类搜索
    @GET(value = "/api-material/material/selectByCategoryId")
    Observable<ResponseWrapper<ArrayList<CloudDataClassiFiedEnquirySerchEntity>>> getcloudDataClassiFiedEnquirySerchInfo(@Query("name") String name
    );
//    云端详情
    @GET(value = "/api-material/material/selectMaterialById")
    Observable<ResponseWrapper<CloudDataDetailsEntiry>> getCloudDataDetailsInfo(@Query("materialId") String materialId);


//   优学院目录购买返回值
    @POST(value = "/api-course/courseConsume/pay")
    Observable<ResponseWrapper<ArrayList<String>>> getInstituteOfCloudKidneyBeanPayInfo(@Body InstituteOfCloudKidneyBeanPayCanShuEntity entity);

//    课程申请
    @POST(value = "/api-course/course/InsertCourseApply")
    Observable<ResponseWrapper<String>> getInstituteOfCloudApplyInfo(@Body InstituteOfCloudApplyCanShuEntity entity);

    /**
     * Form-posts id and type to the cloud-bean getPayStatus endpoint and parses a list of
     * GetPayStatusEntity. The wallet version further down has the same two fields and differs only
     * in path and result entity, so the method chosen decides which service is asked.
     */
    @FormUrlEncoded
    @POST(value = "/api-user/cloudBean/getPayStatus")
    Observable<ResponseWrapper<ArrayList<GetPayStatusEntity>>> getPayStatus(
            @Field("id") String id, @Field("type") String type);

    /**
     * 个人中心钱包
     */
    //    我的钱包
    @POST(value = "/api-user/userWallet/myWallet")
    Observable<ResponseWrapper<List<UserWalletMyWWalletEntity>>> myWallet();

    //    钱包明细
    @FormUrlEncoded
    @POST(value = "/api-user/userWallet/getBill")
    Observable<ResponseWrapper<AllBillEntity>> userWalletGetBill(
            @Field("pageNum") String pageNum,
            @Field("pageSize") String pageSize,
            @Field("needPage") String needPage   );

    //    个人中心提交提现申请
    @FormUrlEncoded
    @POST(value = "/api-user/userWallet/withdrawal")
    Observable<ResponseWrapper<String>> userWalletWithdrawal(
            @Field("account") String account,//账号
            @Field("name") String name,//姓名
            @Field("price") BigDecimal price,//金额
            @Field("flag") String flag,//支付宝微信	1：支付宝	2：微信
            @Field("channel") String channel,//提现渠道	1：钱包	2：咖啡豆
            @Field("goodsName") String goodsName,//商品名称
            @Field("type") String type //类型0产品买入1缴纳保证金2广告费3商品结算
    );


    /**
     * Wallet counterpart of getPayStatus: the same id and type form fields go to
     * /api-user/userWallet/getPayStatus. The reply list is parsed as GetPayWalletStatusEntity
     * instead of GetPayStatusEntity.
     */
    @FormUrlEncoded
    @POST(value = "/api-user/userWallet/getPayStatus")
    Observable<ResponseWrapper<ArrayList<GetPayWalletStatusEntity>>> getWalletPayStatus(
            @Field("id") String id, @Field("type") String type);

//    商品确认接口
    @POST(value = "/api-mall/product/buyProduct")
    Observable<ResponseWrapper<String>> buyProduct(@Body OrderAddParam entity);

    @POST(value = "/api-centre/appuser/openPayPetty")
    Observable<ResponseWrapper<ArrayList>> openPayPetty();

    /**
     * Mirror of openPayPetty: an empty-bodied POST to closePayPetty with a raw ArrayList payload
     * and no typed result.
     */
    @POST(value = "/api-centre/appuser/closePayPetty")
    Observable<ResponseWrapper<ArrayList>> closePayPetty();

    //    我的 个人中心第三方支付接口
    @FormUrlEncoded
    @POST(value = "/api-user/cloudBean/recharge")
    Observable<ResponseWrapper<ArrayList>> recharge(
            @Field("payPetty") String payPetty);


//    设置随行付金额
    @FormUrlEncoded
    @POST(value = "/api-centre/appuser/setPayPetty")
    Observable<ResponseWrapper<ArrayList>> setPayPetty(
            @Field("payPetty") String payPetty);
//    产权所有人
    @GET(value = "/api-order/orderController/selectInstallmentOrder")
    Observable<ResponseWrapper<MyTheWindowOrderEntity>> selectInstallmentOrder(@Query("pageNum") int pageNum,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("status") String status);
//产权所有人列表详情
    @GET(value = "/api-order/orderController/selectInstallmentOrderInfo")
    Observable<ResponseWrapper<Integer>> selectInstallmentOrderInfo(@Query("orderId") String orderId);
    //    分期 --货架首页(农品) 页面展示
    @GET(value = "/api-mall/product/selectTopProducts")
    Observable<ResponseWrapper<LiveTopProductsEntity>> selectTopProducts(@Query("publishStatus") int publishStatus,
                                                                         @Query("sortType") Integer sortType,
                                                                         @Query("sort") Integer sort,
                                                                         @Query("userId") String  userId,
                                                                         @Query("pageNum") Integer pageNum,
                                                                         @Query("pageSize") Integer pageSize,
                                                                         @Query("keyWord") String  keyWord,
                                                                         @Query("categoryOneId") String  categoryOneId,
                                                                         @Query("categoryTwoId") String  categoryTwoId,
                                                                         @Query("categoryThreeId") String  categoryThreeId
    );

//    未支付UI
    @GET(value = "/api-order/orderController/selectMyOrder")
    Observable<ResponseWrapper<MyOrderEntity>> getMyOrderInfoList(@Query("status") String status,
                                                                      @Query("pageNum") int pageNum,
                                                                      @Query("pageSize") int pageSize);
    //    分期 --货架首页(农品) 点击后赋值
    @GET(value = "api-mall/product/getCategoryLevelOne")
    Observable<ResponseWrapper<ArrayList<CategoryOneEntity>>> queryCategoryLevelOne();

    //    分期 --货架首页(农品) 点击后上传customer赋值
    @GET(value = "api-mall/product/getCategoryList")
    Observable<ResponseWrapper<ArrayList<CategoryDetailEntity>>> queryCategoryList(@Query("categoryId") String categoryId);
//    卖家列表
    @GET(value = "/api-order/orderController/selectSellMyOrder")
    Observable<ResponseWrapper<MyTheWindowOrderEntity>> selectSellMyOrder(@Query("status") String status,
                                                                          @Query("pageNum") int pageNum,
                                                                          @Query("pageSize") int pageSize);

//    农品提货 和支付
    @FormUrlEncoded
    @POST(value = "/api-order/orderController/payOrder")
    Observable<ResponseWrapper<PaymentOfAnOrderEntity>> payOrder(@Field("orderId") String orderId,
                                                                 @Field("payType") String payType);
    //    农品地址管理
    //	分期 --查询
    @GET(value = "/api-app/address/queryTAddress")
    Observable<ResponseWrapper<List<QueryTAddressEntity>>> queryTAddress();
    //	分期 --默认地址
    @GET(value = "/api-app/address/getDefaultTAddressByUserId")
    Observable<ResponseWrapper<QueryTAddressEntity>> getDefaultTAddressByUserId(@Query("userId") String userId);
    //	分期 --默认--单个查询
    @GET(value = "/api-app/address/queryTAddressById")
    Observable<ResponseWrapper<QueryTAddressEntity>> queryTAddressById(@Query("id") String id);
    //	分期 --默认地址--修改
    @GET(value = "/api-app/address/defaultTAddressById")
    Observable<ResponseWrapper<Integer>> defaultTAddressById(@Query("id") String id);
    //	分期 --默认地址--删除
    @GET(value = "/api-app/address/delTAddressById")
    Observable<ResponseWrapper<Integer>> delTAddressById(@Query("id") String id);
    //    分期 --上传营业执照 图片请求
    @POST(value = "/api-app/certification/insertCertification")
    Observable<ResponseWrapper<Integer>> insertCertification(@Body CertificationCanShuEntity entity);
    //分期 --上传营业执照 图片请求
    @POST(value = "/api-app/certification/updateCertification")
    Observable<ResponseWrapper<Integer>> updateCertification(@Body CertificationCanShuEntity entity);

    //	分期 --营业执照--查询
    @GET(value = "/api-app/certification/queryUserCertification")
    Observable<ResponseWrapper<QueryUserCertificationEntity>> queryUserCertification();
    //	分期 --检测支付密码
    @FormUrlEncoded
    @POST(value = "/api-centre/appuser/checkOldPayPwd")
    Observable<ResponseWrapper<ArrayList>> checkOldPayPwd(
            @Field("oldPayPwd") String oldPayPwd);
    //	分期 --检测验证码
    @FormUrlEncoded
    @POST(value = "/api-centre/appuser/checkCaptcha")
    Observable<ResponseWrapper<ArrayList>> checkCaptcha(@Field("captcha") String captcha, @Field("phone") String phone);

//付款
    @GET(value = "/api-order/orderController/updateOrder")
    Observable<ResponseWrapper<ArrayList>> updateOrder(
                                                        @Query("id") String id);

    //	分期 --提货
    @GET(value = "/api-order/orderController/updateSendOrder")
    Observable<ResponseWrapper<ArrayList>> updateSendOrder(@Query("id") String id);
    //	分期 --设置密码
    @FormUrlEncoded
    @POST(value = "/api-centre/appuser/setPayPwd")
    Observable<ResponseWrapper<ArrayList>> setPayPwd(  @Field("payPwd") String payPwd);
    //验证码
    @FormUrlEncoded
    @POST(value = "/api-centre/appuser/setPwdGetCode")
    Observable<ResponseWrapper<String>> setPwdGetCode(@Field("telephone") String telephone);
//    主播
    @GET(value = "/api-order/orderController/cancelOrder")
    Observable<ResponseWrapper<ArrayList>> cancelOrder(
            @Query("orderId") String orderId
    );
    //    直播商品与连接直播间赋值
    @POST(value = "/api-mall/product/getUpper")
    Observable<ResponseWrapper<ArrayList>> goodsUpper(@Body LiveGoodsUpper obj);
    //    直播绑定商品请求
    @GET(value = "/api-mall/product/selectMallProducts")
    Observable<ResponseWrapper<LiveTopProductsEntity>>  queryMallProducts(@Query("pageNum") Integer pageNum,
                                                                          @Query("pageSize") Integer pageSize,
                                                                          @Query("sort") Integer sort,
                                                                          @Query("sortType") Integer sortType,
                                                                          @Query("keyWord") String  keyWord,
                                                                          @Query("categoryOneId") String  categoryOneId,
                                                                          @Query("categoryTwoId") String  categoryTwoId,
                                                                          @Query("categoryThreeId") String  categoryThreeId
    );
    //    直播间赠送列表
    @GET(value = "/api-app/gift/getRoomGiftList")
    Observable<ResponseWrapper<ArrayList<LiveGiftRankEntity>>>  getRoomGiftList(@Query("roomId") String roomId);
    /**
     * Posts a LiveAddGiftEntity body to addGift and returns only a raw ArrayList. It sits between
     * getRoomGiftList, which reads LiveGiftRankEntity items by roomId, and queryGiftList further
     * down, which lists GiftListBean entries.
     */
    @POST(value = "/api-app/gift/addGift")
    Observable<ResponseWrapper<ArrayList>> addGift(@Body LiveAddGiftEntity obj);
//    添加删除关注
    @GET(value = "/api-app/videoUser/updateUserFollow")
    Observable<ResponseWrapper<ArrayList>> updateUserFollow(
            @Query("type") int type,
            @Query("userId") String userId
    );
    /**
     * Searches users by nickName with paging. pageNum and pageSize are primitive ints, so they are
     * always sent, even as 0, while a null nickName is dropped from the query. The reply is a
     * SearchResultEntity from queryUserInfo.
     */
    @GET(value = "/api-app/videoUser/queryUserInfo")
    Observable<ResponseWrapper<SearchResultEntity>>  queryUserList(@Query("nickName") String nickName,
                                                                   @Query("pageNum") int pageNum,
                                                                   @Query("pageSize") int pageSize);
    /**
     * Pages through the live list. With pageNum 1 and pageSize 20, the request is
     * liveList?pageNum=1&pageSize=20. Both paging values are always present because they are
     * primitive ints, and the reply HomeLiveListEntity comes wrapped.
     */
    @GET(value = "/api-app/videoLive/liveList")
    Observable<ResponseWrapper<HomeLiveListEntity>> queryLiveList(@Query("pageNum") int pageNum,
                                                                  @Query("pageSize") int pageSize);
    //关注列表
    @GET(value = "/api-app/videoUser/selectFansList")
    Observable<ResponseWrapper<FollowAndFansEntity>> selectFansList(@Query("flag") int flag,//1 关注，2粉丝
                                                                    @Query("pageNum") int pageNum,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("userId") String userId);

//    直播列表关注得取消关注
    @GET(value = "/api-app/videoUser/addUserFollow")
    Observable<ResponseWrapper<ArrayList>> addUserFollow(
        @Query("type") int type,
        @Query("userId") String userId
    );


    //    视频列表
    @GET(value = "/api-app/appVideo/UserVideo")
    Observable<ResponseWrapper<ShortVideoListPageEntity>> getUserVideoList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
    //    视频列表
    @GET(value = "/api-app/appVideo/selectVideoList")
    Observable<ResponseWrapper<ShortVideoListPageEntity>> getSelectVideoList(@Query("videoUserId") String videoUserId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        //历史视频列表
    @GET(value = "/api-app/appVideo/UserVideo")
    @Deprecated
    Observable<ResponseWrapper<ShortVideoListPageEntity>> getUserVideoInfo();

    //直播所有数据
    @GET(value = "/api-app/videoLive/liveUrl")
    Observable<ResponseWrapper<LiveRoom>> getLiveRoom(@Query("userId") String userId);


    /***
     * 视频广场我的点赞
     */
    @GET(value = "/api-app/appVideo/userPraiseVideo")
    @Deprecated
    Observable<UserPraiseVideoEntity> getUserPraiseVideoInfo();

    /**
     * Deprecated reader of the same UserVideo path that getUserVideoList and getUserVideoInfo use.
     * This one sends paging as Strings and returns UserVideoQEntity with no ResponseWrapper, so it
     * parses the reply in a different shape than getUserVideoList does.
     */
    @GET(value = "/api-app/appVideo/UserVideo")
    @Deprecated
    Observable<UserVideoQEntity> getUserVideoQInfo(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize);


    //查询当前用户直播状态
    @GET(value = "/api-app/videoLive/getLivePeople")
    Observable<ResponseWrapper<Integer>> getLivePeople(@Query("userId") String userId);

    /**
     * Deprecated lookup of one video by id. It returns SelectByVideoIdEntity directly rather than
     * through ResponseWrapper, and a null id leaves the query string empty.
     */
    @GET(value = "/api-app/appVideo/selectByVideoId")
    @Deprecated
    Observable<SelectByVideoIdEntity> getSelectByVideoIdInfo(@Query("id") String id);
    /**
     * Parameterless GET under /api-material/appmaterial that parses the reply as a list of
     * SelectByMaterialNormEntity inside the usual wrapper.
     */
    @GET(value = "/api-material/appmaterial/selectByMaterialNorm")
    Observable<ResponseWrapper<ArrayList<SelectByMaterialNormEntity>>> getSelectByMaterialNormInfo();


    /***
     * 视频广场界面
     */
    @GET(value = "/api-app/appVideo/SelectVideo")
    Observable<ResponseWrapper<ShortVideoListPageEntity>> getShortVideoListPageInfo(@Query("id") String id,
                                                                                    @Query("pageNum") int pageNum,
                                                                                    @Query("pageSize") int pageSize);
    /**
     * GET to applyLive with no arguments and an untyped ArrayList payload. It is followed by
     * publishUrl, which form-posts liveImage and introduction and returns a LiveRoom, and by
     * closeLive, which takes the chatroomId. This interface does not enforce any order between the
     * three calls.
     */
    @GET(value = "/api-app/videoLive/applyLive")
    Observable<ResponseWrapper<ArrayList>>  applyLive();
    //直播创建请求
    @FormUrlEncoded
    @POST(value = "/api-app/videoLive/publishUrl")
    Observable<ResponseWrapper<LiveRoom>> publishUrl(
            @Field("liveImage") String liveImage,
            @Field("introduction") String introduction
    );

    //直播
    @GET(value = "/api-app/videoLive/closeLive")
    Observable<ResponseWrapper<CloseLiveBean>> closeLive(
            @Query("chatroomId") String chatroomId
    );


    /***
     * 长期
     * 短期视频切换请求
     */
    @GET(value = "/api-app/appVideo/SelectVideo")
    Observable<ResponseWrapper<ShortVideoListPageEntity>> getUserHomeVideoPageList(@Query("userId") String userId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * Fetches SpuByProductIdEntity items for one productId. getSkuByProAndAttr just below takes
     * the same productId plus a list of attribute ids.
     */
    @GET(value = "/api-mall/product/getSpuByProductId")
    Observable<ResponseWrapper<ArrayList<SpuByProductIdEntity>>> getSpuByProductId(@Query("productId") String productId);

    /**
     * Resolves one SkuByProductIdEntity from a productId and a list of attrIds. Retrofit writes
     * each list element as its own repeated parameter, so productId 7 with attrIds ["12", "30"]
     * becomes ?productId=7&attrIds=12&attrIds=30. Null elements are skipped, and an empty or null
     * list sends no attrIds at all.
     */
    @GET(value = "/api-mall/product/getSkuByProAndAttr")
    Observable<ResponseWrapper<SkuByProductIdEntity>> getSkuByProAndAttr(@Query("productId") String productId,
                                                                         @Query("attrIds") List<String> attrIds);

    /**
     * Fetches one ProductInfoEntity by id. With a null id, the parameter is omitted and
     * getProductInfo is requested with no query string.
     */
    @GET(value = "/api-mall/product/getProductInfo")
    Observable<ResponseWrapper<ProductInfoEntity>> getProductInfo(
            @Query("id") String id);



    /**
     * Parameterless GET to queryMyHealth parsed as HealthReportEntity. queryHealthStatus at the
     * end of the interface hits the same transfer service but returns only an Integer.
     */
    @GET(value = "/api-app/transfer/queryMyHealth")
    Observable<ResponseWrapper<HealthReportEntity>> queryMyHealth();
    //直播页面红包赠送的接口
    @GET(value = "/api-app/gift/queryGiftList")
    Observable<ResponseWrapper<ArrayList<GiftListBean>>> queryGiftList();
    //闪屏页更新数据
    @GET(value = "/api-app/rotationChart/selectSetPlantMedia")
    Observable<ResponseWrapper<ArrayList<ZhuJinyunBannerEntity>>> getAZhuJianYunBnaaerInfo(@Query("flag") String flag);
    /**
     * Sends shareCode as a query parameter to addInviteShare and returns an Integer.
     * getShareCodeCentreInfo just below reads a ShareCodeCentreEntity from the same shareLog
     * service and takes no arguments.
     */
    @GET(value = "/api-amusement/shareLog/addInviteShare")
    Observable<ResponseWrapper<Integer>> getAddInviteShareInfo(@Query("shareCode") String shareCode);
    //获取分享码
    @GET(value = "/api-amusement/shareLog/getShareCodeCentre")
    Observable<ResponseWrapper<ShareCodeCentreEntity>> getShareCodeCentreInfo();
    //首页
    @GET(value = "/api-management/setHomeApp/getPagePlantByFlag")
    Observable<ResponseWrapper<ArrayList<HashMap<String, Object>>>> getPagePlantByFlag(
            @Query("flag") int flag);

    /**
     * 获取location
     * @param outPut
     * @param location
     * @param ak
     * @return
     */
    @GET("geocoder")
    Call<CityBean> getCity(@Query("output") String outPut, @Query("location") String location, @Query("key") String ak);
    /**
     * APP版本更新功能
     */
    @GET(value = "/api-app/version/selectAppVersion")
    Observable<ResponseWrapper<UpgradeBeanEvent>> getselectAppVersionInfo(
            @Query("version") String versionNumber
    );
    //    检测是否升级
    @GET(value = "api-app/version/selectIosAppVersionStatus")
    Observable<ResponseWrapper<Integer>> getSelectAppVersionStatus(
            @Query("version") String versionNumber
    );
    //    协议确认
    @GET(value = "/api-centre/appuser/getUserAgreement")
    Observable<ResponseWrapper<ArrayList>> getUserAgreement(  @Query("captcha") String captcha,
                                                                @Query("phone") String phone
    );
//    注销
    @POST(value = "/api-centre/appuser/cancellation")
    Observable<ResponseWrapper<ArrayList<CancellationEntity>>> cancellation();

    /**
     * Parameterless GET to queryHealthStatus that yields an Integer inside the wrapper. It is a
     * smaller reply than queryMyHealth, which returns the full HealthReportEntity from the same
     * transfer service.
     */
    @GET(value = "/api-app/transfer/queryHealthStatus")
    Observable<ResponseWrapper<Integer>> queryHealthStatus();




}
