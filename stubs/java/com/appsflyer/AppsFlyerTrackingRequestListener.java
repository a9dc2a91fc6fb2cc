// Stand-in for com.appsflyer.AppsFlyerTrackingRequestListener (the older SDK's event callback).
package com.appsflyer;

public interface AppsFlyerTrackingRequestListener {
    void onTrackingRequestSuccess();

    void onTrackingRequestFailure(String error);
}
