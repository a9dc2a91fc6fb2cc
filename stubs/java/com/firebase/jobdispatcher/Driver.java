// Stand-in for com.firebase.jobdispatcher.Driver (the scheduling back end of the job dispatcher).
package com.firebase.jobdispatcher;

public interface Driver {
    int schedule(Job job);
}
