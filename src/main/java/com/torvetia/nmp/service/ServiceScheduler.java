/*
 * Bridges Client request records to Android's JobScheduler. initialize registers a status
 * broadcast receiver and three callbacks, which decode start, end and clear requests into shared
 * reusable records and then schedule, cancel or clear jobs that run WakeLockHoldingJob. A job's id
 * is derived from its name, so a later stop request finds the same job, and all ids fall in one
 * range that clear and cleanup scan for. Running jobs report Start and End through a package-local
 * broadcast, which handleJobStatus turns into response records. initialize must run before any
 * request; cleanup unregisters everything and cancels pending jobs.
 */
package com.torvetia.nmp.service;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PersistableBundle;

import com.torvetia.nmp.payload.ClearScheduledJobsResponse;
import com.torvetia.nmp.payload.JobEndResponse;
import com.torvetia.nmp.payload.JobQueueResponse;
import com.torvetia.nmp.payload.JobStartResponse;
import com.torvetia.nmp.payload.Result;
import com.torvetia.nmp.query.ClearScheduledJobsRequest;
import com.torvetia.nmp.query.JobEndRequest;
import com.torvetia.nmp.query.JobStartRequest;
import com.torvetia.nmp.reporting.IMetricSource;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.util.BufferHandler;
import com.torvetia.nmp.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.apache.avro.specific.SpecificRecordBase;

//
// Schedules, stops and clears jobs requested through Client records
// using JobScheduler, and reports the jobs' start and end back.
//

public class ServiceScheduler implements IMetricSource {
    /**
     * Used both to receive request records and to send responses; set once in the constructor.
     */
    private Client client;
    private Context context;
    /**
     * Handles returned by registerRecord in initialize, kept so cleanup can unregister each
     * callback.
     */
    private long startSubscription;
    private long stopSubscription;
    private long clearSubscription;

    /**
     * Null until initialize and again after cleanup; every job helper dereferences it, so they can
     * only run in between.
     */
    private JobScheduler jobScheduler = null;
    /**
     * Requests and responses are reused for every message, so decoding overwrites the previous
     * contents and a value holds only within the call that filled it.
     */
    private final JobStartRequest startRequest = new JobStartRequest();
    private final JobEndRequest endRequest = new JobEndRequest();
    private final JobQueueResponse queueResponse = new JobQueueResponse();
    private final JobStartResponse startResponse = new JobStartResponse();
    private final JobEndResponse endResponse = new JobEndResponse();
    private final ClearScheduledJobsRequest clearRequest = new ClearScheduledJobsRequest();
    private final ClearScheduledJobsResponse clearResponse = new ClearScheduledJobsResponse();


