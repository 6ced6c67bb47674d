package com.torvetia.nmp.reporting.operations.httpspeedtest.observer;

/**
 * Receives the events of the upload streams, each with its time and the uploading thread.
 */
public interface TxByteObserver {

    //Maximum duration reached
    void onTxStart(long timeInMiliSec);

    //Output stream being opened
    void onTxUpdate(long timeInMiliSec, long testId);

    //Output stream opened
    void onTxSettle(long openOutputStreamTime, long testId);

    //Bytes handed to the stream
    void onTxTotal(long bytesCount, long testId);

    //First bytes sent
    void onTxSpan(long firstByteTime, long testId);

    //Bytes sent since the previous burst
    void onTxBurst(long upBytesCount, long endTime);

    //Response code requested
    void onTxJump(long responseCodeRequestTime, long testId);

    //Response code and message received
    void onTxDetail(long timeInMiliSec, int responseCode, String response, long testId);

    //Last bytes sent and response time
    void onTxGrowth(long uploadByteEndTime, long httpResponseTime);

    //Last bytes sent and response time, for the thread
    void onTxWindow(long upBlockStartTime, long upBlockEndTime, long testId);

    //Connection closed
    void onTxPeak(long connectionCloseTime, long testId);
}
