/*
 * Runs each job on a background thread that polls every 500 ms until the job is flagged to stop or
 * 1800 ticks pass. onStartJob reports Start through ServiceScheduler.reportJobStatus and starts
 * the thread; onStopJob only flags the job id, and the thread then reports End and calls
 * jobFinished.
 */
package com.torvetia.nmp.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.torvetia.nmp.util.Log;

import java.util.Date;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

//
// This job keeps running, and so holds the job's wake lock,
// until it is stopped or about 15 minutes have passed
//

public class WakeLockHoldingJob extends JobService {
    // Ids of the jobs asked to stop; each job's thread sees only its own.
    private final Set<Integer> stopRequested = ConcurrentHashMap.newKeySet();

    private void runWakeLockJob(final JobParameters params) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String name = params.getExtras().getString("Name");
                int count = 0;
                // 30 * 60 = 1800 ticks of 500 ms is 900 s; the flag is checked each tick, so a
                // stop takes effect within about half a second.
                while (!stopRequested.contains(params.getJobId()) && count < 30 * 60) {
                    // Every tenth tick, about every 5 seconds.
                    if (count % 10 == 0) {
                        Log.d(name + " Job running ... " + new Date());
                    }
                    try {
                        Thread.sleep(500);
                        count++;
                    } catch(InterruptedException e) {
                        // count is not increased here, so the interrupted tick is repeated.
                        Log.d(name + " Job interrupted " + e);
                    }
                }
                Log.d(name + " Job finished!");
                reportStatus("End", name);
                jobFinished(params, false);
            }
        }).start();
    }

    public void reportStatus(String status, String name) {
        Log.d("WakeLockHoldingJob report status:" + status + " for job:" + name);
        ServiceScheduler.reportJobStatus(this, status, name);
    }

    @Override
    public boolean onStartJob(final JobParameters params) {
        Log.d("Job start!");
        reportStatus("Start",params.getExtras().getString("Name"));
        // Clears a stale flag from an earlier run with the same id, so the new run isn't stopped
        // at once.
        stopRequested.remove(params.getJobId());
        runWakeLockJob(params);
        // true means the work goes on in the thread until jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.d("Job stopped by system or request from lua!");
        stopRequested.add(params.getJobId());
        // false asks for no retry; the thread still reports End once it sees the flag.
        return false;
    }
}
