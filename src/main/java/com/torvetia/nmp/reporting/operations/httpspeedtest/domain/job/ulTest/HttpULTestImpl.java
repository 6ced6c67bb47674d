/*
 * Runs the multi-threaded HTTP upload test and implements TxByteObserver, handing itself to one
 * GWSFileUploader per configured thread. doTransfer configures, starts and joins every uploader,
 * stops the timer, sends a last update and calls calculateResult. buildResult turns the app's
 * transmit-counter growth since startCounter and a measured duration into a speed. Callbacks from
 * upload threads update shared timing fields under separate locks and submit reused record objects
 * to the client. A timer observer sends updates each tick and stops the timer once the test is
 * complete or every uploader has finished.
 */
package com.torvetia.nmp.reporting.operations.httpspeedtest.domain.job.ulTest;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Process;
import android.util.Log;

import com.torvetia.nmp.payload.HttpSpeedTestRequest;
import com.torvetia.nmp.payload.httpspeedtest.RESULT_REASON;
import com.torvetia.nmp.payload.httpspeedtest.TEST_RESULT;
import com.torvetia.nmp.reporting.operations.httpspeedtest.TestEndResult;
import com.torvetia.nmp.reporting.operations.httpspeedtest.domain.HttpTestImpl;
import com.torvetia.nmp.reporting.operations.httpspeedtest.observer.GWSTimerObserver;
import com.torvetia.nmp.reporting.operations.httpspeedtest.observer.TxByteObserver;
import com.torvetia.nmp.reporting.operations.httpspeedtest.utility.GWSTimer;
import com.torvetia.nmp.swig.Client;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class performs the Upload calculation.
 *
 */
public class HttpULTestImpl extends HttpTestImpl implements TxByteObserver {

    /**
     * Largest onUploadEnd midpoint; buildResult replaces it when a max-duration time exists, or
     * fills it when still 0 or less.
     */
    private long ulTestDuration = 0;
    private GWSFileUploader[] uploaders;

    /**
     * Largest onThreadUploadEnd midpoint, measured from firstUploadStartTime; the fallback for
     * durationFromFirstByte.
     */
    private long maxResponseTime = 0;
    /**
     * Lowest and highest speeds passed to updateSpeed, reset to 0 by initTest.
     */
    private double maxSpeed,minSpeed;

    /**
     * Latest burst time from onBytesSent; firstUploadStartTime is the earliest first byte over all
     * threads, and 0 means unset for both.
     */
    private long lastUploadEndTime = 0;
    private long firstUploadStartTime = 0;
    /**
     * durationLock guards ulTestDuration in onUploadEnd, and uploadEndLock guards
     * lastUploadEndTime.
     */
    private Object durationLock = new Object();
    private Object uploadEndLock = new Object();

    /**
     * A minSpeed of 0 counts as unset, so the first positive speed seeds it; speeds 5 then 3 give
     * min 3 and max 5, while a later 0 lowers min to 0 until the next positive speed replaces it.
     */
    private void updateSpeed(double speed){
        if(minSpeed==0 && speed>0){
            minSpeed = speed;
        }
        if(maxSpeed<speed)
            maxSpeed = speed;

        if(minSpeed > speed)
            minSpeed= speed;
    }

    /**
     * Returns the largest value stored under a key equal to "EndTime" ignoring case; maps with no
     * such key give 0, and a null or empty list gives the current time.
     */
    private long latestEndTime(List<Map<String, Long>> stats){
        if(stats!=null && stats.size()>0){
            long latestEndTime = 0;
            for(int i=0;i<stats.size();i++){
                Map<String, Long> stat = stats.get(i);
                Set<String> clientKeys = stats.get(i).keySet();
                Iterator<String> clientKeyIterator = clientKeys.iterator();
                while (clientKeyIterator.hasNext()) {
                    String clientKey = clientKeyIterator.next();
                    if(clientKey.equalsIgnoreCase("EndTime")){
                        long endTime = stat.get(clientKey);
                        if(endTime> latestEndTime){
                            latestEndTime = endTime;
                        }
                    }
                }
            }
            return latestEndTime;
        }
        return System.currentTimeMillis();
    }

