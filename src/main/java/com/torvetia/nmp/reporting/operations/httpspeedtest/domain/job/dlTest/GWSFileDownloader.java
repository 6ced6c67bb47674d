package com.torvetia.nmp.reporting.operations.httpspeedtest.domain.job.dlTest;

import android.content.Context;
import android.util.Log;

import com.torvetia.nmp.payload.HttpSpeedTestRequest;
import com.torvetia.nmp.payload.httpspeedtest.RESULT_REASON;
import com.torvetia.nmp.payload.httpspeedtest.TEST_RESULT;
import com.torvetia.nmp.reporting.operations.httpspeedtest.common.ApplicationConstants;
import com.torvetia.nmp.reporting.operations.httpspeedtest.domain.TestStatus;
import com.torvetia.nmp.reporting.operations.httpspeedtest.domain.data.NetworkChangeInfo;
import com.torvetia.nmp.reporting.operations.httpspeedtest.domain.job.GWSFileTransferer;
import com.torvetia.nmp.reporting.operations.httpspeedtest.observable.NetworkChangeObservable;
import com.torvetia.nmp.reporting.operations.httpspeedtest.observer.GWSTimerObserver;
import com.torvetia.nmp.reporting.operations.httpspeedtest.observer.RxBytesObserver;
import com.torvetia.nmp.reporting.operations.httpspeedtest.utility.GWSTimer;
import com.torvetia.nmp.reporting.operations.httpspeedtest.utility.GWSUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

/**
 * This class performs the download operation for a single thread
 *
 */


public class GWSFileDownloader extends GWSFileTransferer implements Runnable, Observer {

    NetworkChangeObservable networkObservable;
    private boolean networkAvailable;
    private Context context;


    //outputFile holding the stream of data read from the server
    private File outputFile = null;

    //Limits the time allowed for setting up the download
    private GWSTimer setupTimer;

    //Duration of the downlod operation is set using this timer
    private GWSTimer durationTimer;

    //Actual directory used to saving the downloaded files
    private File outputDir;

    //Used to read data from the input steam
    private GWSInputStream inputStream;

    //Holds the result of the test
    private TestStatus status = new TestStatus();

    //Time when the test was terminated
    private long endTime = 0;

    //Time when the test commences its operation
    private long startTime = 0;

    //Accumulates bytes read from the input stream
    private long bytesReceived = 0;


    //Indicates whether the setup or duration timer has expired
    private boolean timedOut = false;

    /**
     * Set once results are recorded, which keeps recordResults to a single run. resetState clears
     * it.
     */
    public volatile boolean finished = false;

    //Holds the DL transaction results
    private HashMap<String, Long> resultMap = null;


    private HttpSpeedTestRequest request;


    private String serverUrl;

    private RxBytesObserver rxObserver;


    /**
     * @param observer is the RX jump bytes observer
     * @param outputDir is the Output directory
     * @param context
     */
    public GWSFileDownloader(RxBytesObserver observer, File outputDir, Context context)  {

        rxObserver = observer;

        inputStream = new GWSInputStream(observer);

        this.outputDir = outputDir;
        this.context = context;
    }


    //set the test status, unless one is already set
    private synchronized void setStatus(TEST_RESULT success, RESULT_REASON reason_failed) {
        if (status == null){
            status = new TestStatus();
        }

        if(status.getResult() == null){
        status.setStatus(success, reason_failed);
        }
    }


    //set the test status, unless one is already set
    private synchronized void setStatusText(TEST_RESULT success, String reason_failed) {

        if (status ==  null){
            status =  new TestStatus();
        }

        if(status.getResult() ==  null){
            status.setStatusText(success, reason_failed);
        }
    }


    //close the output stream file
    private void closeStream(FileOutputStream outputStream) {

        try {

            outputStream.flush();
            outputStream.close();
        }
        catch (IOException e) {
            Log.i("GWSFileDownloader", "IO exception in DL test while releasing the resource..." + e.toString());
            Log.e("GWSFileDownloader", String.valueOf(e.getMessage()));

        }
    }


