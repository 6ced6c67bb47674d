package com.torvetia.nmp.reporting.operations.httpspeedtest.domain;

import android.content.Context;
import android.util.Log;

import com.torvetia.nmp.payload.AT21;
import com.torvetia.nmp.payload.AT22;
import com.torvetia.nmp.payload.AT23;
import com.torvetia.nmp.payload.AT24;
import com.torvetia.nmp.payload.AT25;
import com.torvetia.nmp.payload.AT26;
import com.torvetia.nmp.payload.AT27;
import com.torvetia.nmp.payload.AT28;
import com.torvetia.nmp.payload.AT29;
import com.torvetia.nmp.payload.AT2A;
import com.torvetia.nmp.payload.HttpSpeedTestRequest;
import com.torvetia.nmp.payload.OneMeasureKpis;
import com.torvetia.nmp.payload.httpspeedtest.RESULT_REASON;
import com.torvetia.nmp.payload.httpspeedtest.TEST_RESULT;
import com.torvetia.nmp.payload.httpspeedtest.TestResult;
import com.torvetia.nmp.reporting.operations.httpspeedtest.TestEndResult;
import com.torvetia.nmp.reporting.operations.httpspeedtest.domain.job.GWSFileTransferer;
import com.torvetia.nmp.reporting.operations.httpspeedtest.domain.job.dlTest.HttpDLTestImpl;
import com.torvetia.nmp.reporting.operations.httpspeedtest.manager.GWSNetworkManager;
import com.torvetia.nmp.reporting.operations.httpspeedtest.observer.GWSTimerObserver;
import com.torvetia.nmp.reporting.operations.httpspeedtest.utility.GWSTimer;
import com.torvetia.nmp.swig.Client;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Base class that implements common logic for all the DL and UL tests
 *
 */
public abstract class HttpTestImpl implements Runnable {

    static {

        // Runs once when the class loads. The JVM accepts only one URL stream handler factory per
        // process, so a second call anywhere else throws an Error.
        URL.setURLStreamHandlerFactory(new OkUrlFactory(new OkHttpClient()));
    }

    public HttpSpeedTestRequest request;

    public TestStatus status = new TestStatus();

    //Engine Client
    public Client client;

    //Android context
    public Context context;

    public GWSTimer timer;

    public String testName;

    //Payload Records
    private AT21 startRecord = new AT21();
    private AT22 resultRecord = new AT22();
    private AT23 updateRecord = new AT23();
    public AT24 intervalRecord = new AT24();
    public AT25 progressRecord = new AT25();
    public AT26 threadRecord = new AT26();
    public AT27 setupRecord = new AT27();
    public AT28 sampleRecord = new AT28();
    public AT29 timingRecord = new AT29();
    public AT2A summaryRecord = new AT2A();

    //Default timeout for the  test
    public long timeoutSeconds;

    //Maximum time to wait if the network is unavailable
    public long networkWaitSeconds;

    /**
     * One random id per test instance, stamped on every record in the constructor so all records
     * of one run share a test id.
     */
    public long nonce = new Random().nextLong();

    public long bytesTransferred = 0;
    public long startCounter = 0;
    public long startTime = 0;
    public long expectedBytes = 0;
    public long maxDurationReachedTime = 0;
    public long earliestStartTime = 0;
    private long lastUpdateTime = 0;
    private long lastCounter = 0;
    public int failedCount = 0;
    private long lastBytes = 0;
    public long durationFromRequest = 0;
    public long durationFromFirstByte = 0;
    public List<Long> threadBytes;
    public boolean resultSet = false;

    public GWSTimerObserver timerObserver;
    private Object lock = new Object();
    public Object updateLock = new Object();

    /**
     * Every payload record gets the same test id here, before any record is submitted.
     */
    public HttpTestImpl(Context context, Client client, HttpSpeedTestRequest request) {

        //Android context
        this.context = context;

        //Engine Client
        this.client = client;

        //Test Parameters
        this.request = request;

        // Reduced by one for each second spent waiting for the network below, so the wait counts
        // against the total test time.
        timeoutSeconds = request.getParameters().getMaxDurationTime();

        networkWaitSeconds = request.getParameters().getMaxSetupTime();

        //Initialize test identifiers
        startRecord.setTestId(nonce);
        resultRecord.setTestId(nonce);
        updateRecord.setTestId(nonce);
        intervalRecord.setTestId(nonce);

        progressRecord.setTestId(nonce);
        threadRecord.setTestId(nonce);
        setupRecord.setTestId(nonce);
        sampleRecord.setTestId(nonce);
        timingRecord.setTestId(nonce);
        summaryRecord.setTestId(nonce);

    }

    //Implemented by DL and UL tests
    public abstract TestEndResult buildResult(List<Map<String, Long>> results);

