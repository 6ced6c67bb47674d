/*
 * Runs one HTTP PUT upload on one connection and reports each stage's timestamp, tagged with the
 * thread id, to a TxByteObserver. The stages are connect, which configures the request and
 * authorization, then openOutputStream, write, fetchResponseCode, and finally close or cancel. The
 * first write starts a background poller that watches the app UID's transmit counter, so
 * first-byte and last-byte times follow bytes actually leaving the device rather than bytes handed
 * to the stream. The flags writing and cancelled and the fields writeEndTime and closeTime are
 * shared between the caller's thread, the poller and the close-check thread. connect must run
 * before openOutputStream, and openOutputStream before write.
 */
package com.torvetia.nmp.reporting.operations.httpspeedtest.domain.job.ulTest;

import android.net.TrafficStats;
import android.os.Process;
import android.util.Base64;
import android.util.Log;

import com.torvetia.nmp.payload.HttpSpeedTestRequest;
import com.torvetia.nmp.payload.httpspeedtest.TokenCredential;
import com.torvetia.nmp.payload.httpspeedtest.UserPassCredential;
import com.torvetia.nmp.reporting.operations.httpspeedtest.common.ApplicationConstants;
import com.torvetia.nmp.reporting.operations.httpspeedtest.exception.GWSException;
import com.torvetia.nmp.reporting.operations.httpspeedtest.exception.GWSSocketException;
import com.torvetia.nmp.reporting.operations.httpspeedtest.observer.TxByteObserver;
import com.torvetia.nmp.reporting.operations.httpspeedtest.utility.GWSUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Observable;

public class GWSOutputStream extends Observable {
    /** The output stream. */
    private DataOutputStream outputStream;

    /**
     * Full request address, built in connect as the server name, a slash, then the file name.
     */
    private String url;

    /**
     * Set by cancel and read by write, possibly on another thread; volatile makes the change
     * visible there.
     */
    private volatile boolean cancelled = false;

    /**
     * Reset to 0 by connect, and stays 0 if fetchResponseCode fails before getResponseCode
     * returns.
     */
    public int responseCode = 0;;

    /**
     * True from the first write until cancel, close or the response arrives; the poller loops only
     * while it is true.
     */
    private volatile boolean writing = false;;

    private TxByteObserver observer;

    /**
     * Transmit-counter baseline: set in connect and moved up by the poller after each increase it
     * reports.
     */
    private long lastTxBytes = 0;
    /**
     * Time of the last counter growth the poller saw, or 0 if none; notifyResponse passes it on as
     * the upload end.
     */
    private long writeEndTime = 0;



    /**
     * Created by connect and set to null after disconnect in cancel or close, so fetchResponseCode
     * then does nothing.
     */
    private HttpURLConnection connection;
    private String username = null;
    private String password = null;

    /**
     * Worker index, copied into every observer callback and log line.
     */
    private long threadId;


    /**
     * streamClosed is set by cancel, closeNotified lets onConnectionClosed fire at most once, and
     * writeEnded lets notifyWriteEnded mark the end once.
     */
    private boolean streamClosed = false,closeNotified,writeEnded;
    /**
     * Time disconnect returned; left at its previous value, 0 after connect, when there was no
     * connection to disconnect.
     */
    private long closeTime;




    public GWSOutputStream(TxByteObserver observer){
        this.observer = observer;
    }

    /**
     * Sends the response first, then the pair (writeEndTime, response time) to both upload-end
     * callbacks; writeEndTime is 0 if the poller never saw growth.
     */
    private void notifyResponse(final int code, final String message, final long timeInMilliSecond) {
        Log.i("GWSOutputStream", "Response: [T" + threadId + " ]" + code
                + " : " + message);
        Log.i("GWSOutputStream", " [T" + threadId + " ]"
                + ApplicationConstants.responseCodeTimeLabel + GWSUtils.formatTime(timeInMilliSecond));
        observer.onResponse(timeInMilliSecond, code, message, threadId);
        observer.onUploadEnd(writeEndTime, timeInMilliSecond);
        observer.onThreadUploadEnd(writeEndTime,timeInMilliSecond,threadId);
    }

