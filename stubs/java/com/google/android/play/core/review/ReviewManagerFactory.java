// Stand-in for Play In-App Review (com.google.android.play.core.review.ReviewManagerFactory): no
// Play Store here; the flow is written to the log and completes as Play completes it (success,
// whether or not a review was shown).
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import standin.gms.DoneTask;

public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                Log.i("ReviewManager", "requestReviewFlow");
                return DoneTask.of(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                Log.i("ReviewManager", "launchReviewFlow");
                return DoneTask.of(null);
            }
        };
    }
}