    public void runTest() {

        Log.i(testName, "Starting the execution of " + testName + " test");

        //Record start of the test
        startRecord.setParameters(request.getParameters());
        startRecord.setEventTime(System.currentTimeMillis());
        client.submitRecord(startRecord);

        //check availability of the network before running the test
        boolean active = false;

        // Polls about once a second. If networkWaitSeconds starts at 0 or less, the loop is
        // skipped, active stays false and the test ends as no-service without any network check.
        while (networkWaitSeconds > 0) {

            active = GWSNetworkManager.hasCapableActiveNetwork(context);

            if (!active) {

                try {
                    Log.w(testName, "Network is not available, wait till " + networkWaitSeconds + "sec");
                    // If the sleep is interrupted, neither counter is decremented, so that pass
                    // does not count toward the wait.
                    Thread.currentThread().sleep(1000);
                    networkWaitSeconds--;
                    timeoutSeconds--;
                } catch (InterruptedException e) {
                    Log.e(testName, String.valueOf(e.getMessage()));
                    e.printStackTrace();
                }

            } else {
                break;
            }
        }

        //check the status of the network
        if (active) {
            Log.d(testName, "Network connectivity is available, execute test");
            // The update interval is used for both timer arguments. timerObserver is passed as it
            // stands at this point.
            timer = new GWSTimer(timerObserver, request.getParameters().getReportInterval(), request.getParameters().getReportInterval());
            timer.start();

            //Call abstract methods to be handled by the implementing  test
            doTransfer();
        } else {
            Log.w(testName, "DL test is failed due to No-Service");
            status.setStatus(TEST_RESULT.FAILED, RESULT_REASON.FAILED_NOSERVICE);
            // Results are null on this path, so buildResult must accept null.
            finishTest(null, new ArrayList<>());
        }

    }


    //DL and UL test implement this method to perform custom task upon reception of the test result
    public abstract void onTestEnded(TestEndResult result);



    /**
     * Totals come from lastCounter and lastBytes, which change only in sendUpdate. Bytes moved
     * after the last update are not included.
     */
    public void finishTest(List<Map<String, Long>> results, List<TestResult> testResults) {

        Log.i(testName, "Test Execution Completed");

        resultRecord.setEventTime(System.currentTimeMillis());

        onTestEnded(buildResult(results));


        OneMeasureKpis kpisData = new OneMeasureKpis();
        // The KPI duration fields are taken from durationFromFirstByte and durationFromRequest,
        // and the throughput below divides by them.
        kpisData.setDurationFromFirstByte(durationFromFirstByte);
        kpisData.setDurationFromRequest(durationFromRequest);
        //Set result value
        resultRecord.setActualMaxDurationTime(maxDurationReachedTime);

        resultRecord.setFinalResult(status.toTestResult());

        resultRecord.setTestResults(testResults);

        resultRecord.setFailedThreadCount(failedCount);

        resultRecord.setTotalIpBytes(lastCounter - startCounter);

        resultRecord.setTotalPayloadBytes(lastBytes);



        // Download tests report payload bytes. Other tests report expectedBytes when the transfer
        // completed, and otherwise the IP counter delta.
        long totalBytes = this instanceof  HttpDLTestImpl ? resultRecord.getTotalPayloadBytes() : resultRecord.getFinalResult().getReason() == RESULT_REASON.SUCCESS_TRANSFER_COMPLETED ? expectedBytes : resultRecord.getTotalIpBytes();

        kpisData.setTotalBytes(totalBytes);

        // The > 0 checks prevent division by zero. Example: 1,250,000 bytes over 1000 gives 1250 *
        // 8 * 0.001 = 10.
        if( durationFromRequest > 0){
            kpisData.setThroughputFromRequest( ((double)kpisData.getTotalBytes() /  (double)kpisData.getDurationFromRequest()) * 8 * 0.001);
        }

        if( durationFromFirstByte > 0){
            kpisData.setThroughputFromFirstByte( ((double)kpisData.getTotalBytes() /  (double)kpisData.getDurationFromFirstByte()) * 8 * 0.001);
        }

        //Adding calculated kpis to payload
        resultRecord.setOneMeasureKpis(kpisData);

        //Record Result
        client.submitRecord(resultRecord);
    }


    public void calculateResult(GWSFileTransferer[] activeTransferers) {
        Log.i(testName, "Calculating test result.");

        List<Map<String, Long>> resultsList = new ArrayList<>();
        List<TestResult> testResults = new ArrayList<>();
        RESULT_REASON info = RESULT_REASON.SUCCESS_TRANSFER_COMPLETED;

        // Reads the first getThreadCount() entries, so the array must hold at least that many.
        // failedCount is added to, not reset, so this should run once per initTest.
        for (int i = 0; i < request.getParameters().getThreadCount(); i++) {
            GWSFileTransferer transferer = activeTransferers[i];
            testResults.add(transferer.getStatus().toTestResult());
            Map<String, Long> result = transferer.getResults();
            if (result != null) {
                resultsList.add(result);
            }

            // A single thread stopped by max time is enough to make the overall reason
            // SUCCESS_MAX_TIME.
            if (transferer.getStatus().getResult() == TEST_RESULT.SUCCESS && transferer.getStatus().getReason() == RESULT_REASON.SUCCESS_MAX_TIME) {
                info = RESULT_REASON.SUCCESS_MAX_TIME;

            } else if (transferer.getStatus().getResult() == TEST_RESULT.FAILED) {
                failedCount++;
            }
        }


        // When resultSet is true, the status already set is kept.
        if (!resultSet) {
            // When every thread failed, the last thread's message is reported. setStatusText
            // leaves the reason at its current value.
            if (failedCount == request.getParameters().getThreadCount()) {
                /*for debugging the error message */
                status.setStatusText(TEST_RESULT.FAILED, activeTransferers[request.getParameters().getThreadCount() - 1].getStatus().getMessage());

            } else {
                status.setStatus(TEST_RESULT.SUCCESS, info);
            }
        }

        Log.i(testName, "calculateResult..." + status.getResult());
        finishTest(resultsList, testResults);
    }


