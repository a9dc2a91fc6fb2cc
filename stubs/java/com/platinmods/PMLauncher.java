// Stand-in for com.platinmods.PMLauncher, a launcher hook the host Activity calls first in its
// onCreate. Nothing of it can be had here: it only logs the call.
package com.platinmods;

import android.app.Activity;
import android.util.Log;

public class PMLauncher {
    public static void init(Activity activity) {
        Log.d("PMLauncher", "init " + (activity == null ? null : activity.getClass().getName()));
    }
}
