package com.talvilin.sdk.sdkgoogle.download;

import android.content.Context;
import android.os.Messenger;

/**
 * Client end of the service channel. connect and disconnect are paired with the activity's resume
 * and stop.
 */
public interface IStub {
    // Call this from the main activity to setup the communications channel with the remote service
    void connect(Context c);

    // Call this from the main activity to shutdown the communication channel with the remote service
    void disconnect(Context c);

    // Call this from the main activity to send messages to the remote service
    Messenger getMessenger();
}
