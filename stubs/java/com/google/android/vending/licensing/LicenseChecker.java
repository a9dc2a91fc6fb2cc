// Stand-in for the Play Licensing (LVL) client, com.google.android.vending.licensing.LicenseChecker,
// and the licensing server behind it. The stand-in server ALWAYS refuses: every checkAccess is
// answered dontAllow(Policy.NOT_LICENSED) on the main looper, whatever the key or policy.
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class LicenseChecker {
    private static final String TAG = "LicenseChecker";
    private final String packageName;
    private final Policy policy;

    public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
        this.packageName = context.getPackageName();
        this.policy = policy;
        Log.i(TAG, "new checker for " + packageName + (encodedPublicKey == null || encodedPublicKey.isEmpty() ? " (no public key)" : ""));
    }

    public synchronized void checkAccess(LicenseCheckerCallback callback) {
        Log.i(TAG, "checkAccess " + packageName + ": the licensing server answers NOT_LICENSED");
        policy.processServerResponse(Policy.NOT_LICENSED);
        new Handler(Looper.getMainLooper()).post(() -> callback.dontAllow(Policy.NOT_LICENSED));
    }

    /**
     * Only logs; there is no service binding to release, unlike the LVL checker, which unbinds
     * from the licensing service here.
     */
    public synchronized void onDestroy() {
        Log.i(TAG, "onDestroy");
    }
}
