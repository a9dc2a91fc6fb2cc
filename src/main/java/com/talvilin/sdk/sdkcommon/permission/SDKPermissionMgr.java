/*
 * Checks whether a runtime permission is held and asks the system to grant permissions under a
 * request code.
 */
package com.talvilin.sdk.sdkcommon.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

public class SDKPermissionMgr {
    public static boolean CheckPermission(Context context, String permission) {
        // A null permission counts as granted.
        if (permission == null) {
            return true;
        }
        // PermissionChecker is used below API 23 and ActivityCompat from 23 on; either way only a
        // granted result returns true.
        if (Build.VERSION.SDK_INT < 23) {
            if (PermissionChecker.checkSelfPermission(context, permission) != PermissionChecker.PERMISSION_GRANTED) {
                return false;
            }
        } else {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;

            }
        }
        return true;
    }

    // 申请权限
    public static void RequestPermissions(Activity activity, String[] permissions, int requestCode) {
        try {
            /**
             * 第二个参数是一个字符串数组，里面是你需要申请的权限 可以设置申请多个权限
             * 最后一个参数是标志你这次申请的权限，该常量在onRequestPermissionsResult中使用到
             */
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so the caller gets no error.
            e.printStackTrace();
        }
    }
}
