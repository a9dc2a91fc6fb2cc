// Stand-in for Google UMP (com.google.android.ump.UserMessagingPlatform). No consent service is
// reached: the update succeeds, no consent form or privacy options form is required, and the
// form calls answer dismissed without error. Listeners run on the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UserMessagingPlatform {
    private static final String TAG = "UserMessagingPlatform";
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static volatile ConsentInformation.PrivacyOptionsRequirementStatus status =
            ConsentInformation.PrivacyOptionsRequirementStatus.UNKNOWN;

    private static final ConsentInformation INFO = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
            Log.i(TAG, "requestConsentInfoUpdate");
            // Before the first update the status is UNKNOWN; after any update it is always
            // NOT_REQUIRED here, and the failure listener is never called.
            status = PrivacyOptionsRequirementStatus.NOT_REQUIRED;
            main.post(success::onConsentInfoUpdateSuccess);
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return status;
        }
    };

    public static ConsentInformation getConsentInformation(Context context) {
        return INFO;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        Log.i(TAG, "loadAndShowConsentFormIfRequired: not required");
        main.post(() -> listener.onConsentFormDismissed(null));
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        Log.i(TAG, "showPrivacyOptionsForm: no form");
        main.post(() -> listener.onConsentFormDismissed(null));
    }
}
