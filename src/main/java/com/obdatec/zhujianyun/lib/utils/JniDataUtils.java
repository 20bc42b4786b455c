/*
 * Gathers app-wide static helpers. Most are notifiers: each builds a new EventBusBean, tags it
 * with a fixed numeric event id, attaches any payload (text, a second text, one object, a list or
 * a map) and posts it on the default EventBus, so subscribers elsewhere tell events apart by that
 * id. Beside them sit small checks and formatters: a network check that also shows a toast, a VIP
 * test over values read from App, an emptiness test, a device-derived UUID, a two-decimal
 * formatter and a milliseconds-to-minutes:seconds converter. No member keeps state between calls.
 */
package com.obdatec.zhujianyun.lib.utils;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.R;
import com.obdatec.zhujianyun.lib.bean.EventBusBean;
import com.obdatec.zhujianyun.lib.bean.H5PayTypeEntity;
import com.obdatec.zhujianyun.lib.bean.UpdateUserInfoCanShuentity;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class JniDataUtils {

    @SuppressWarnings("unused")
    private static final String TAG = JniDataUtils.class.getSimpleName();

    /**
     * 注册
     * @param activity
     */
    public static void sendEventRegisterSuccess(final Activity activity) {
        // Every notifier here follows this shape: a fresh bean per call, the id set before
        // posting, and the payload set on the same bean.
        EventBusBean msg = new EventBusBean();
        msg.setEventId(4);
        EventBus.getDefault().post(msg);
    }
    
    /**
     * 找回密码
     * @param activity
     */
    public static void sendEventRetrievePasswordSuccess(final Activity activity) {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(5);
        EventBus.getDefault().post(msg);
    }

    /**
     * 修改密码
     * @param activity
     */
    public static void sendEventuUpdatePasswordSuccess(final Activity activity) {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(9);
        EventBus.getDefault().post(msg);
    }

    /**
     * 设置密码
     * @param activity
     */
    public static void sendEventuSetPasswordSuccess(final Activity activity) {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(30);
        EventBus.getDefault().post(msg);
    }


    /**
     * 更新昵称
     * @param activity
     */
    public static void sendEventuUpdateNickNameSuccess(final Activity activity) {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(11);
        EventBus.getDefault().post(msg);
    }

    /**
     * 更新个人信息
     * @param activity
     */
    public static void sendEventuUpdateUserInfoSuccess(final Activity activity) {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(10);
        EventBus.getDefault().post(msg);
    }

    /**
     * 取消点赞
     * @param activity
     */
    public static void sendEventuNoVideoPraiseSuccess(final Activity activity) {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(12);
        EventBus.getDefault().post(msg);
    }

    /***
     * 删除视频
     * * @param activity
     */
    public static void sendEventDeleteVideoSuccess(final Activity activity) {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(13);
        EventBus.getDefault().post(msg);
    }

    /**
     * 云资料页面删除收藏
     * @param activity
     */
    public static void sendEventClouddataNoCollectSuccess(final Activity activity) {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(14);
        EventBus.getDefault().post(msg);
    }

    /**
     * 云资料页面下载数据
     * @param activity
     */
    public static void sendEventCloudDataDownLoadSuccess(final Activity activity) {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(19);
        EventBus.getDefault().post(msg);
    }

    /**
     * 研究院云取消收藏
     * @param activity
     */
    public static void sendEventInstituteOfCloudNoCollectSuccess(final Activity activity) {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(15);
        EventBus.getDefault().post(msg);
    }

    /**
     * 研究院云申请权限
     * @param activity
     */
    public static void sendEventInstituteOfCloudApplySuccess(final Activity activity) {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(16);
        EventBus.getDefault().post(msg);
    }

    /**
     * 充值肾豆
     * @param activity
     */
    public static void sendEventTopUpKidneyBeanSuccess(final Activity activity) {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(6);
        EventBus.getDefault().post(msg);
    }

    /**
     * 充值VIP
     * @param activity
     */
    public static void sendEventTopUpVipSuccess(final Activity activity) {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(7);
        EventBus.getDefault().post(msg);
    }


    /**
     * 研究院云消费肾豆
     * @param activity
     */
    public static void sendEventConsumptionOfkidneyBeanSuccess(final Activity activity) {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(17);
        EventBus.getDefault().post(msg);
    }


    /**
     *  视频上传成功
     */
    public static void sendEventVideoPostSuccess(final Activity activity) {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(21);
        EventBus.getDefault().post(msg);
    }

    /**
     * 定位到地址
     */
    public static void sendSiteSuccess(String site) {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(22);
        // Subscribers for id 22 read the located address from eventContent.
        msg.setEventContent(site);
        EventBus.getDefault().post(msg);
    }

    /**
     * 转账成功的提示
     */
    public static void sendPublicTransferSuccess() {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(33);
        EventBus.getDefault().post(msg);
    }

    /**
     * 传递工作类型
     */
    public static void sendTypeOfWorkSuccess(List<UpdateUserInfoCanShuentity.TworkTypeListBean> tworkTypeList) {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(34);
        // The list is attached as dataList on the bean posted under id 34.
        msg.setDataList(tworkTypeList);
        EventBus.getDefault().post(msg);
    }


    /**
     * 支付成功
     */
    public static void sendEventByPaySuccess() {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(8);
        EventBus.getDefault().post(msg);
    }

    /**
     * H5页面支付回调
     */
    public static void sendgetH5AliAndWxStatus(H5PayTypeEntity mH5PayTypeEntity) {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(18);
        // The payment entity travels as data under id 18.
        msg.setData(mH5PayTypeEntity);
        EventBus.getDefault().post(msg);
    }
    /*
    选择完图片
     */
    public static void sendPicturesToChooseSuccess(String imageUrl) {
        EventBusBean msg = new EventBusBean();
        // Id 19 is also posted by sendEventCloudDataDownLoadSuccess; this notifier additionally
        // sets eventContent to the image path.
        msg.setEventId(19);
        msg.setEventContent(imageUrl);
        EventBus.getDefault().post(msg);
    }

    /*
    获取定位的经纬度
     */
    public static void sendLocationSuccess(String lat, String lon) {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(20);
        // Latitude goes in eventContent and longitude in eventContent1, both as strings, so
        // subscribers must read them by those two fields.
        msg.setEventContent(lat);
        msg.setEventContent1(lon);
        EventBus.getDefault().post(msg);
    }

    /*
    添加邀请码成功后
     */
    public static void sendAddShareCodeSuccess() {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(23);
        EventBus.getDefault().post(msg);
    }
    /**
     * 分享成功   添加次数
     */
    public static void sendShareAddOneChanceSuccess() {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(24);
        EventBus.getDefault().post(msg);
    }

    /*
    传递地址信息id
     */
    public static void sendAddressInformationIdSuccess(String addressInformationId) {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(25);
        // The address id travels as text in eventContent under id 25.
        msg.setEventContent(addressInformationId);
        EventBus.getDefault().post(msg);
    }


    /**
     * 设置支付密码成功
     */
    public static void sendSetThePaymentPasswordSuccess() {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(26);
        EventBus.getDefault().post(msg);
    }

    /**
     * 取消订单成功
     */
    public static void sendSetOrderCancelSuccess() {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(27);
        EventBus.getDefault().post(msg);
    }

    /**
     * 修改订单成功
     */
    public static void sendSetOrderUpdateSuccess() {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(28);
        EventBus.getDefault().post(msg);
    }

    /**
     * 订单发货成功
     */
    public static void sendSetOrderDeliverGoodsSuccess() {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(29);
        EventBus.getDefault().post(msg);
    }

    /**
     * 通知视频点赞状态
     */
    public static void sendVideoLikeStatus(String status) {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(31);
        // The like status is passed through unchanged as eventContent under id 31.
        msg.setEventContent(status);
        EventBus.getDefault().post(msg);
    }

    /**
     * 关注成功
     * @param followUserId  被关注者的userId
     * @param followUserType 被关注者的用户类型
     */
    public static void sendEventFollowUserId(String followUserId, int followUserType) {
        EventBusBean msg = new EventBusBean();
        msg.setEventId(32);
        // Subscribers for id 32 look up the keys follow_user_id and follow_user_type; the type is
        // boxed to an Integer in the map.
        Map<String, Object> map = new HashMap<>();
        map.put("follow_user_id", followUserId);
        map.put("follow_user_type", followUserType);
        msg.setMap(map);
        EventBus.getDefault().post(msg);
    }


    /**
     * 判断网络是否可用
     *
     * @return 返回结果
     */
    public static boolean isNetworkAvailable() {
        // Besides returning the result, this shows the network-error toast when offline, so
        // callers need not show their own.
        if (NetWorkUtils.isNetworkAvailable(App.getContext())) {
            return true;
        } else {
            ToastUtil.show(R.string.txt_network_error);
            return false;
        }
    }

    /**
     * 判断VIP是否可用
     *
     * @return 返回结果
     */
    public static boolean isVip() {
        // A null or empty id means not VIP. Otherwise the id must parse as an integer, or
        // Integer.valueOf throws NumberFormatException. It must then be at least 5 while
        // getUserVipState() equals 1. For example, id "6" with state 1 gives true, and id "6" with
        // state 0 gives false.
        if (TextUtils.isEmpty(App.getUserVipStateId())) return false;
        if (Integer.valueOf(App.getUserVipStateId()) >= 5 && App.getUserVipState() == 1) {
            return true;
        }
        return false;
    }

    public static boolean objectIsEmpty(Object object) {
        if (object == null) {
            //此处确保为null
            return true;
        }

        // Only Lists and Strings are inspected, and a String of whitespace counts as empty. Any
        // other type, such as an empty Map or array, counts as not empty.
        if (object instanceof List) {
            return ((List) object).size() == 0;
        } else if (object instanceof String) {
            String str = (String) object;
            return str.trim().equals("");
        } else {//其他类型的我就直接return false了
            return false;
        }
    }

    /**
     * 获取UUID（当前唯一识别ID）
     *
     * @return 结果：String
     */
    public static String getUUID() {
        // Builds "35" followed by thirteen digits, each the last decimal digit of one Build
        // field's length; a BOARD value 12 characters long adds the digit 2. The string's int
        // hashCode is widened to fill the UUID's high 64 bits.
        String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
        String serial;
        try {
            // From API level O the serial comes from getSerial(), which throws SecurityException
            // when the app lacks the phone-state permission; earlier levels read the static SERIAL
            // field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                serial = Build.getSerial();
            } else {
                serial = Build.SERIAL;
            }
            // The result depends only on device values, so repeat calls on one device return the
            // same string while the serial stays readable.
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            // Any failure, including a denied or null serial, uses the device's ANDROID_ID for the
            // low half, so devices with the same build-length digits still get their own id.
            String androidId = Settings.Secure.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            // String.valueOf turns a null ANDROID_ID into the text "null", so hashing it does not
            // throw.
            return new UUID(m_szDevIDShort.hashCode(), String.valueOf(androidId).hashCode()).toString();
        }
    }

    /**
     * 保留两位小数
     * @param data
     * @return
     */
    public static String twoDecimalPlaces(String data){
        // Float.parseFloat throws NumberFormatException on non-numeric text and
        // NullPointerException on null. The value passes through float, so long inputs may lose
        // precision. The ".00" pattern has no required integer digit, so "3.1" gives "3.10" but
        // "0.5" gives ".50", and rounding uses DecimalFormat's default half-even mode.
        float f = Float.parseFloat(data);
        DecimalFormat decimalFormat = new DecimalFormat(".00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        return decimalFormat.format(f);//format 返回的是字符串
    }

    /**
     * 获取毫秒换算值
     * @param time
     * @return
     */
    public static String getExpireTime(int time) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Integer division drops leftover milliseconds, so 1999 gives 1 second.
        time /= 1000; //换算成秒

        int temp = 0;
        // Above one hour the hours are split off first but later folded back into minutes, so both
        // branches yield total minutes and seconds. For example, 3725000 ms is 3725 s, which gives
        // hour 1 and remainder 125, then minute 2 and second 5, so the result is "62:05".
        if (time > 3600) {
            hour = time / 3600;
            temp = time % 3600;
            if (temp != 0) {
                if (temp >= 60) {
                    minute = temp / 60;
                    temp = temp % 60;
                    if (temp != 0) {
                        second = temp;
                    }
                } else {
                    second = temp;
                }
            }
        } else {
            // At or below 3600 seconds the split is direct: exactly 3600 seconds gives minute 60
            // and second 0, so "60:00".
            minute = time / 60;

            second = time % 60;
        }
        minute += hour * 60;
        // Only single digits get a leading zero, and minutes are never capped, so 7500 seconds
        // gives "125:00".
        return (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
    }
}
