// Stand-in for EngageLab MTPush's push API (com.engagelab.privates.push.api.MTPushPrivatesApi).
// No push server: tags are kept here, and every tag operation is answered to the app's
// MTCommonReceiver with a TagMessage (code 0, the caller's sequence, the tags now held; for
// deleteTag the tags removed).
package com.engagelab.privates.push.api;

import android.content.Context;
import android.util.Log;

import com.engagelab.privates.common.component.MTCommonReceiver;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class MTPushPrivatesApi {
    private static final String TAG = "MTPushPrivatesApi";
    private static final Set<String> tags = new LinkedHashSet<>();

    public static void init(Context context) {
        Log.i(TAG, "init");
        MTCommonReceiver.deliver(context, r -> {
            r.onConnectStatus(context, true);
            r.onNotificationStatus(context, true);
        });
    }

    public static void configUserLanguage(Context context, String language) {
        Log.i(TAG, "configUserLanguage " + language);
    }

    public static void addTag(Context context, int sequence, String[] add) {
        Log.i(TAG, "addTag " + sequence + " " + Arrays.toString(add));
        synchronized (tags) {
            tags.addAll(Arrays.asList(add));
        }
        answer(context, sequence, null);
    }

    public static void deleteTag(Context context, int sequence, String[] delete) {
        Log.i(TAG, "deleteTag " + sequence + " " + Arrays.toString(delete));
        synchronized (tags) {
            tags.removeAll(Arrays.asList(delete));
        }
        answer(context, sequence, delete);
    }

    public static void deleteAllTag(Context context, int sequence) {
        Log.i(TAG, "deleteAllTag " + sequence);
        synchronized (tags) {
            tags.clear();
        }
        answer(context, sequence, null);
    }

    public static void queryAllTag(Context context, int sequence) {
        Log.i(TAG, "queryAllTag " + sequence);
        answer(context, sequence, null);
    }

    private static void answer(Context context, int sequence, String[] given) {
        String[] now;
        synchronized (tags) {
            now = given != null ? given : tags.toArray(new String[0]);
        }
        TagMessage m = new TagMessage(0, sequence, now);
        MTCommonReceiver.deliver(context, r -> r.onTagMessage(context, m));
    }
}
