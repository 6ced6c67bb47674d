package com.torvetia.nmp.reporting.operations.httpspeedtest.observer;

/**
 * Receives the events of the upload streams, each with its time and the uploading thread.
 */
public interface TxByteObserver {

    //Maximum duration reached
    void onMaxDurationReached(long timeInMiliSec);

    //Output stream being opened
    void onOutputStreamOpening(long timeInMiliSec, long threadId);

    //Output stream opened
    void onOutputStreamOpened(long openOutputStreamTime, long threadId);

    //Bytes handed to the stream
    void onBytesWritten(long bytesCount, long threadId);

    //First bytes sent
    void onFirstByte(long firstByteTime, long threadId);

    //Bytes sent since the previous burst
    void onBytesSent(long upBytesCount, long endTime);

    //Response code requested
    void onResponseCodeRequested(long responseCodeRequestTime, long threadId);

    //Response code and message received
    void onResponse(long timeInMiliSec, int responseCode, String response, long threadId);

    //Last bytes sent and response time
    void onUploadEnd(long uploadByteEndTime, long httpResponseTime);

    //Last bytes sent and response time, for the thread
    void onThreadUploadEnd(long upBlockStartTime, long upBlockEndTime, long threadId);

    //Connection closed
    void onConnectionClosed(long connectionCloseTime, long threadId);
}
