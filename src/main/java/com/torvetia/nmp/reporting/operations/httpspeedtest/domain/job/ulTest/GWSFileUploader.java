/*
 * Runs one connection of an HTTP upload test on its own thread. run starts network-change tracking
 * and two timers, opens the connection and output stream, then writes random bytes until the
 * configured size is sent or a timer sets finished, and then reads the response code. The setup
 * timer fails the run if it fires before the stream is ready, and it is cancelled once the stream
 * opens. The duration timer ends the run after maxDuration seconds, as a success if bytes were
 * sent. The upload thread and the timer callbacks race to record the outcome, and setResult keeps
 * whichever comes first.
 */
package com.torvetia.nmp.reporting.operations.httpspeedtest.domain.job.ulTest;

import android.content.Context;
import android.util.Log;

import com.torvetia.nmp.payload.HttpSpeedTestRequest;
import com.torvetia.nmp.payload.httpspeedtest.RESULT_REASON;
import com.torvetia.nmp.payload.httpspeedtest.TEST_RESULT;
import com.torvetia.nmp.reporting.operations.httpspeedtest.domain.TestStatus;
import com.torvetia.nmp.reporting.operations.httpspeedtest.domain.data.NetworkChangeInfo;
import com.torvetia.nmp.reporting.operations.httpspeedtest.domain.job.GWSFileTransferer;
import com.torvetia.nmp.reporting.operations.httpspeedtest.exception.GWSException;
import com.torvetia.nmp.reporting.operations.httpspeedtest.exception.GWSSocketException;
import com.torvetia.nmp.reporting.operations.httpspeedtest.observable.NetworkChangeObservable;
import com.torvetia.nmp.reporting.operations.httpspeedtest.observer.GWSTimerObserver;
import com.torvetia.nmp.reporting.operations.httpspeedtest.observer.TxByteObserver;
import com.torvetia.nmp.reporting.operations.httpspeedtest.utility.GWSTimer;
import com.torvetia.nmp.reporting.operations.httpspeedtest.utility.GWSUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;

