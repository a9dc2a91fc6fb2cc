/*
 * Returns the file for the path comm/locks/.dic_lock, built by com.mob.commons.d.a; the message
 * handler only reads the message's what code, and the other two overrides do nothing.
 */
package com.mob.commons.a;

import android.os.Message;

import com.mob.MobSDK;
import com.mob.tools.utils.DeviceHelper;

import java.io.File;

public class k extends d {

	private boolean b = false;
	private boolean c = false;
	private boolean d_3 = false;
	private DeviceHelper a = DeviceHelper.getInstance(MobSDK.getContext());

	k() {
	}

	@Override
	protected void a(Message message) {
		int what = message.what;
	}

	@Override
	protected void b() {
	}

	@Override
	protected File e() {
		return com.mob.commons.d.a("comm/locks/.dic_lock");
	}

	@Override
	protected void g() {
	}
}
