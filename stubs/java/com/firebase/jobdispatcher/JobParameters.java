// Stand-in for com.firebase.jobdispatcher.JobParameters.
package com.firebase.jobdispatcher;

public interface JobParameters {
}