public class GWSFileUploader extends GWSFileTransferer implements Runnable, Observer {
    /**
     * Volatile because timer callbacks set it while the upload thread reads it.
     */
    public volatile boolean finished;
    NetworkChangeObservable networkObservable;
    Random random = new Random();
    private GWSOutputStream outputStream;
    private HttpSpeedTestRequest request;
    private GWSTimer setupTimer;
    private GWSTimer durationTimer;
    private TxByteObserver txByteObserver;
    private TestStatus status = new TestStatus();
    private Context context;
    /**
     * Size of each written part and of the random buffer, 64 KiB.
     */
    private int bufferSize = 65536;
    private String fileName = null;
    private long uploadEndTime = 0;
    private long startTime = 0;
    /**
     * Volatile because the duration timer callback reads it. It grows before each write, so a part
     * whose write fails is still counted.
     */
    private volatile long bytesUploaded = 0;
    /**
     * Both limits are in seconds and are multiplied by 1000 for the timers and the connect
     * timeout.
     */
    private long maxSetupTime = 0;
    private long maxDuration = 0;
    private HashMap<String, Long> responseData;
    /**
     * Last known connectivity. networkChanged is set by update when it flips, and is cleared
     * before each setup stage so that only a flip during that stage is blamed.
     */
    private boolean networkConnected;
    private boolean networkChanged = false;
    private long threadId;
    /**
     * Fires when setup takes longer than maxSetupTime. It records whether the stream never opened
     * or opened too late, then cancels the stream with true.
     */
    private GWSTimerObserver maxSetupObserver = new GWSTimerObserver() {
        @Override
        public void onTick() {
            Log.i("GWSFileUploader", " MaxSetupObserver :: on timer complete UL Task.....");
            finished = true;
            if (outputStream == null || outputStream.getOutputStream() == null) {
                Log.e("GWSFileUploader", "Test Failed: failed to open output stream");
                setResult(TEST_RESULT.FAILED, RESULT_REASON.FAILED_OPEN_OUTPUT_STREAM);
            } else {
                Log.e("GWSFileUploader", "Test Failed: max setup??? took too long to set up test?");
                setResult(TEST_RESULT.FAILED, RESULT_REASON.FAILED_MAXSETUP);
            }
            closeOutputStream();
        }
    };
    /**
     * The no-data branch and the success branch record through setResult, so an earlier result
     * is kept, and do so before finished is set, so the upload thread, which stops on finished,
     * cannot record UNKNOWN_ERROR first. When nothing was uploaded, the stream is not cancelled
     * here.
     */
    private GWSTimerObserver maxDurationObserver = new GWSTimerObserver() {
        @Override
        public void onTick() {
            Log.i("GWSFileUploader", "********** MaxDurationObserver :: on timer complete UL Task.....");
            // The observer is told that the limit was reached whatever the outcome.
            txByteObserver.onMaxDurationReached(System.currentTimeMillis());
            if (bytesUploaded <= 0) {
                Log.i("GWSFileUploader", "Test Failed: no data uploaded.. timeout");
                setResult(TEST_RESULT.FAILED, RESULT_REASON.FAILED_TIMEOUT);
                finished = true;
            } else {
                if (outputStream == null || outputStream.getOutputStream() == null) {
                    Log.e("GWSFileUploader", "Test Failed: failed to open output stream");
                    setResult(TEST_RESULT.FAILED, RESULT_REASON.FAILED_OPEN_OUTPUT_STREAM);
                } else if (bytesUploaded > 0) {
                    Log.e("GWSFileUploader", "Test Success: uploaded " + bytesUploaded + " bytes!");
                    setResult(TEST_RESULT.SUCCESS, RESULT_REASON.SUCCESS_MAX_TIME);
                }
                finished = true;
                closeOutputStream();
            }
        }
    };

    public GWSFileUploader(TxByteObserver txByteObserver, Context context) {
        this.txByteObserver = txByteObserver;
        this.outputStream = new GWSOutputStream(txByteObserver);
        this.context = context;
    }

    /**
     * The first result wins; later calls are ignored once status.getResult() is non-null.
     */
    private synchronized void setResult(TEST_RESULT result, RESULT_REASON reason) {
        if (status == null)
            status = new TestStatus();
        if (status.getResult() == null)
            status.setStatus(result, reason);
    }

    /**
     * Same first-wins rule, with free text in place of a reason.
     */
    private synchronized void setResult(TEST_RESULT result, String errorMessage) {
        if (status == null)
            status = new TestStatus();
        if (status.getResult() == null)
            status.setStatusText(result, errorMessage);
    }