    /**
     * Synchronized, and guarded by closeNotified, so the close-check thread from cancel and a
     * later close cannot both report; the log lines still print on every call.
     */
    private synchronized void notifyConnectionClosed(final long connectionCloseTime) {
        Log.i("GWSOutputStream", " [T" + threadId + " ]"
                + ApplicationConstants.connectionClosedTimeLabel + GWSUtils.formatTime(connectionCloseTime));
        Log.i("GWSOutputStream", "<<<<<<<<<<<<<< notifyConnectionCloseTime");
        if(closeNotified)
            return;
        closeNotified = true;
        observer.onConnectionClosed(connectionCloseTime, threadId);
    }

    /**
     * Reported before getOutputStream is called, so the gap to onOutputStreamOpened is the time
     * that call took.
     */
    private void notifyStreamOpening(final long openingTime) {
        observer.onOutputStreamOpening(openingTime, threadId);
        Log.i("GWSOutputStream", " [T" + threadId + " ]"
                + ApplicationConstants.connectionRequestTimeLabel + GWSUtils.formatTime(openingTime));
    }

    private void notifyWriteEnded() {
        Log.i("GWSOutputStream", " [T" + threadId + " ]"
                + "Bytes writing end time : " + GWSUtils.formatTime(writeEndTime));
        // writeEnded only records that the end was reached. The observer gets no callback here,
        // because the write end time reaches it through onUploadEnd and onThreadUploadEnd in
        // notifyResponse.
        if(writeEnded)
            return;
        writeEnded = true;

    }

    private void notifyStreamOpened(final long openedTime) {
        observer.onOutputStreamOpened(openedTime, threadId);
        Log.i("GWSOutputStream", " [T" + threadId + " ]"
                + ApplicationConstants.openOutputStreamLabel + GWSUtils.formatTime(openedTime));
    }

    /**
     * Called at most once per poller run, on the first counter increase it sees.
     */
    private void notifyFirstWrite(final long firstWriteTime) {
        Log.i("GWSOutputStream", " [T" + threadId + " ]"
                + ApplicationConstants.firstByteTimeLabel + GWSUtils.formatTime(firstWriteTime));
        observer.onFirstByte(firstWriteTime, threadId);
    }

    /**
     * Notify getresponsecode.
     */
    private void notifyResponseStarted(final long startTime) {
        Log.i("GWSOutputStream", " [T" + threadId + " ]"
                + ApplicationConstants.responseCodeRequestTimeLabel + GWSUtils.formatTime(startTime));
        observer.onResponseCodeRequested(startTime, threadId);
    }

