/*
 * Checks and requests Android permissions from an Activity: a fixed group at startup, the camera
 * alone for scanning, and the write-settings and unknown-sources permissions through their system
 * settings screens. Both runtime requests use REQUEST_CODE_ASK_PERMISSIONS, so the Activity's
 * permission result callback sees the same code for the group and for the camera.
 */
package com.obdatec.zhujianyun.lib.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    public static final int REQUEST_CODE_ASK_PERMISSIONS = 54007;

    private static String[] cameraPermissionArray = {Manifest.permission.CAMERA};

    /**
     * 6.0 需要的权限
     */
    private static String[] permissionArray = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA
    };

    /**
     * 还需要请求的 权限列表
     */
    private static List<String> needRequestPermissionList = new ArrayList<>();

    /**
     * 判断权限集合，把未授予的权限放入 needRequestPermissionList
     */
    private static void getNeedPermission(Activity activity) {
        if (null == needRequestPermissionList) {
            needRequestPermissionList = new ArrayList<>();
        }
        // The list is rebuilt from scratch on each call and holds the not-granted entries of
        // permissionArray in array order.
        needRequestPermissionList.clear();
        for (int i = 0; i < permissionArray.length; i++) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(activity, permissionArray[i])) {
                needRequestPermissionList.add(permissionArray[i]);
            }
        }
    }

    /**
     * Android6.0以上动态申请权限
     */
    public static void requestPermission(Activity activity) {
        // Below Android 6.0 (M) nothing is requested here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The write-settings screen is opened before any runtime prompt.
            requestCodeByWRITE_SETTINGS(activity);
            // The loop stops at the first permission that is denied and needs no rationale, then
            // asks for the whole array in one request. If every denied permission needs a
            // rationale, no request is made.
            for (int i = 0; i < permissionArray.length; i++) {
                //进入到这里代表没有权限.
                if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(activity, permissionArray[i])) {
                    //不需要展示申请理由时，直接申请全部权限
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionArray[i])) {
                        ActivityCompat.requestPermissions(activity, permissionArray, REQUEST_CODE_ASK_PERMISSIONS);
                        return;
                    }
                }
            }
        }
    }


    private static void requestCodeByWRITE_SETTINGS(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // canWrite stays false until the user lets this app modify system settings. The
            // package: URI opens the screen for this app only.
            if (!Settings.System.canWrite(activity)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                Uri selfPackageUri = Uri.parse("package:" + activity.getPackageName());
                intent.setData(selfPackageUri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * 判断系统安装权限
     *
     * @return 是否开启了 安装权限功能
     */
    public static boolean requestInstallPermission(Activity activity) {
        // Below Android 8.0 (O) true is returned without any check.
        boolean canRequestPackageInstalls = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canRequestPackageInstalls = activity.getPackageManager().canRequestPackageInstalls();
            if (!canRequestPackageInstalls) {
                Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                // The method returns false before the user answers. Request code 100 reaches the
                // Activity's onActivityResult when the settings screen closes.
                activity.startActivityForResult(intent, 100);
            }
        }
        return canRequestPackageInstalls;
    }


    //跳转到权限设置界面
    private static void startAppPermissionSettings(Activity activity) {
        // Opens this app's details page in system settings, where the user can grant permissions
        // by hand.
        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
        localIntent.setData(packageURI);
        activity.startActivity(localIntent);
    }

    /**
     * 判断有无相机权限 进行扫一扫
     *
     * @return 是否有该权限
     */
    public static boolean isOpenCameraPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //进入到这里代表没有权限.
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(activity, cameraPermissionArray[0])) {
                // A request is made only when no rationale is due. Either way false is returned,
                // so the caller must wait for the permission result before it starts scanning.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, cameraPermissionArray[0])) {
                    ActivityCompat.requestPermissions(activity, cameraPermissionArray, REQUEST_CODE_ASK_PERMISSIONS);
                }
                return false;
            }
        }
        return true;
    }

}