    /**
     * Writes uploadFileSize bytes in parts of bufferSize, the last part holding any remainder. For
     * example, 200000 gives 4 parts, the last of 3392 bytes. The same random buffer is reused for every
     * part, and the loop stops early once a timer sets finished.
     */
    private void uploadRandomBytes() {
        Log.i("GWSFileUploader", "Upload random bytes");

        byte[] buffer = new byte[bufferSize];
        random.nextBytes(buffer);

        long uploadFileSize = request.getParameters().getFileSize();

        // Ceiling division. For example, 131072 gives exactly 2 parts, both the full buffer,
        // because a zero remainder skips the trimmed copy.
        long numberOfParts = (uploadFileSize + bufferSize - 1) / bufferSize;
        int responseCode = 0;

        TEST_RESULT result = null;
        RESULT_REASON reason = null;
        try {
            // finished is checked before each part, so a timer stop takes effect after the current
            // write.
            for (int partCounter = 0; partCounter < numberOfParts && !finished; partCounter++) { //If test timeout not completed
                if (outputStream != null) {
                    byte[] part = (partCounter == numberOfParts - 1 && uploadFileSize % bufferSize != 0)
                            ? Arrays.copyOf(buffer, (int) (uploadFileSize % bufferSize)) : buffer;
                    bytesUploaded += part.length;
                    outputStream.write(part);
                }
            }

            // The response code is only fetched when every part was written with no timer stop. A
            // 2xx code counts as success; any other code is an invalid response. A timer stop
            // records UNKNOWN_ERROR here, which setResult ignores if the timer already recorded
            // its own result.
            if (!finished && outputStream != null) {
                responseCode = outputStream != null ? outputStream.fetchResponseCode(): 0;
                status.setMessage(String.valueOf(responseCode));

                if (responseCode >= 200 &&
                        responseCode < 300) {
                    Log.i("GWSFileUploader", "TEST_RESULT = SUCCESS : RESULT_REASON = SUCCESS ");
                    result = TEST_RESULT.SUCCESS;
                    reason = RESULT_REASON.SUCCESS_TRANSFER_COMPLETED;
                } else {
                    result = TEST_RESULT.FAILED;
                    reason = RESULT_REASON.FAILED_INVALID_RESPONSE_CODE;
                }

            } else {
                Log.i("GWSFileUploader", "setting FAILED : UNKNOWN_ERROR ");
                result = TEST_RESULT.FAILED;
                reason = RESULT_REASON.UNKNOWN_ERROR;
            }
            setResult(result, reason);

        } catch (GWSException ex) {
            setResult(TEST_RESULT.FAILED, ex.toString());
        } catch (GWSSocketException ex) {
            Log.e("GWSFileUploader", "Bytes writing failed because Test is cancled.");
        } catch (IOException ex) {
            Log.e("GWSFileUploader", "Test Failed " + ex.toString());
            setResult(TEST_RESULT.FAILED, ex.toString());
        } catch (Exception ex) {
            setResult(TEST_RESULT.FAILED, ex.toString());
        } finally {
            // The finally block always releases; when no timer set finished, the stream is also
            // cancelled with false.
            releaseResources();

            if (!finished) {
                outputStream.cancel(false);
            }
        }
        Log.i("GWSFileUploader", "doHttpUpload ends, returning successfully.");
    }

    private void initTest() {
        bytesUploaded = 0;
        uploadEndTime = 0;
        networkChanged = false;

        networkObservable = new NetworkChangeObservable();
        networkObservable.registerReceiver(context);
        networkConnected = networkObservable.isNetworkAvailable(context);
        networkObservable.addObserver(this);

        startTimers();
        generateFileName();
    }

    /**
     * Each setup stage has its own failure path that records the error, releases resources and
     * returns before any byte is written.
     */
    private void performUpload() throws InterruptedException {
        Log.i("GWSFileUploader", "Perform Http UpLoad " + fileName);
        long uploadFileSize = request.getParameters().getFileSize();
        Log.i("GWSFileUploader", "File size :: " + request.getParameters().getFileSize());

        try {
            outputStream.connect(request, fileName, maxSetupTime * 1000, uploadFileSize, threadId);
        } catch (IOException e) {
        	// Waits 50 ms before reading networkChanged, which update sets, so that a connectivity
        	// change that arrives just after the failure is reported as no service.
        	Thread.sleep(50);
            if (networkChanged) {
                setResult(TEST_RESULT.FAILED, "IO ERROR INIT CONNECTION : NO SERVICE");
            } else {
                setResult(TEST_RESULT.FAILED, e.toString());
            }

            releaseResources();
            return;
        } catch (GWSException e) {
            setResult(TEST_RESULT.FAILED, e.toString());
            releaseResources();
            return;
        }

        try {
            networkChanged = false;
            outputStream.openOutputStream();
        } catch (IOException e) {
        	Thread.sleep(50);
            if (networkChanged) {
                setResult(TEST_RESULT.FAILED, "IO ERROR INIT CONNECTION : NO SERVICE");
            } else {
                setResult(TEST_RESULT.FAILED, e.toString());
            }

            releaseResources();
            return;
        }

        // The setup timer may have fired while the stream was opening.
        if (finished) {
            releaseResources();
            return;
        }

        networkChanged = false;

        // Setup is done, so from here only the duration timer or the end of the data can stop the
        // run.
        cancelSetupTimer();

        uploadRandomBytes();
    }