    @Override
    public TestEndResult buildResult(List<Map<String, Long>> uploadStatsMaps) {
        Log.i(testName,"Calculating Ul test Result");

        TestEndResult result = new TestEndResult();
        latestEndTime(uploadStatsMaps);

        // Speed and elapsed time are computed only for the two success reasons.
        if (status.getReason() == RESULT_REASON.SUCCESS_TRANSFER_COMPLETED ||
                status.getReason() == RESULT_REASON.SUCCESS_MAX_TIME) {
            // Duration is taken in this order: the latest onMaxDurationReached time minus the earliest write
            // start; else the largest onUploadEnd value; else the last burst time, or now, minus
            // the earliest write start.
            if (maxDurationReachedTime > 0)
                ulTestDuration = maxDurationReachedTime - earliestStartTime;
            else if (ulTestDuration <= 0) {
                // Falls back to the last transmit burst, or to now if none was recorded.
                long uploadEndTime = lastUploadEndTime;
                if (uploadEndTime <= 0)
                    uploadEndTime = System.currentTimeMillis();
                ulTestDuration = uploadEndTime - earliestStartTime;
            }

            result.elapsedTime=ulTestDuration;

            // bytes per millisecond to kbps, rounded to four decimals
            double kbps = ((double) (TrafficStats.getUidTxBytes(Process
                    .myUid()) - startCounter) / ulTestDuration)
                    * 0.008;

            // Example: 1,000,000 bytes over 2000 ms gives 500 × 0.008 = 4.0; rounding keeps four
            // decimals, so 4.123456 becomes 4.1235.
            kbps = Math.round(kbps * 10000.0) / 10000.0;
            result.speed = kbps;
            updateSpeed(kbps);
        }

        return result;
    }

    @Override
    public void onMaxDurationReached(long timeInMiliSec) {
        // Keeps the latest time reported by any thread.
        synchronized (updateLock) {
            if(this.maxDurationReachedTime < timeInMiliSec)
                this.maxDurationReachedTime = timeInMiliSec;
        }
    }

    @Override
    public void onResponse(long timeInMiliSec, int responseCode, String response, long threadId) {
        // The record objects are shared and reused, so each callback fills and submits one under
        // its lock, keeping fields from two threads from mixing.
        synchronized (threadRecord) {
            threadRecord.setThreadId(threadId);
            threadRecord.setResponseCode(responseCode);
            threadRecord.setResponseMessage(response);
            threadRecord.setTime(timeInMiliSec);
            client.submitRecord(threadRecord);
        }
    }

    @Override
    public void onOutputStreamOpening(long timeInMiliSec, long threadId) {
            synchronized (sampleRecord) {
                // Earliest stream-opening time over all threads, with 0 meaning unset; every
                // duration is measured from it.
                if (earliestStartTime == 0 || earliestStartTime>timeInMiliSec)
                    earliestStartTime = timeInMiliSec;

                sampleRecord.setThreadId(threadId);
                sampleRecord.setTime(timeInMiliSec);
                client.submitRecord(sampleRecord);
            }

    }


    @Override
    public void onTestEnded(TestEndResult result) {
        if (status.getResult() == TEST_RESULT.SUCCESS) {
            // Copies buildResult's elapsed time.
            durationFromRequest = (result.elapsedTime);
            // Both fields get millisecond values here. With no start recorded, durationFromFirstByte falls
            // back to the largest response midpoint.
            durationFromFirstByte = maxDurationReachedTime> 0?(maxDurationReachedTime-firstUploadStartTime):maxResponseTime;
        }
    }