    public abstract void doTransfer();

    //Returns true if the test has reached the maximum time out or the progress of the test is 100%
    public boolean isComplete() {

        //Calculate test progress
        float progress = 0;
        // Both percentages use integer division: 512 of 1024 bytes gives 50. With expectedBytes 0,
        // only time can end the test. Elapsed time runs from initTest and so already includes the
        // network wait that reduced timeoutSeconds, so it is compared with the full
        // MaxDurationTime, which must be positive, because 0 throws ArithmeticException.
        if (expectedBytes > 0) {
            progress = (((bytesTransferred * 100) / expectedBytes));
        }

        //Calculate elapsed time so far
        long elapsedSeconds = ((System.currentTimeMillis() - startTime) / 1000);

        //calculate current percentage of time that has elapsed
        float timePercent = ((elapsedSeconds * 100) / request.getParameters().getMaxDurationTime());

        //Return true if  progress has reached 100%
        return (timePercent >= 100) || (progress >= 100);
    }


    //Read number of bytes read/written so far
    public abstract long readCounter();

    //Initializing test parameters
    public void initTest() {

        // Baseline for the IP byte counter. Update and final totals are differences from it.
        startCounter = readCounter();
        lastCounter = startCounter;
        failedCount = 0;

        // One slot per thread, indexed by the thread number given to addBytes.
        threadBytes = new ArrayList<>(request.getParameters().getThreadCount());

        for (int i = 0; i < request.getParameters().getThreadCount(); i++) {
            threadBytes.add(new Long(0));
        }

        // Example: 10,000,000 bytes per thread * 4 threads = 40,000,000 expected.
        expectedBytes = request.getParameters().getFileSize() * request.getParameters().getThreadCount();

        // The first update interval and the elapsed time are both measured from here.
        lastUpdateTime = startTime = System.currentTimeMillis();
    }

    //Reset thread counters
    public void resetThreadBytes() {
        for (int i = 0; i < request.getParameters().getThreadCount(); i++) {
            threadBytes.set(i, 0L);
        }
    }

    //Create the update message with bytes transferred in the given ntimeval.
    //Submit update to GWS
    public void sendUpdate() {
        // Shares the lock with addBytes, so no bytes are added between reporting the per-thread
        // counts and resetting them.
        synchronized (lock) {

            Log.d(testName, String.format("Test update, data transferred: %s", bytesTransferred));

            long currentTime = System.currentTimeMillis();
            // Milliseconds since the previous update, or since initTest for the first update.
            updateRecord.setDuration((int) (currentTime - lastUpdateTime));

            lastUpdateTime = currentTime;

            long counter = readCounter();
            updateRecord.setIpBytesTransferred(counter - lastCounter);

            lastCounter = counter;

            // Only the payload bytes added since the previous update.
            updateRecord.setPayloadBytesTransferred(bytesTransferred - lastBytes);
            // The per-thread counts are zeroed after submitting, so each update carries only this
            // interval's bytes.
            updateRecord.setPayloadBytesTransferredPerThread(threadBytes);

            //Add timestamp
            updateRecord.setEventTime(System.currentTimeMillis());

            //Submit the update
            client.submitRecord(updateRecord);

            //Mark payload bytes read
            lastBytes = bytesTransferred;

            //reset thread counter
            resetThreadBytes();
        }
    }


    //Called by file transferers to register bytes reads/written
    public void addBytes(long bytes, long thread) {

        synchronized (lock) {

            bytesTransferred += bytes;

            // thread must be between 0 and threadCount - 1, otherwise set/get throw
            // IndexOutOfBoundsException.
            threadBytes.set((int) thread, threadBytes.get((int) thread) + bytes);
        }
    }


    //Runnabe implementation
    public void run() {

        //Intializing counters,etc
        initTest();

        // An exception escaping runTest is logged here and the test is reported as failed.
        try {
            //Start the test
            runTest();

        } catch (Exception ex) {

            Log.e(testName, "Test execution failed", ex);
            try {
                GWSTimer currentTimer = timer;
                if (currentTimer != null) {
                    currentTimer.stop();
                }
                status.setStatus(TEST_RESULT.FAILED, RESULT_REASON.UNKNOWN_ERROR);
                status.setMessage(String.valueOf(ex));
                finishTest(null, new ArrayList<>());
            } catch (Exception e) {
                Log.e(testName, "Could not report the test result", e);
            }
        }
    }
}
