/*
 * Runtime permission helpers for the chat module: requestAll asks for audio, camera and both
 * storage permissions in one dialog on the given activity, while each single-permission method
 * checks its permission against the application context and, if it is missing, asks for it on the
 * current chat activity. A single request returns only whether the permission was already granted
 * at call time; the user's answer arrives later through the activity's permission callback with
 * request code 1.
 */
package com.solvevex.chatmjlibrary;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.chatmjlibrary.module.home.view.ChatActivity;
import com.solvevex.commonLibrary.init.UnityActivityManager;

public class ChatPermissions {

    private static final String TAG = "ChatPermissions";

    /**
     * Uses request code 1, the same code as the single-permission requests, so the activity's
     * callback cannot tell the two kinds apart by code.
     */
    public static void requestAll(Activity activity) {

        ActivityCompat.requestPermissions( activity, new String[]{
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                },
                1
        );
    }

    public static boolean requestCamera() {
        return requestPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Returns true when there is no chat activity, because the check is then skipped, or when the
     * permission is already granted; it returns false only after starting a request, so callers
     * must wait for the callback before using the feature.
     */
    private static boolean requestPermissions(String permission) {
        AppLog.i(TAG, "requestPermission");
        boolean granted = true;
        if (ChatActivity.getChatActivity() != null &&
                ContextCompat.checkSelfPermission(UnityActivityManager.getApplication(), permission)
                        != PackageManager.PERMISSION_GRANTED) {
            granted = false;
            ActivityCompat.requestPermissions(
                    ChatActivity.getChatActivity(), new String[]{permission}, 1);
        }
        return granted;
    }

    public static boolean requestRecordAudio() {
        return requestPermissions(Manifest.permission.RECORD_AUDIO);
    }

    public static boolean requestSdcardRead() {
        return requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean requestSdcardWrite() {
        return requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

}