    @Override
    public void doTransfer() {
        Log.i(testName,"UL Test Execution Started");
        System.gc();
        // uploaders was sized from the thread count in the constructor, and this loop assumes the
        // count has not changed since.
        Thread uploader[] = new Thread[request.getParameters().getThreadCount()];
        for (int threadId = 0; threadId < request.getParameters().getThreadCount(); threadId++) {
            uploaders[threadId].configure(request,threadId, startTime, networkWaitSeconds, timeoutSeconds);
            uploader[threadId]= new Thread(uploaders[threadId]);
        }

        // Every thread is created before any starts, and all are joined, so doTransfer returns
        // only after every uploader's run ends; an interrupted join is logged and the remaining
        // joins go on.
        for (int threadId = 0; threadId < request.getParameters().getThreadCount(); threadId++) {
            uploader[threadId].start();
        }
        for (int threadId = 0; threadId < request.getParameters().getThreadCount(); threadId++) {
            try {
                uploader[threadId].join();
            } catch (InterruptedException e) {
                Log.e(testName, String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
        }
        // A local copy is taken because the tick callback can set timer to null on another thread.
        GWSTimer currentTimer = timer;
        if (currentTimer != null)
            currentTimer.stop();
        sendUpdate();
        calculateResult(uploaders);
    }

    @Override
    public void onThreadUploadEnd(long upBlockStartTime, long upBlockEndTime,long threadId) {
        synchronized (intervalRecord){
            // Midpoint of the block, measured from the earliest first byte: start 2000, end 2600
            // and first byte 1000 give 300 + 2000 − 1000 = 1300.
            long responseTime =((upBlockEndTime - upBlockStartTime) /2) + upBlockStartTime - firstUploadStartTime;
            if (responseTime > maxResponseTime) {
                maxResponseTime = responseTime;
            }

            intervalRecord.setThreadId(threadId);
            intervalRecord.setTime(upBlockStartTime);
            client.submitRecord(intervalRecord);
        }
    }

    @Override
    public void onBytesSent(long upBytesCount,long endTime) {
        synchronized (uploadEndLock) {
            // Keeps the latest burst time from any thread.
            if(lastUploadEndTime == 0 || lastUploadEndTime < endTime) {
                lastUploadEndTime = endTime;
            }
        }
    }


    @Override
    public long readCounter() {
        // An app-wide counter, so it includes every upload thread and any other traffic from the
        // app's UID.
        return TrafficStats.getUidTxBytes(Process
                .myUid());
    }

    @Override
    public void onUploadEnd(long uploadByteEndTime, long httpResponseTime) {
        synchronized (durationLock) {
            // Midpoint between the last transmit growth and the response, measured from the
            // earliest write start. Example: end 5000, response 5400, earliestStartTime 1000 gives 200
            // + 5000 - 1000 = 4200. The largest value across threads is kept.
            long testDuration = ((httpResponseTime - uploadByteEndTime) / 2) + uploadByteEndTime - earliestStartTime;
            // Keeps the largest value across threads.
            if (ulTestDuration < testDuration) {
                ulTestDuration = testDuration;
            }
            Log.e(testName, "------- uploadByteEndTime="+uploadByteEndTime+" :: httpResponseTime="+httpResponseTime+" :: mULTestDuration="+ulTestDuration);
            Log.i(testName, "------- uploadByteEndTime="+uploadByteEndTime+" :: httpResponseTime="+httpResponseTime+" :: mULTestDuration="+ulTestDuration);
        }
    }

    @Override
    public void initTest() {
        Log.i(testName,"initializing UL test properties");
        maxSpeed = 0;
        minSpeed = 0;
        ulTestDuration = 0;
        earliestStartTime = 0;
        lastUploadEndTime = 0;
        firstUploadStartTime = 0;
        maxResponseTime = 0;
        super.initTest();


    }

    @Override
    public void onResponseCodeRequested(long responseCodeRequestTime, long threadId) {
        synchronized (timingRecord) {
            timingRecord.setThreadId(threadId);
            timingRecord.setTime(responseCodeRequestTime);
            client.submitRecord(timingRecord);
        }
    }

    @Override
    public void onFirstByte(long firstByteTime, long threadId) {
        synchronized (setupRecord) {
            if(firstUploadStartTime == 0 || firstUploadStartTime > firstByteTime)
                firstUploadStartTime = firstByteTime;
            setupRecord.setThreadId(threadId);
            setupRecord.setTime(firstByteTime);
            client.submitRecord(setupRecord);
        }
    }

    @Override
    public void onOutputStreamOpened(long openOutputStreamTime, long threadId) {
        synchronized (progressRecord) {
            progressRecord.setThreadId(threadId);
            progressRecord.setTime(openOutputStreamTime);
            client.submitRecord(progressRecord);
        }
    }

    @Override
    public void onConnectionClosed(long connectionCloseTime, long threadId) {
        synchronized (summaryRecord) {
            summaryRecord.setThreadId(threadId);
            summaryRecord.setTime(connectionCloseTime);
            client.submitRecord(summaryRecord);
        }
    }

    @Override
    public void onBytesWritten(long bytesCount,long threadId) {
        // Bytes handed to a stream are counted through the base class's addBytes.
        addBytes(bytesCount,threadId);
    }


    public HttpULTestImpl(Context context, Client client, HttpSpeedTestRequest request) {
        super(context, client, request);

        testName = "HttpULTest";

        // One uploader per configured thread, all reporting back to this instance.
        uploaders = new GWSFileUploader[this.request.getParameters().getThreadCount()];
        for (int threadId = 0; threadId < this.request.getParameters().getThreadCount(); threadId++) {
            uploaders[threadId] = new GWSFileUploader(this, this.context);
        }

        timerObserver = new GWSTimerObserver() {

            @Override
            public void onTick() {

                // An update is sent on every tick, before the completion check.
                sendUpdate();
                int finishedCount = 0;
                if (uploaders != null) {
                    for (int i = 0; i < uploaders.length; i++) {
                        if (uploaders[i].finished) finishedCount++;
                    }
                }
                // Stops once the test is complete or every uploader's finished flag is set; timer
                // is set to null so doTransfer skips its own stop.
                if (isComplete() || (uploaders != null && finishedCount == uploaders.length)) {
                    GWSTimer currentTimer = timer;
                    if (currentTimer != null) {
                        currentTimer.stop();
                        timer = null;
                    }

                }

            }
        };

    }

}
