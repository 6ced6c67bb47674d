/*
 * Runs a multi-connection HTTP download test. The constructor builds one GWSFileDownloader per
 * configured thread. doTransfer configures them, runs each on its own Thread, waits for all of
 * them, stops the timer and passes them to calculateResult. Downloaders report back through the
 * RxBytesObserver callbacks, which keep the earliest request and first-byte times and the latest
 * last-byte, close and max-duration times, and submit the matching shared record to the client.
 * buildResult turns those times and the byte total into elapsed time and speed, onTestEnded
 * derives the durations from them, and initTest zeroes them.
 */
package com.torvetia.nmp.reporting.operations.httpspeedtest.domain.job.dlTest;

import android.content.Context;
import android.net.TrafficStats;
import android.util.Log;

import com.torvetia.nmp.payload.HttpSpeedTestRequest;
import com.torvetia.nmp.payload.httpspeedtest.RESULT_REASON;
import com.torvetia.nmp.payload.httpspeedtest.TEST_RESULT;
import com.torvetia.nmp.reporting.operations.httpspeedtest.TestEndResult;
import com.torvetia.nmp.reporting.operations.httpspeedtest.domain.HttpTestImpl;
import com.torvetia.nmp.reporting.operations.httpspeedtest.observer.GWSTimerObserver;
import com.torvetia.nmp.reporting.operations.httpspeedtest.observer.RxBytesObserver;
import com.torvetia.nmp.reporting.operations.httpspeedtest.utility.GWSUtils;
import com.torvetia.nmp.swig.Client;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Download test. It runs one GWSFileDownloader per slot in an array sized by
 * request.getParameters().getThreadCount(). Downloader threads call back concurrently, so each shared record is
 * filled and submitted under its own lock.
 */
public class HttpDLTestImpl extends HttpTestImpl implements RxBytesObserver {
    /**
     * Created once in the constructor and reused by every doTransfer through configure.
     */
    private GWSFileDownloader[] downloaders;
    /**
     * Latest last-byte time reported by any thread; 0 means none yet.
     */
    private long downloadEndTime = 0L;
    private double minSpeed;
    private double maxSpeed;
    /**
     * Earliest first-byte time over all threads; the start point of durationFromFirstByte.
     */
    private long transferStartTime = 0L;
    /**
     * Latest close time over all threads; used for downloadEndTime when no last byte was reported.
     */
    private long connectionCloseTime = 0L;
    /**
     * Guards the inherited timer field, which both the timer callback and doTransfer stop.
     */
    private final Object timerLock = new Object();

    public HttpDLTestImpl(Context context, Client client, HttpSpeedTestRequest request) {
        super(context, client, request);

        super.testName = "HttpDLTest";

        downloaders = new GWSFileDownloader[this.request.getParameters().getThreadCount()];
        File downloadDir = GWSUtils.getDownloadDir(context);
        for (int threadId = 0; threadId < this.request.getParameters().getThreadCount(); threadId++) {
            downloaders[threadId] = new GWSFileDownloader(this, downloadDir, super.context);
        }
        // On each tick it pushes an update, then stops the timer once the test is complete or
        // every downloader has set finished.
        timerObserver = new GWSTimerObserver() {

            @Override
            public void onTick() {
                sendUpdate();

                int numFinished = 0;
                if (downloaders != null) {
                    for (int threadId = 0; threadId < downloaders.length; threadId++) {
                        if (downloaders[threadId].finished) {
                            ++numFinished;
                        }
                    }
                }

                if (isComplete()
                        || (downloaders != null && numFinished == downloaders.length)) {
                    // Setting timer to null under the lock makes the later stop in doTransfer skip
                    // it.
                    synchronized (timerLock) {
                        if(timer != null) {
                            timer.stop();
                            timer = null;
                        }
                    }
                }
            }
        };
    }

