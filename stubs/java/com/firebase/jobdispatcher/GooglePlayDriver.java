// Stand-in for com.firebase.jobdispatcher.GooglePlayDriver: no Play services schedule anything
// here; a job is written to the log and reported scheduled.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.util.Log;

public class GooglePlayDriver implements Driver {
    public GooglePlayDriver(Context context) {
    }

    @Override
    public int schedule(Job job) {
        Log.i("FirebaseJobDispatcher", "schedule " + job);
        return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
    }
}
