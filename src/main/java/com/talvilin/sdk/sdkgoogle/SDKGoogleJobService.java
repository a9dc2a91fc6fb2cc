/*
 * Runs the Firebase JobDispatcher job that a data message schedules. onStartJob only logs. Both
 * callbacks return false.
 */
package com.talvilin.sdk.sdkgoogle;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.talvilin.sdk.sdkcommon.util.SDKLog;

/**
 * The job a FCM data message schedules (SDKGoogleFirebaseMessagingService.scheduleJob). The
 * message's data is not handed to it, so it only records that it ran.
 */
public class SDKGoogleJobService extends JobService {

    /**
     * Returning false tells JobDispatcher the work is finished, so the job holds no resources.
     */
    @Override
    public boolean onStartJob(JobParameters job) {
        SDKLog.i("google:FCM:SDKGoogleJobService:onStartJob");
        // nothing left running
        return false;
    }

    /**
     * false means the job is not rescheduled after it is stopped.
     */
    @Override
    public boolean onStopJob(JobParameters job) {
        return false;
    }
}