    /**
     * Scans every record for an "EndTime" key, matched without regard to case, and returns the
     * largest value; for example, end times 1000 and 1500 give 1500. Null or empty records give
     * the current time.
     */
    private long findLatestEndTime(List<Map<String, Long>> records, TestEndResult result) {
        long latestEndTime = 0L;

        if (records != null && records.size() > 0) {
            for (Map<String, Long> record : records) {
                Set<String> keySet = record.keySet();
                for (String key : keySet) {
                    if (key.equalsIgnoreCase("EndTime")) {
                        long l = record.get(key);
                        if (l > latestEndTime)
                            latestEndTime = l;
                    }
                }
            }
        } else {
            latestEndTime = System.currentTimeMillis();
        }

        return latestEndTime;
    }

    /**
     * A minSpeed of 0 means unset, so the first positive speed sets both bounds. For example,
     * speeds 5, 3, 8 give min 3 and max 8.
     */
    private void updateSpeedRange(double speed) {
        if (minSpeed == 0 && speed > 0) minSpeed = speed;
        if (maxSpeed < speed) maxSpeed = speed;
        if (minSpeed > speed) minSpeed = speed;
    }

    @Override
    public TestEndResult buildResult(List<Map<String, Long>> records) {
        Log.i(super.testName, "Calculating Dl test Result");

        TestEndResult result = new TestEndResult();

        findLatestEndTime(records, result);

        // Falls back from the last-byte time to the close time, and then to now; in the last case
        // the close time is filled as well.
        if (this.downloadEndTime <= 0) this.downloadEndTime = this.connectionCloseTime;
        if (this.downloadEndTime <= 0)
            this.downloadEndTime = this.connectionCloseTime = System.currentTimeMillis();

        if (status.getReason() == RESULT_REASON.SUCCESS_TRANSFER_COMPLETED
                || status.getReason() == RESULT_REASON.SUCCESS_MAX_TIME) {
            // maxDurationReachedTime, the latest time passed to onMaxDurationReached, takes precedence over
            // downloadEndTime. earliestStartTime is the earliest stream-opening time, so elapsed time
            // runs from the first request to the end.
            long testEndTime = maxDurationReachedTime > 0 ? maxDurationReachedTime : downloadEndTime;
	        
            result.elapsedTime = testEndTime - earliestStartTime;

            // Speed is only computed for a positive elapsed time with bytes moved; otherwise it
            // stays at its default.
            if (result.elapsedTime > 0 && bytesTransferred > 0) {
            	
                // Bytes per millisecond times 0.008 gives megabits per second. For example,
                // 1,250,000 bytes in 1000 ms gives 1250 × 0.008 = 10.
                double speed = (double) bytesTransferred / result.elapsedTime * 0.008;
                // Rounds to four decimals, for example 10.123456 becomes 10.1235.
                speed = (double) Math.round(speed * 10000) / 10000;
                result.speed = speed;
                updateSpeedRange(speed);
            }
        }

        return result;
    }

    @Override
    public void onResponse(long currentTime, int responseCode, String responseMessage, long threadID) {
        // Each record object is shared by every downloader thread, so filling it and submitting it
        // happen under that record's lock.
        synchronized (super.threadRecord) {
            super.threadRecord.setThreadId(threadID);
            super.threadRecord.setResponseCode(responseCode);
            super.threadRecord.setResponseMessage(responseMessage);
            super.threadRecord.setTime(currentTime);
            super.client.submitRecord(super.threadRecord);
        }
    }

    @Override
    public void onConnectionRequest(long currentTime, long threadID) {
        synchronized (super.intervalRecord) {
            // Keeps the earliest request time; 0 means unset.
            if (earliestStartTime == 0 || earliestStartTime > currentTime) {
                earliestStartTime = currentTime;
            }
            super.intervalRecord.setThreadId(threadID);
            super.intervalRecord.setTime(currentTime);
            super.client.submitRecord(super.intervalRecord);
        }
    }

    @Override
    public void onBytesRead(long bytesRead, long lastBytesTime, long threadID) {
        addBytes(bytesRead, threadID);
    }

    @Override
    public void onTestEnded(TestEndResult result) {
        Log.i(super.testName, "Notifies CSV about Test Completion");
        // Only successful tests get durations. The first-byte duration ends at the max-duration
        // time if one was reported, and otherwise at the latest last byte.
        if (status.getResult() == TEST_RESULT.SUCCESS) {
            long lastNonZeroBytesTime =  downloadEndTime;

            super.durationFromRequest = result.elapsedTime;

            long testEndTime = maxDurationReachedTime > 0 ? maxDurationReachedTime : lastNonZeroBytesTime;
            super.durationFromFirstByte = testEndTime - transferStartTime;
        }
    }

