package com.torvetia.nmp.reporting.operations.httpspeedtest.observer;

/**
 * Receives the events of the download streams, each with its time and the downloading thread.
 */
public interface RxBytesObserver {

    //Request sent, before the stream is opened
    void onRxUpdate(long currentTime, long threadID);

    //Input stream opened
    void onRxGrowth(long currentTime, long threadID);

    //Response code and message received
    void onRxDetail(long currentTime, int responseCode, String responseMessage, long threadID);

    //First bytes read
    void onRxBurst(long currentTime, long threadID);

    //Bytes read by one read
    void onRxWindow(long bytesRead, long lastBytesTime, long threadID);

    //Last bytes read
    void onRxSpan(long currentTime, long threadID);

    //Connection closed
    void onRxSettle(long currentTime, long threadID);

    //Maximum duration reached
    void onRxJump(long currentBytes, long currentTime);
}
