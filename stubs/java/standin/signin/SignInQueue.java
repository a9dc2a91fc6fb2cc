// Stand-in support (no vendor counterpart): the accounts the tester queues for the sign-in
// stand-ins (Google, Facebook, VK, LINE, WeChat). The console's `signin <platform> <userId>` calls
// queue(); a sign-in screen takes the next account of its platform, or cancels when none waits.
package standin.signin;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class SignInQueue {
    private static final String TAG = "SignInQueue";

    public static final String GOOGLE = "google";
    public static final String FACEBOOK = "facebook";
    public static final String VK = "vk";
    public static final String LINE = "line";
    public static final String WECHAT = "wechat";

    private static final Map<String, Deque<String>> queued = new HashMap<>();

    private SignInQueue() {
    }

    /** Queues userId as the account the next sign-in of platform (google, facebook, vk, line, wechat) answers. */
    public static synchronized void queue(String platform, String userId) {
        queued.computeIfAbsent(key(platform), k -> new ArrayDeque<>()).addLast(userId);
        Log.i(TAG, "queued " + key(platform) + " " + userId);
    }

    /** The next queued account of platform, removed from the queue; null when none is queued. */
    public static synchronized String poll(String platform) {
        Deque<String> q = queued.get(key(platform));
        String userId = q == null ? null : q.pollFirst();
        Log.i(TAG, key(platform) + " sign-in answers " + (userId == null ? "cancelled" : userId));
        return userId;
    }

    public static synchronized void clear() {
        queued.clear();
    }

    /** The token a sign-in stand-in hands out for userId (access token, id token or auth code). */
    public static String token(String platform, String userId) {
        return key(platform) + "-token-" + userId;
    }

    private static String key(String platform) {
        return platform == null ? "" : platform.toLowerCase(Locale.ROOT);
    }
}
