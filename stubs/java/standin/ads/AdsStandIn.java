// Stand-in support (no vendor counterpart): what the Google Mobile Ads stand-in holds and how its
// shows end. Every ad unit fills with a reward (type "reward", amount 1) unless a reward was set
// for it or no fill was asked; each show ends with the next queued outcome (true: the user earns
// the reward, then closes; false: closes without it); with none queued the ad stays on screen
// until the user closes it (back: no reward).
package standin.ads;

import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public final class AdsStandIn {
    private static final String TAG = "AdsStandIn";
    private static final Map<String, RewardItem> rewards = new HashMap<>();
    private static final Deque<Boolean> shows = new ArrayDeque<>();
    private static boolean noFill;

    private AdsStandIn() {
    }

    /** The reward the ad of adUnitId gives. */
    public static synchronized void setReward(String adUnitId, String type, int amount) {
        rewards.put(adUnitId, reward(type, amount));
    }

    /** true: no ad unit fills. */
    public static synchronized void setNoFill(boolean none) {
        noFill = none;
    }

    /** Queues how the next show ends: true rewards then closes, false closes without a reward. */
    public static synchronized void queueShow(boolean rewarded) {
        shows.addLast(rewarded);
        Log.i(TAG, "queued show " + (rewarded ? "rewarded" : "dismissed"));
    }

    public static synchronized void reset() {
        rewards.clear();
        shows.clear();
        noFill = false;
    }

    /** The reward of a loaded ad of adUnitId, or null for no fill. */
    public static synchronized RewardItem rewardFor(String adUnitId) {
        if (noFill) {
            return null;
        }
        RewardItem r = rewards.get(adUnitId);
        return r != null ? r : reward("reward", 1);
    }

    /** How the show starting now ends: the next queued outcome, or null (none queued: the user closes it). */
    public static synchronized Boolean nextShow() {
        Boolean next = shows.pollFirst();
        Log.i(TAG, "show ends " + (next == null ? "when the user closes it" : next ? "rewarded" : "dismissed"));
        return next;
    }

    private static RewardItem reward(String type, int amount) {
        return new RewardItem() {
            @Override
            public int getAmount() {
                return amount;
            }

            @Override
            public String getType() {
                return type;
            }
        };
    }
}
