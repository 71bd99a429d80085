// Stand-in for the job service of Google's data transport runtime (not served here): the static an
// R8 holder class reads; jobFinished comes from the platform's JobService.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
    public static int a;
}
