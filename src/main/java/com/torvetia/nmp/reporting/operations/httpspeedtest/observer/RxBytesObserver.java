package com.torvetia.nmp.reporting.operations.httpspeedtest.observer;

/**
 * Receives the events of the download streams, each with its time and the downloading thread.
 */
public interface RxBytesObserver {

    //Request sent, before the stream is opened
    void onConnectionRequest(long currentTime, long threadID);

    //Input stream opened
    void onInputStreamOpened(long currentTime, long threadID);

    //Response code and message received
    void onResponse(long currentTime, int responseCode, String responseMessage, long threadID);

    //First bytes read
    void onFirstByte(long currentTime, long threadID);

    //Bytes read by one read
    void onBytesRead(long bytesRead, long lastBytesTime, long threadID);

    //Last bytes read
    void onLastByte(long currentTime, long threadID);

    //Connection closed
    void onConnectionClosed(long currentTime, long threadID);

    //Maximum duration reached
    void onMaxDurationReached(long currentTime, long threadID);
}