    /**
     * The check runs at once on a new thread, so onConnectionClosed from cancel reaches the
     * observer off the cancelling thread.
     */
    private void scheduleCloseCheck() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.e("GWSOutputStream", "1 sec completed >>>>>>>>>>>>>>>>>>>>>mIsStreamClosed : " + streamClosed);
                if(streamClosed)
                    notifyConnectionClosed(closeTime);
            }
        }).start();
    }

    /**
     * Gets the output stream.
     *
     * @return the output stream
     */
    public OutputStream getOutputStream() {
        return outputStream;
    }

    /**
     * This method creates HTTP connection.
     * @param threadId
     *
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public void connect(HttpSpeedTestRequest httpSpeedtestRequest, String fileName, long connectTimeoutInMilliseconds, long contentlength, long threadId) throws IOException {

        // Per-run state is reset here so one instance can serve several uploads; the counter
        // baseline is taken before the connection opens.
        this.threadId = threadId;
        responseCode = 0;
        cancelled = false;
        writing = false;
        streamClosed = false;
        closeTime = 0;
        writeEnded = false;
        lastTxBytes = TrafficStats.getUidTxBytes(Process.myUid());

        URL url = null;
        // A server name S and a file name F give the address "S/F".
        this.url = String.format("%s/%s",
                httpSpeedtestRequest.getParameters().getServerName(), fileName);

        url = new URL(this.url);
        Log.i("GWSOutputStream", "Using server url " + url.toString());

        connection = (HttpURLConnection) url.openConnection();
        connection.setDoInput(true); // Allow Inputs
        connection.setDoOutput(true); // Allow Outputs
        connection.setUseCaches(false); // Don't use a Cached Copy
        // The long timeout is cast to int, so values above Integer.MAX_VALUE milliseconds wrap.
        connection.setConnectTimeout((int) connectTimeoutInMilliseconds);
        connection.setRequestMethod("PUT");
        connection.setRequestProperty("Connection", "Keep-Alive");

        final Object credentials = httpSpeedtestRequest.getCredentials();

        // A user/pass credential becomes "user:pass" in UTF-8, Base64-encoded with NO_WRAP so the
        // header has no line breaks; a token credential supplies its own header name and value; a
        // null or other type sends no authorization.
        if (credentials != null) {
            if (credentials instanceof UserPassCredential) {
                Log.d("GWSOutputStream", "Using UserPassCredential!");

                final UserPassCredential upc = (UserPassCredential) credentials;
                username = upc.getUser();
                password = upc.getPass();

                final String credsToEncode = username + ":" + password;

                final String encodedCredentials = Base64.encodeToString(
                        credsToEncode.getBytes("UTF-8"), Base64.NO_WRAP);

                connection.setRequestProperty("Authorization", "Basic "
                        + new String(encodedCredentials));

            } else if (credentials instanceof TokenCredential) {
                Log.d("GWSOutputStream", "Using TokenCredential!");

                final TokenCredential tc = (TokenCredential) credentials;

                connection.setRequestProperty(tc.getHeader(), tc.getToken());
            }
        }

        // The body is streamed without buffering it whole, and exactly contentlength bytes must
        // then be written.
        connection.setFixedLengthStreamingMode(contentlength);
    }

    /**
     * Cancel.
     */
    public synchronized void cancel(boolean download) {
        // cancelled is set first, so a write that is blocked on the stream and fails afterwards is
        // reported as GWSSocketException; clearing writing stops the poller.
        cancelled = true;
        Log.i("GWSOutputStream", "canceling outgoing upload bytes");

        writing = false;

        // Acts only once a connection or stream exists; closeTime stays at its previous value if
        // only the stream is set.
        if (outputStream != null || connection != null) {
            // The write end is not marked for a download, nor after a failed write, because that
            // path marks it itself.
            if (!download&&!writeFailed)
                notifyWriteEnded();
            Log.i("Blocking", "******** Upload Before disconnect********** : " + GWSUtils.formatTime(System.currentTimeMillis()));
            if (connection != null) {
                connection.disconnect();
                closeTime = System.currentTimeMillis();
                connection = null;
            }
            Log.i("Blocking", "******** Upload After disconnect**********  : " + GWSUtils.formatTime(System.currentTimeMillis()));
            streamClosed = true;
            scheduleCloseCheck();
        }
    }

    /**
     * Set when a write throws after cancel, which makes cancel skip notifyWriteEnded.
     */
    private boolean writeFailed = false;
    /**
     * This method writes the content to output stream.
     *
     * @param buffer
     *            the buffer
     * @throws GWSSocketException
     *             Signals that a Socket exception has occurred.
     * @throws GWSException
     *             the GWS exception
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public void write(final byte[] buffer) throws GWSException, GWSSocketException, IOException {
        // Writing after cancel marks the write end and fails without touching the stream.
        if (cancelled) {
            notifyWriteEnded();
            throw new GWSException("Can not write on closed stream.");
        }

        try {
            // writing is set before the poller starts, so its loop condition already holds when it
            // runs.
            if (!writing) {
                writing = true;
                new Thread(new UIDBytesWritingThread()).start();
            }

            // Before openOutputStream the buffer is skipped and nothing is reported.
            if (outputStream != null) {
                outputStream.write(buffer);
                outputStream.flush();
                // Reports bytes handed to the stream; bytes actually transmitted are tracked
                // separately by the poller.
                observer.onBytesWritten(buffer.length,threadId);
            }
        } catch (IOException ie) {
            // An IOException after cancel becomes GWSSocketException; any other IOException is
            // rethrown unchanged.
            if (cancelled) {
                writeFailed = true;
                notifyWriteEnded();
                Log.e("GWSOutputStream", String.valueOf(ie.getMessage()));
                throw new GWSSocketException(
                        "Socket closed exception: Uploading cancelled in between.");
            } else {

                Log.e("GWSOutputStream", String.valueOf(ie.getMessage()));
                throw ie;
            }
        } catch (Exception e) {
            Log.e("GWSOutputStream", "Custom GWSException caught");
            Log.e("GWSOutputStream", String.valueOf(e.getMessage()));

            throw new GWSException(e.toString());
        }
    }

    /**
     * This method reads response code.
     *
     * @return response code
     */
    public int fetchResponseCode() {
        try {

            // The first response call waits for the server's reply; clearing writing afterwards
            // stops the poller so writeEndTime is final before notifyResponse reads it.
            if (connection != null) {
                notifyResponseStarted(System.currentTimeMillis());
                System.out.println("getResponseMessage" + connection.getResponseMessage());
                responseCode = connection.getResponseCode();

                writing = false;
                notifyResponse(responseCode, connection.getResponseMessage(), System.currentTimeMillis());
            }
        } catch (Exception exception) {

            Log.e("GWSOutputStream", String.valueOf(exception.getMessage()));
            // On failure the last responseCode, 0 after connect, is sent with message "Error", and
            // the upload-end callbacks still fire.
            notifyResponse(responseCode, "Error", System.currentTimeMillis());
        }

        return this.responseCode;
    }

    /**
     * connect must have run first, because connection is used here without a null check.
     */
    public void openOutputStream() throws IOException {
        notifyStreamOpening(System.currentTimeMillis());
        outputStream = new DataOutputStream(connection.getOutputStream());
        notifyStreamOpened(System.currentTimeMillis());
    }

    /**
     * This method closes the streams and connections.
     */
    public void close() {
        // Stops the poller, marks the write end once, disconnects if still connected, and reports
        // the close once, even when cancel already scheduled its check.
        writing = false;
        if(!writeEnded)
        notifyWriteEnded();
        if (connection != null) {
            connection.disconnect();
            closeTime = System.currentTimeMillis();
            connection = null;
        }
        if(!closeNotified)
            notifyConnectionClosed(closeTime);

    };

    /**
     * Polls the app UID's transmit counter. Each increase moves writeEndTime forward and is passed
     * to onBytesSent, and the first increase counts as the first byte. The loop ends once writing is
     * false.
     */
    private class UIDBytesWritingThread implements Runnable {

        /**
         * Belongs to one poller instance, so each write session reports its first byte once.
         */
        private boolean startNotified = false;

        public UIDBytesWritingThread() {
            startNotified = false;
        }

        @Override
        public void run() {
            Log.i("GWSOutputStream", "######### Tx Byte monitor thread started #########");
            // Re-reads the counter continuously; the inner writing check drops growth seen after
            // writing was cleared and ends the loop.
            while (writing) {
                long txBytes = TrafficStats.getUidTxBytes(Process.myUid());
                if ((txBytes - lastTxBytes) > 0 && observer != null) {
                    if (writing) {
                        writeEndTime = System.currentTimeMillis();
                        if (!startNotified) {
                            startNotified = true;
                            notifyFirstWrite(System.currentTimeMillis());
                        }
                        // Passes the growth since the last report, with writeEndTime as the time
                        // it was seen.
                        observer.onBytesSent((txBytes - lastTxBytes), writeEndTime);
                        lastTxBytes = txBytes;
                    } else {
                        Log.i("GWSOutputStream", "######### Tx Byte monitor thread stopped #########");
                        break;
                    }
                }
            }

        }
    }
}
