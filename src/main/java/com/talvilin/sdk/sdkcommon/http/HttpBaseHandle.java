/*
 * Abstract Android Handler that reads the string stored under key "Msg" in each message's data
 * Bundle and passes it to _doHandleMessage. A sender that uses another key delivers null.
 */
package com.talvilin.sdk.sdkcommon.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class HttpBaseHandle extends Handler {

	public HttpBaseHandle() {
		super();
	}

	/**
	 * Messages are handled on the given looper's thread; the no-argument form uses the current
	 * thread's looper.
	 */
	public HttpBaseHandle(Looper looper) {
		super(looper);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		_doHandleMessage(msg.getData().getString("Msg"));
	}

	protected abstract void _doHandleMessage(String msg);

}