    //
    // Receives job status broadcasts sent by reportJobStatus
    //
    private final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            // A missing extra arrives as null; handleJobStatus ignores any status other than Start
            // or End.
            handleJobStatus(intent.getStringExtra("Status"), intent.getStringExtra("Name"));
        }
    };

    public ServiceScheduler(Context context, Client client) {
        this.client = client;
        this.context = context;
    }

    // computes jobId for the NMP job name
    private int jobIdFor(String name) {
        String nsName = this.getClass().getPackage().getName() + name;
        // Maps the package-prefixed name into 99000000..99099999, and floorMod keeps a negative
        // hash non-negative: a hash of -7 gives 99993 and so the id 99099993. Two names whose
        // hashes agree modulo 100000 get the same id.
        return 99000000 + Math.floorMod(nsName.hashCode(), 100000);
    }

    //
    // API CALLS:
    //

    public static synchronized void reportJobStatus(Context context, String status, String name) {
        // Static so the job service, which holds no scheduler instance, can call it; setPackage
        // limits delivery to this app, where the receiver registered in initialize picks it up.
        Log.d("Change: reportJobStatus:" + status + " for job:" + name);
        Intent intent = new Intent();
        intent.setAction("com.torvetia.nmp.service.ServiceScheduler_STATUS");
        intent.putExtra("Status", status);
        intent.putExtra("Name", name);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    //
    // Internal helpers
    //

    private void reportScheduleResult(String name, Result result, String message) {
        // Sent once per start request, with Success or Fail.
        queueResponse.setName(name);
        queueResponse.setResult(result);
        queueResponse.setMessage(message);
        client.submitRecord(queueResponse);
    }

    private synchronized void handleJobStatus(String status, String name) {
        Log.d("Change: handleJobStatus:" + status + " for job:" + name);
        SpecificRecordBase record = null;
        // Start is always reported as Success with an empty message.
        if ("Start".equals(status)) {
            startResponse.setName(name);
            startResponse.setResult(Result.Success);
            startResponse.setMessage("");
            client.submitRecord(startResponse);
            record = startResponse;
        } else if ("End".equals(status)){
            // Only name and message are set, so any other field keeps what the reused record last
            // held.
            endResponse.setName(name);
            endResponse.setMessage("");
            client.submitRecord(endResponse);
            record = endResponse;
        } else {
            return;
        }
        // Each response goes out twice: as a record above and, here, as text under a per-job
        // schema name.
        submitRecord(record, name);
    }

    private synchronized void submitRecord(SpecificRecordBase record, String name) {
        String schemaName = record.getSchema().getName();
        StringBuilder schemaNameBuilder = new StringBuilder(record.getSchema().toString());
        // Inserts "_" plus the job name right after the first occurrence of the schema name in the
        // schema's JSON text, so schema JobEndResponse and job backup give
        // ...JobEndResponse_backup....
        schemaNameBuilder.insert(schemaNameBuilder.indexOf(schemaName)+schemaName.length(), "_" + name);

        Log.d("Submitting " + schemaNameBuilder + ": " + record.toString());
        client.submit(schemaNameBuilder.toString(), record.toString());
    }

    private boolean isJobPending(int jobId) {
        // getPendingJob exists only from API 24, so older devices scan the whole pending list for
        // the id.
        if (Build.VERSION.SDK_INT < 24) {
            for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
                if (jobInfo.getId() == jobId) return true;
            }
            return false;
        } else {
            JobInfo j = jobScheduler.getPendingJob(jobId);
            return j != null;
        }
    }

    private void scheduleJob() {
        String jobName = startRequest.getName();
        int jobId = jobIdFor(jobName);

        // cancel any pending job first
        if (isJobPending(jobId)) {
            jobScheduler.cancel(jobId);
        }

        ComponentName serviceComponent = new ComponentName(context, WakeLockHoldingJob.class);
        PersistableBundle bundle = new PersistableBundle();
        // The name travels in the extras so the job can report status under it and
        // clearScheduledJobs can list it.
        bundle.putString("Name", jobName);

        // Build the job
        JobInfo.Builder builder = new JobInfo.Builder(jobId, serviceComponent)
                .setMinimumLatency(startRequest.getStartAfter())
                .setOverrideDeadline(startRequest.getOverrideDeadline())
                .setRequiresDeviceIdle(startRequest.getRequireDeviceIdle())
                .setRequiredNetworkType(startRequest.getRequireNetworkConnection().ordinal())
                .setRequiresCharging(startRequest.getRequireDeviceCharging())
                .setExtras(bundle);

        // The network type passed above is the request enum's ordinal, so that enum's order
        // decides the requirement. Battery-not-low needs API 26 and importance-while-foreground
        // API 28; older devices ignore those fields.
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setRequiresBatteryNotLow(startRequest.getRequireBatteryNotLow());
        }

        if (Build.VERSION.SDK_INT >= 28) {
            builder.setImportantWhileForeground(startRequest.getImportantWhileForeground());
        }
        // Schedule the job
        int response = jobScheduler.schedule(builder.build());

        // Becomes a RuntimeException that the start callback catches and reports as Fail.
        if (response != JobScheduler.RESULT_SUCCESS) {
            throw new RuntimeException("Failed to schedule job:" + jobName + " response:" + response);
        }
    }

    private void stopDirectJob() {
        Log.d("ServiceScheduler: direct job stop:" + endRequest.toString());
        // The id is recomputed from the name, so only a job scheduled under that name is stopped;
        // a running job gets onStopJob, which ends its loop.
        int jobId = jobIdFor(endRequest.getName());
        jobScheduler.cancel(jobId);
    }

    private void cancelAllScheduledJobs() {
        Log.d("ServiceScheduler: cancel all scheduled jobs");
        for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
            int jobId = jobInfo.getId();
            // Only ids in the range produced by jobIdFor are cancelled, leaving the app's other
            // jobs alone.
            if (jobId >= 99000000 && jobId <= 99099999) {
                jobScheduler.cancel(jobId);
            }
        }
    }

    private void clearScheduledJobs() {
        List<JobInfo> allScheduledJobs = jobScheduler.getAllPendingJobs();
        List<String> canceledJobs = clearResponse.getCanceledJobs();

        //Reuse the List on ClearScheduledJobsResponse
        if(canceledJobs == null) {
            canceledJobs = new ArrayList<>();
            clearResponse.setCanceledJobs(canceledJobs);
        }
        else {
            canceledJobs.clear();
        }

        for (JobInfo jobInfo : allScheduledJobs) {
            int jobId = jobInfo.getId();
            if (jobId >= 99000000 && jobId <= 99099999) {
                jobScheduler.cancel(jobId);
                // Reads back the name that scheduleJob stored in the extras.
                canceledJobs.add(jobInfo.getExtras().getString("Name"));
            }
        }

        // Two matching jobs, for example, give a count of 2 and their two names.
        clearResponse.setNumberOfJobs(canceledJobs.size());
        Log.d("ServiceScheduler: submitting ClearResponse " + clearResponse);
        client.submitRecord(clearResponse);
    }

    //
    // IMetricSource interface implementation
    //

    @Override
    public void initialize() {
        IntentFilter filter = new IntentFilter("com.torvetia.nmp.service.ServiceScheduler_STATUS");
        // From API 33 the receiver is marked not exported, so only broadcasts from this app reach
        // it.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(statusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(statusReceiver, filter);
        }
        Log.d("ServiceScheduler registering mStatusReceiver");

        jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        // Callbacks decode into shared records; synchronized locks the callback object itself, so
        // it serializes calls to that callback only.
        startSubscription = client.registerRecord(startRequest, new SwigCallback() {
            @Override
            public synchronized void call(ByteBuffer buffer) {
                try {
                    BufferHandler.decodeRecord(buffer, startRequest);
                    Log.d("ServiceScheduler: Schedule a job " + startRequest.toString());
                    scheduleJob();
                    // Success is reported only once scheduleJob returned without throwing.
                    reportScheduleResult(startRequest.getName(), Result.Success, "");
                } catch (IOException e) {
                    Log.e("ServiceScheduler: request extract Exception ", e);
                    // On a decode failure the reported name is whatever the shared record held
                    // before, possibly from an earlier request.
                    reportScheduleResult(startRequest.getName(), Result.Fail, e.toString());
                } catch (RuntimeException e) {
                    Log.e("ServiceScheduler: failed to schedule job ", e);
                    reportScheduleResult(startRequest.getName(), Result.Fail, e.toString());
                }
            }
        });

        // Gives the shared end record a non-null name before it is registered.
        endRequest.setName("");
        stopSubscription = client.registerRecord(endRequest, new SwigCallback() {
            @Override
            public synchronized void call(ByteBuffer buffer) {
                try {
                    BufferHandler.decodeRecord(buffer, endRequest);
                    Log.d("ServiceScheduler: Stop a job request " + endRequest.toString());
                    stopDirectJob();
                } catch (Exception e) {
                    // Stop failures are only logged; no response is sent for stop requests.
                    Log.e("ServiceScheduler: request extract Exception ", e);
                }
            }
        });

        clearSubscription = client.registerRecord(clearRequest, new SwigCallback() {
            @Override
            public synchronized void call(ByteBuffer buffer) {
                // The buffer is not decoded: any clear message cancels every job in the reserved
                // range.
                clearScheduledJobs();
            }
        });
    }

    @Override
    public void cleanup() {
        // Receiver and callbacks go first so no request arrives while jobs are cancelled; End
        // broadcasts from stopped jobs are then no longer received. initialize must run again
        // before further use.
        context.unregisterReceiver(statusReceiver);
        this.client.unregisterCallback(startSubscription);
        this.client.unregisterCallback(stopSubscription);
        this.client.unregisterCallback(clearSubscription);
        cancelAllScheduledJobs();
        jobScheduler = null;
    }
}