    //Delete the downloaded files in the output directory
    private void deleteOldFiles() {
        // listFiles returns null when the directory is missing or unreadable. Every file in
        // outputDir is deleted, not only this downloader's file.
        File[] fileList = outputDir.listFiles();
        if (fileList != null) {
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i] != null && fileList[i].exists()) {
                    fileList[i].delete();
                    fileList[i] = null;
                }
            }
        }
    }


    //configure test parameters
    public void configure(HttpSpeedTestRequest testParams, long threadId, long testStartTime, long setupTimeSec, long maxDurationSec){

        // Must be called before run, because resetState and performDownload read request, threadId
        // and the timeout fields.
        request = testParams;
        this.threadId = threadId;
        startTime = testStartTime;
        setupTimeoutSec =  setupTimeSec;
        durationSec = maxDurationSec;
    }



    @Override
    public TestStatus getStatus() {
        return status;
    }


    @Override
    public HashMap<String, Long> getResults() {
        return this.resultMap;
    }


    //Private methods
    private void resetState() {
        //Reset internal state
        endTime = 0;
        startTime = 0;
        bytesReceived = 0;
        finished = false;
        timedOut = false;
        networkChanged = false;


        // A fresh observable and receiver are made on each run. run() unregisters the receiver at
        // the end.
        networkObservable = new NetworkChangeObservable();
        networkObservable.registerReceiver(context);

        // Baseline for update(), which flags a change only when connectivity differs from this
        // value.
        networkAvailable = networkObservable.isNetworkAvailable(context);

        //Add test as observer to the networkObservable
        networkObservable.addObserver(this);

        //Start the timeout timers
        startTimers();

        //setup the output files
        createOutputFile();

        serverUrl =  request.getParameters().getServerName();

        Log.i("GWSFileDownloader", String.format("setting server url to %s",serverUrl));
    }


    private void closeInput() {
        if (inputStream != null) {
            inputStream.close(false);
        }
    }


    private void cleanup() {
        deleteOldFiles();
        closeInput();
        stopTimers();

        // cleanup can run more than once for one download, for example from performDownload and
        // then from run's catch. The finished flag keeps the first results.
        recordResults();

    }

    //Stop timers
    private void stopTimers() {
        Log.i("GWSFileDownloader", "resetTimer");
        if (setupTimer != null) {
            setupTimer.stop();
            setupTimer = null;
        }

        if (durationTimer != null) {
            durationTimer.stop();
            durationTimer = null;
        }
    }

    //Captures results of the test
    private void recordResults() {

        if (!finished) {
            finished = true;
            endTime = System.currentTimeMillis();
            resultMap = new HashMap<String, Long>();

            resultMap.put("BytesReceived", bytesReceived);
            resultMap.put("Duration", endTime - startTime);
            resultMap.put("StartTime", startTime);
            resultMap.put("EndTime", endTime);

        }
    }


    //Creates the output file for storing data read from the server
    private synchronized void createOutputFile() {
        Log.i("GWSFileDownloader", "setupOutputDirectory() starts");

        // Removes dots, slashes, spaces and colons from the timestamp before using it in a file
        // name.
        String timeStamp = GWSUtils.getTimeStamp().replace(".", "_").replace("/", "_")
                .replace(" ", "").replace(":", "_");
        String fileName = ApplicationConstants.TEST_TYPE.HTTP_DL_TEST.name() + timeStamp + ".rar";
        // The file name includes threadId. A child path starting with "/" is still placed inside
        // outputDir.
        outputFile = new File(outputDir, String.format("/%s_%s", threadId, fileName));

        Log.i("GWSFileDownloader", "setupOutputDirectory() ends");
    }

    private long setupTimeoutSec = 0;
    private long durationSec = 0;




    //Start the timers used for setup and test duration
    private void startTimers() {


        Log.i("GWSFileDownloader", "startTimer");
        stopTimers();
        try {

            startTime = System.currentTimeMillis();
            // The timeouts are given in seconds and converted to milliseconds.
            setupTimer = new GWSTimer(setupObserver, setupTimeoutSec * 1000, 0);
            durationTimer = new GWSTimer(durationObserver, durationSec * 1000, 0);


        }
        catch (Exception e) {
            Log.e("GWSFileDownloader", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
        setupTimer.start();
        durationTimer.start();


    }


    //Observer of the Setup timer. Used to notify the FileTransfer that time out has ocurred if test is still attempting connection
    private GWSTimerObserver setupObserver = new GWSTimerObserver() {

        // Fires only if setup is still running when setupTimeoutSec passes. stopSetupTimer after a
        // 200 response prevents it.
        @Override
        public void onTick() {

            Log.i("GWSFileDownloader", "MaxSetupObserver :: on timer complete DL Task.");
            // Makes performDownload stop before reading and suppresses read-error statuses.
            timedOut = true;

            if (inputStream != null && inputStream.getInputStream() != null) { //input stream was established

                Log.e("GWSFileDownloader", "Test Failed: max setup??? took too long to set up test?");
                setStatus(TEST_RESULT.FAILED, RESULT_REASON.FAILED_MAXSETUP);
                // Closing the stream makes a blocked connect or read fail, which ends
                // performDownload.
                abortInput();

            }
            else {
                Log.e("GWSFileDownloader", "Test Failed: failed to open input stream");
                setStatus(TEST_RESULT.FAILED, RESULT_REASON.FAILED_OPEN_INPUT_STREAM);
            }

        }

    };


    //Observer of the test duration timer. Used to notify the FileTransfer the time out has ocurred
    private GWSTimerObserver durationObserver = new GWSTimerObserver() {

        @Override
        public void onTick() {

            Log.i("GWSFileDownloader", " MaxDurationObserver :: on timer complete DL Task.");
            timedOut = true;
            rxObserver.onMaxDurationReached(System.currentTimeMillis(), threadId);

            // Any data received before the duration runs out counts as SUCCESS_MAX_TIME. No data
            // at all counts as a timeout failure.
            if (bytesReceived <= 0) {

                Log.e("GWSFileDownloader", "Test Failed: no data downloaded.. timeout");
                setStatus(TEST_RESULT.FAILED, RESULT_REASON.FAILED_TIMEOUT);

            }
            else if (inputStream != null && inputStream.getInputStream() != null) { //input stream was established

                if (bytesReceived > 0) {
                    Log.i("GWSFileDownloader", "Test Success: downloaded " + bytesReceived + " bytes!");
                    setStatus(TEST_RESULT.SUCCESS, RESULT_REASON.SUCCESS_MAX_TIME);

                }

            }
            else {
                Log.e("GWSFileDownloader", "Test Failed: failed to open input stream");
                setStatus(TEST_RESULT.FAILED, RESULT_REASON.FAILED_OPEN_INPUT_STREAM);
            }

            // Closing the input stream ends the read loop. The status set above is already in
            // place, so the resulting error cannot replace it.
            abortInput();

        }

    };


    //Helper method
    private void stopSetupTimer() {
        if (setupTimer != null) {
            setupTimer.stop();
            setupTimer = null;
        }
    }

    private synchronized void abortInput() {
        if (inputStream != null) {
            inputStream.close(true);

        }
    }



    //Core logic
    public void performDownload() throws InterruptedException {
        /*
         * Steps: 1. open url connection to the designated server 2. get
         * response code - verify if response code is valid (200) ok 3. perform
         * read, write to output file repeatedly while input stream is ready
         * 4. tally bytes received
         */
        Log.i("GWSFileDownloader", "performHttpDownLoad start");

        try {
            // The connection gets the setup timeout in milliseconds.
            inputStream.open(this.serverUrl, (setupTimeoutSec * 1000), this.threadId);
        } catch (IOException e) {
            Log.e("GWSFileDownloader", String.valueOf(e.getMessage()));
            setStatus(TEST_RESULT.FAILED, RESULT_REASON.IO_ERROR_FAILED_INIT);
            cleanup();
            return;
        }

        try {
            // Cleared before each step, so only a network change during that step affects the
            // failure reason.
            networkChanged =  false;
            inputStream.connect();
        } catch (IOException e1) {
            // Waits MAX_TIMEOUT_PERIOD (50 ms) before checking networkChanged, giving update()
            // time to record a connectivity change.
            Thread.sleep(MAX_TIMEOUT_PERIOD);

            Log.e("GWSFileDownloader", String.valueOf(e1.getMessage()));

            // A network change gives a fixed reason. Otherwise the exception text is stored and
            // the reason stays at the default.
            if(networkChanged)
                setStatus(TEST_RESULT.FAILED, RESULT_REASON.IO_ERROR_FAILED_OPEN_STREAM);
            else
                setStatusText(TEST_RESULT.FAILED, e1.toString());

            cleanup();
            return;
        }


        int responseCode = -1;

        try {
            networkChanged =  false;
            responseCode = inputStream.getResponseCode();
        } catch (IOException e) {
            Log.e("GWSFileDownloader", String.valueOf(e.getMessage()));
            setStatus(TEST_RESULT.FAILED, RESULT_REASON.FAILED_RESPONSE_CODE_NOT_FOUND);
            cleanup();
            return;
        }

        // Only 200 is accepted. Any other code, including other 2xx codes, fails the test.
        if (responseCode != HttpURLConnection.HTTP_OK) { // != 200
            Log.e("GWSFileDownloader", "Invalid response code (" + responseCode + ") received. Closing DL task related resources.");
            setStatus(TEST_RESULT.FAILED, RESULT_REASON.FAILED_INVALID_RESPONSE_CODE);
            cleanup();//close all resources
            return;
        }

        // Setup is finished. From here only the duration timer can time the test out.
        stopSetupTimer();

        // The setup timer may have fired before it was stopped. Its status is already set, so only
        // cleanup remains.
        if (timedOut) {
            //Stop the duration timer
            cleanup();
            return;
        }

        // 128 KiB read buffer.
        byte[] buffer = new byte[131072];
        int bytesRead = 0;
        FileOutputStream outputStream = null;
        try {

            outputStream = new FileOutputStream(outputFile);

            while ((inputStream != null) && (bytesRead = inputStream.read(buffer)) != -1) {

                bytesReceived += bytesRead;

                outputStream.write(buffer, 0, bytesRead);
            }


        }
        catch (IOException e) {
            Log.e("GWSFileDownloader", String.valueOf(e.getMessage()));

            // If timedOut is set, the timer has already set the status, so only non-timeout
            // failures are recorded here. The finally block still runs cleanup before returning.
            Thread.sleep(MAX_TIMEOUT_PERIOD);
            if (!timedOut && networkChanged) {
                setStatusText(TEST_RESULT.FAILED, "IO ERROR READ BYTES : NO SERVICE");

            }
            else if (!timedOut) {
                setStatusText(TEST_RESULT.FAILED, e.toString());
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
            setStatusText(TEST_RESULT.FAILED, e.toString());
            return;
        } finally {
            if (outputStream != null)
                closeStream(outputStream);
            cleanup();
        }

        //If code reaches this block, DL is successful
        setStatus(TEST_RESULT.SUCCESS, RESULT_REASON.SUCCESS_TRANSFER_COMPLETED);
        Log.i("GWSFileDownloader", "Test Success: Finished Downloading File!");


    }

    private boolean networkChanged = false;

    /**
     * Pause in milliseconds before reading networkChanged after an IO failure.
     */
    private final long MAX_TIMEOUT_PERIOD = 50;
    private long threadId;


    /**
     * The network receiver is unregistered whether the download ends normally or through an
     * exception.
     */
    public void run() {

        Log.i("GWSFileDownloader", "FileDownloader intializing...");

        //Reset internal state
        resetState();


        try {
            performDownload();

        }
        catch (InterruptedException ie) {
            ie.printStackTrace();
            setStatusText(TEST_RESULT.FAILED, ie.toString());
            // If cleanup already ran, the results recorded first are kept.
            cleanup();
        }
        catch (Exception e) {
            e.printStackTrace();
            setStatusText(TEST_RESULT.FAILED, e.toString());
            cleanup();
        }

        if(networkObservable!=null)
            networkObservable.unregisterReceiver(context);
    }


    @Override
    public void update(Observable observable, Object data) {
        // The instanceof check already excludes null. Data of any other type is ignored.
        if (data != null && data instanceof NetworkChangeInfo) {
            NetworkChangeInfo ncInfo = (NetworkChangeInfo) data;
            boolean isConnected = ncInfo.isConnected();
            // Any transition, in either direction, sets networkChanged. It is never cleared here,
            // only by performDownload before each step.
            if (isConnected != networkAvailable) {
                networkChanged = true;
            }

            networkAvailable = isConnected;
        }
    }


}