    @Override
    public void initTest() {
        Log.i(super.testName, "initializing DL test properties");
        this.minSpeed = 0.0;
        this.maxSpeed = 0.0;
        earliestStartTime = 0L;
        this.downloadEndTime = 0L;
        this.transferStartTime = 0L;
        this.connectionCloseTime = 0L;
        super.initTest();
    }

    @Override
    public void doTransfer() {
        Log.i(super.testName, "DL Test Execution Started");
        System.gc();

        Thread[] downloaderThreads = new Thread[request.getParameters().getThreadCount()];

        // Every downloader is configured before any thread starts, and all of them receive the
        // same startTime.
        for (int threadId = 0; threadId < request.getParameters().getThreadCount(); threadId++) {
            downloaders[threadId].configure(this.request, threadId, startTime, super.networkWaitSeconds, this.timeoutSeconds);
            downloaderThreads[threadId] = new Thread(downloaders[threadId]);
        }
        for (int threadId = 0; threadId < request.getParameters().getThreadCount(); threadId++) {
            downloaderThreads[threadId].start();
        }

        // An interrupt while joining is only logged, and the loop moves on to the next thread.
        for (int threadId = 0; threadId < request.getParameters().getThreadCount(); threadId++) {
            try {
                downloaderThreads[threadId].join();
            } catch (InterruptedException e) {
                Log.e(super.testName, String.valueOf(e.getMessage()));
                e.printStackTrace();
            }
        }
        
        synchronized (timerLock) {
            if(timer != null) {
            	timer.stop();
            }
        }

        // Sends one last update after all threads have ended, so the final progress goes out
        // before the result is calculated.
        sendUpdate();

        calculateResult(downloaders);
    }

    @Override
    public void onFirstByte(long currentTime, long threadID) {
        synchronized (super.setupRecord) {
            if (transferStartTime == 0 || transferStartTime > currentTime) {
                transferStartTime = currentTime; 
            }
            super.setupRecord.setThreadId(threadID);
            super.setupRecord.setTime(currentTime);
            super.client.submitRecord(super.setupRecord);
        }
    }

    /**
     * TrafficStats counts bytes received by the whole app uid, not only by this test's
     * connections.
     */
    @Override
    public long readCounter() {
        return TrafficStats.getUidRxBytes(android.os.Process.myUid());
    }


    @Override
    public void onInputStreamOpened(long currentTime, long threadID) {
        synchronized (super.progressRecord) {
            super.progressRecord.setThreadId(threadID);
            super.progressRecord.setTime(currentTime);
            super.client.submitRecord(super.progressRecord);
        }
    }

    @Override
    public void onMaxDurationReached(long currentTime, long threadID) {
        synchronized (super.updateLock) {
            // Keeps the latest time reported by any thread, under the base class updateLock.
            if (maxDurationReachedTime < currentTime) {
                maxDurationReachedTime = currentTime; 
            }
        }
    }

    @Override
    public void onLastByte(long currentTime, long threadID) {
        synchronized (super.sampleRecord) {
            if (downloadEndTime < currentTime) {
                downloadEndTime = currentTime;
            }
            super.sampleRecord.setThreadId(threadID);
            super.sampleRecord.setTime(currentTime);
            super.client.submitRecord(super.sampleRecord);
        }
    }

    @Override
    public void onConnectionClosed(long currentTime, long threadID) {
        synchronized (super.summaryRecord) {
            // Keeps the latest close time across threads and submits one summary record per close.
            if (connectionCloseTime == 0 || connectionCloseTime < currentTime) {
                connectionCloseTime = currentTime;
            }
            Log.i(super.testName, "   mConnectionCloseTime   :  " + GWSUtils.formatTime(connectionCloseTime) + "   threadId :   " + threadID);

            super.summaryRecord.setThreadId(threadID);
            super.summaryRecord.setTime(currentTime);
            super.client.submitRecord(super.summaryRecord);
        }
    }
}
