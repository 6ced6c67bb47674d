/*
 * Wraps one HttpURLConnection for a single download thread and reports each stage of it to an
 * RxBytesObserver, tagged with the thread id passed to open. Calls go open, then connect, then
 * optionally getResponseCode, then read until it returns -1, and finally close. read reports every
 * non-negative byte count, reports the first-byte time once per open, and reports the last-byte
 * time at end of stream or when a closed stream is read. The volatile closed flag lets read
 * recognise a failure caused by close and rethrow it as a closed-stream exception instead of the
 * raw IOException.
 */
package com.torvetia.nmp.reporting.operations.httpspeedtest.domain.job.dlTest;

import android.util.Log;

import com.torvetia.nmp.reporting.operations.httpspeedtest.common.ApplicationConstants;
import com.torvetia.nmp.reporting.operations.httpspeedtest.observer.RxBytesObserver;
import com.torvetia.nmp.reporting.operations.httpspeedtest.utility.GWSUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Observable;

public class GWSInputStream extends Observable {
	private DataInputStream inputStream;
	/**
	 * Set by close and cleared by open; volatile so that a read in progress sees a close made on
	 * another thread.
	 */
	private volatile boolean closed = false;
	/**
	 * Becomes true on the first read returning more than zero bytes. It makes the first-byte
	 * notice fire once and lets end of stream count only after data has arrived.
	 */
	private boolean readStarted = false;

	private HttpURLConnection connection = null;

	private RxBytesObserver rxBytesObserver;
	/**
	 * Time of the latest read that did not return -1. It stays 0 until then, so a last-byte notice
	 * before any data carries 0.
	 */
	private long lastReadTime = 0;
	private boolean endOfStream = false;
	private long threadId;
	
	long disconnectTime;

	public GWSInputStream(RxBytesObserver rxBytesObserver) {
		super();
		this.rxBytesObserver = rxBytesObserver;
	}

	private void logReadEnd(long endTime) {
		Log.i("GWSInputStream", " [T" + threadId + "] Bytes reading end time : " + GWSUtils.formatTime(endTime));
		rxBytesObserver.onLastByte(endTime, threadId);
	}

	private void notifyResponse(long currentTime, int responseCode, String responseMessage) {
		Log.i("GWSInputStream", "NotifyResponse: [T" + threadId + "] " + responseCode + " : " + responseMessage);
		rxBytesObserver.onResponse(currentTime, responseCode, responseMessage, threadId);
	}

	private void notifyConnectionClosed(long currentTime) {
		Log.i("GWSInputStream", " [T" + threadId + "] " + ApplicationConstants.connectionClosedTimeLabel + GWSUtils.formatTime(currentTime));
		rxBytesObserver.onConnectionClosed(currentTime, threadId);
	}

	private void notifyStreamOpening(long currentTime) {
		Log.i("GWSInputStream", " [T" + threadId + "] " + ApplicationConstants.connectionRequestTimeLabel + GWSUtils.formatTime(currentTime));
		rxBytesObserver.onConnectionRequest(currentTime, threadId);// stream open
	}

	private void notifyFirstByte(long currentTime) {
		Log.i("GWSInputStream", " [T" + threadId + "] " + ApplicationConstants.firstByteTimeLabel + GWSUtils.formatTime(currentTime));
		rxBytesObserver.onFirstByte(currentTime, threadId);//start of the stream
	}

	private void logResponseReceived(long currentTime) {
		Log.i("GWSInputStream", " [T" + threadId + "] " + ApplicationConstants.responseCodeTimeLabel + GWSUtils.formatTime(currentTime));
	}

	private void notifyStreamOpened(long currentTime) {
		Log.i("GWSInputStream", " [T" + threadId + "] " + ApplicationConstants.openInputStreamLabel + GWSUtils.formatTime(currentTime));
		rxBytesObserver.onInputStreamOpened(currentTime, threadId);
	}

	/**
	 * Returns 0 without notifying when open has not been called or close has cleared the
	 * connection; otherwise it reports the code and message with the time they were read.
	 */
	public int getResponseCode() throws IOException {
		int responseCode = 0;
		if (connection != null) {
			responseCode = connection.getResponseCode();
			long time = System.currentTimeMillis();
			logResponseReceived(time);
			notifyResponse(time, responseCode, connection.getResponseMessage());
		}
		return responseCode;
	}

	public int read(byte[] buffer) throws Exception {
 		int bytesRead = 0;

		// Reading before connect or after close reports the end time and fails with a plain
		// Exception rather than an IOException.
		if (closed || inputStream == null) {
			logReadEnd(lastReadTime);
			throw new Exception("Stream closed exception");
		}

		try {
			if (inputStream != null) {
				bytesRead = inputStream.read(buffer);
			}

			if (rxBytesObserver != null) {
				if (bytesRead != -1) {
					lastReadTime = System.currentTimeMillis();
					rxBytesObserver.onBytesRead(bytesRead, lastReadTime, threadId);
				}
			}

			if (!readStarted && bytesRead > 0) {
				notifyFirstByte(lastReadTime);
				readStarted = true;
			}

			// A body that ends before any byte leaves endOfStream false, so close(false) reports
			// the end time instead.
			if (readStarted && bytesRead == -1) {
				endOfStream = true;
				logReadEnd(lastReadTime);
			}
		} catch (IOException e) {
			Log.e("GWSInputStream", String.valueOf(e.getMessage()));
			// An IOException that follows a close becomes the same closed-stream exception, which
			// lets callers tell cancellation apart from a network error.
			if (closed) {
				logReadEnd(lastReadTime);
				Log.e("GWSInputStream", String.valueOf(e.getMessage()));
				e.printStackTrace();
				throw new Exception("Stream closed exception");
			} else {
				throw e;
			}
		}
		return bytesRead;
	}

	/**
	 * Resets the per-run flags so the instance can be reused. It only creates the connection and
	 * sets its connect timeout; the request goes out in connect.
	 */
	public void open(String strURL, long timeoutMs, long threadId) throws IOException {
		closed = false;
		readStarted = false;
		endOfStream = false;
		lastReadTime = 0;

		URL url = new URL(strURL);
		this.threadId = threadId;
		connection = (HttpURLConnection) url.openConnection();
		connection.setConnectTimeout((int) timeoutMs);
	}

	/**
	 * Only the first call after open does anything. With notify false and no end of stream seen,
	 * it reports the last-byte time so that a cut-off transfer still gets an end time.
	 */
	public void close(boolean notify) {
 
		if (!closed) {
			closed = true;
 
			if (!notify && !endOfStream) {
				logReadEnd(lastReadTime);
			}

			if (connection != null) {
				
				Log.i("Blocking", "******** Download Before disconnect********** : " + GWSUtils.formatTime(System.currentTimeMillis()));
				
				connection.setConnectTimeout(1);
				connection.disconnect();
				disconnectTime = System.currentTimeMillis();

				// After this, getResponseCode returns 0 without querying.
				connection = null;
				
				Log.i("Blocking", "******** Download After disconnect**********  : " + GWSUtils.formatTime(System.currentTimeMillis()));
			}
			notifyConnectionClosed(disconnectTime);
		}
	}


	public InputStream getInputStream() {
		return inputStream;
	}

	/**
	 * getInputStream sends the request and waits for the response, so the two notices bracket that
	 * wait.
	 */
	public void connect() throws IOException {
		notifyStreamOpening(System.currentTimeMillis());
		inputStream = new DataInputStream(connection.getInputStream());
		notifyStreamOpened(System.currentTimeMillis());
	}
}