    private void releaseResources() {
        Log.i("GWSFileUploader", "releaseTestResources called");
        if (outputStream != null) {
            outputStream.close();
        }

        resetTimers();
        setResponse();
    }

    private void resetTimers() {
        Log.i("GWSFileUploader", "resetTimer");

        if (setupTimer != null) {
            setupTimer.stop();
            setupTimer = null;
        }
        if (durationTimer != null) {
            durationTimer.stop();
            durationTimer = null;
        }
    }

    /**
     * Duration runs from the startTime set by startTimers; for example, a start of 1000 and an end
     * of 4000 give 3000.
     */
    private void setResponse() {
        uploadEndTime = System.currentTimeMillis();

        Log.i("GWSFileUploader", "setResponse called");
        responseData = new HashMap<String, Long>();
        responseData.put("BytesReceived", bytesUploaded);
        responseData.put("Duration", uploadEndTime - startTime);
        responseData.put("StartTime", startTime);
        responseData.put("EndTime", uploadEndTime);
    }

    private void startTimers() {
        this.finished = false;
        // Overwrites the startTime passed to configure with this run's own start.
        this.startTime = System.currentTimeMillis();

        // Seconds become milliseconds, so 10 gives a 10000 ms timer.
        setupTimer = new GWSTimer(maxSetupObserver, maxSetupTime * 1000, 0);
        durationTimer = new GWSTimer(maxDurationObserver, maxDuration * 1000, 0);

        setupTimer.start();
        durationTimer.start();
    }

    private void cancelSetupTimer() {
        if (setupTimer != null) {
            setupTimer.stop();
            setupTimer = null;
        }
    }

    private void closeOutputStream() {
        if (outputStream != null) {
            outputStream.cancel(true);
        }

    }

    /**
     * Must come before run, since initTest and performUpload both read the request.
     */
    public void configure(HttpSpeedTestRequest httpSpeedTestRequest, final long threadId, long startTime, long maxSetupTime, long maxDuration) {
        this.request = httpSpeedTestRequest;
        this.threadId = threadId;
        this.startTime = startTime;
        this.maxSetupTime = maxSetupTime;
        this.maxDuration = maxDuration;
    }

    @Override
    public TestStatus getStatus() {
        return status;
    }

    @Override
    public HashMap<String, Long> getResults() {
        return responseData;
    }


    public synchronized void generateFileName() {
        Log.i("GWSFileUploader", "setupOutputDirectory() started");

        String date = GWSUtils.getTimeStamp().replace(".", "_");
        date = date.replace("/", "_");
        date = date.replace(" ", "");
        date = date.replace(":", "_");

        // The name joins the file size, the timestamp with separators replaced or removed, a
        // random long and the thread id, ending in ".rar".
        fileName = String.format("%s_%s_%s_%s.rar", request.getParameters().getFileSize(), date, random.nextLong(), threadId);
    }

    @Override
    public void run() {
        Log.i("GWSFileUploader", "FileUploader initializing...");
        initTest();
        try {
            performUpload();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The network receiver is unregistered after the upload ends, whether or not it was
        // interrupted.
        if(networkObservable != null) networkObservable.unregisterReceiver(context);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only a change in connectivity counts; repeated notices with the same state leave
        // networkChanged as it is.
        if (data != null && data instanceof NetworkChangeInfo) {
            boolean isConnected = ((NetworkChangeInfo) data).isConnected();
            if (isConnected != networkConnected) {
                networkChanged = true;
                networkConnected = isConnected;
            }
        }
    }

}
