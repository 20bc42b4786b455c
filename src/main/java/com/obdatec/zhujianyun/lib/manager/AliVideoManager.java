/*
 * Sets up and opens the short-video SDK screens. init starts the SDK's network layer, private
 * service and downloader with the application context. The two Open methods launch recording or
 * editing: recording checks only the system version, while editing first checks read and write
 * storage permissions. The instance is created lazily and shared.
 */
package com.obdatec.zhujianyun.lib.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.aliyun.apsara.alivclittlevideo.constants.LittleVideoParamConfig;
import com.aliyun.common.httpfinal.QupaiHttpFinal;
import com.aliyun.private_service.PrivateService;
import com.aliyun.svideo.common.utils.PermissionUtils;
import com.aliyun.svideo.downloader.DownloaderManager;
import com.aliyun.svideo.editor.EditorMediaActivity;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;
import com.obdatec.zhujianyun.App;
import com.obdatec.zhujianyun.lib.alivideo.shoot.AlivcSvideoRecordActivity;
import com.obdatec.zhujianyun.lib.utils.ToastUtil;

public class AliVideoManager {
    private static AliVideoManager instance;
    private static final String TAG = AliVideoManager.class.getSimpleName();

    public static AliVideoManager getInstance() {
        if (null == instance) {
            instance = new AliVideoManager();
        }
        return instance;
    }

    /**
     *  快速短视频sdk
     */

    public void init() {
        // 初始化网络
        QupaiHttpFinal.getInstance().initOkHttpFinal();
        // 设置code
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/aliyun/encryptedApp.dat";
        // The service is given the path aliyun/encryptedApp.dat under the external storage root.
        PrivateService.initService(App.getInstance(), path);
        DownloaderManager.getInstance().init(App.getInstance());

    }

    private boolean isAliVideoSdkPass() {
        //需判断最小sdk版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return true;
        }
        ToastUtil.show("不支持此手机系统！");
        return false;
    }


    private static final int PERMISSION_REQUEST_CODE = 1001;
    String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public void OpenAliShoot(Context context) {
        if (isAliVideoSdkPass()) {
            AlivcSvideoRecordActivity.startRecord(context, new AlivcRecordInputParam.Builder().build());
        }
    }

    public void OpenAliCompile(Context context) {
        // When either storage permission is missing, the permission request is made and the editor
        // is not opened on this call. The result arrives in the Activity's
        // onRequestPermissionsResult with code 1001. Because of the cast, context must be an
        // Activity on this path.
        if (!PermissionUtils.checkPermissionsGroup(context, permission)) {
            PermissionUtils.requestPermissions((Activity) context, permission, PERMISSION_REQUEST_CODE);
        }else {
            // 打开剪辑界面
            EditorMediaActivity.startImport(context, new AlivcEditInputParam.Builder()
                    .setRatio(3)
                    .setScaleMode(LittleVideoParamConfig.Editor.VIDEO_SCALE)
                    .setVideoQuality(LittleVideoParamConfig.Editor.VIDEO_QUALITY)
                    .setFrameRate(25)
                    .setGop(125)
                    .build());
        }

    }

}
