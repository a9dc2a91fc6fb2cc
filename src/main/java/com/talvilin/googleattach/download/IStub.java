package com.talvilin.googleattach.download;

import android.content.Context;
import android.os.Messenger;

/**
 * The client-side stub. It handles the connection and interfacing with the
 * service to provide your application with updates.
 * <p/>
 * <p/>
 * When implementing the IStub in your client, be sure to add calls to
 * connect/disconnect at the appropriate places in your application's life cycle
 * in order to ensure that your client continues to receive updates.
 */
public interface IStub {

    /**
     * Binds the downloader's service communication to the specified context.
     *
     * @param c the context you want binding to.
     */
    void connect(Context c);

    /**
     * Unbinds the downloader's service communication from the specified
     * context.
     *
     * @param c the context to unbind from.
     */
    void disconnect(Context c);

    /**
     * Get the messenger for the client stub. This is for clients to connect to
     * create the proxy.
     *
     * @return The messenger to the client stub.
     */
    Messenger getMessenger();
}
