package com.torvetia.nmp.reporting.html5survey;

import android.content.Context;

import com.torvetia.nmp.payload.DT01;
import com.torvetia.nmp.payload.JobEnum;
import com.torvetia.nmp.payload.OperationEnum;
import com.torvetia.nmp.payload.webview.CacheFailure;
import com.torvetia.nmp.payload.webview.CacheSuccess;
import com.torvetia.nmp.payload.webview.WebviewCacheResult;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Thread backing the HTML5 Transport Cache system
 *
 * Takes zip urls from a queue, downloads and unpacks
 * them into the cache directory one at a time and
 * reports the result.
 */
public class CacheThread extends Thread {
    private WebviewCacheResult result = new WebviewCacheResult();
    private Context context;
    private Html5ResourceDb resourceDb;
    // report structures that will be submitted
    private final DT01 report = new DT01(OperationEnum.WebviewCache, JobEnum.Transfer, 0L, 0L, 0L, 0L);
    // underlying thread queue
    private LinkedBlockingQueue<String> urls;
    //client reporting library
    private Client client;

    public CacheThread(LinkedBlockingQueue pUrls, Html5ResourceDb pResourceDb, Context pContext, Client pClient) {
        urls = pUrls;
        context = pContext;
        resourceDb = pResourceDb;
        client = pClient;
    }

    /**
     * Initialize timing and data transfer metrics
     */
    private void startTiming() {
        report.setStartTimestamp(System.currentTimeMillis());
        report.setBytesIn(0L);
    }

    /**
     * Submit record and log the times
     */
    private void submitTiming() {
        report.setEndTimestamp(System.currentTimeMillis());
        Log.d("DT01.submit.timing " + (report.getEndTimestamp() - report.getStartTimestamp()) + "ms");
        Log.d("DT01.submit " + report.toString());
        client.submitRecord(report);
    }

    /**
     * Fetches a URL and unpacks it into the cache directory
     *
     * @param addr - address to get zip file from
     */
    public void fetchUrl(String addr) {
        CacheFailure failure;
        if (addr.startsWith("https://")) {
            // execute the get
            try {
                Log.d("CacheThread", "doing get");
                startTiming();
                download(addr);
                submitTiming();
                // remove extra requests
                while (urls.remove(addr)) {
                    Log.d("CacheThread", "removed extra requests for: " + addr);
                }
                Log.d("CacheThread", "get complete");
                Html5Receiver.reportCacheSuccess(client, this.result, addr, CacheSuccess.CACHE_COMPLETE);
                return;
            } catch (IOException e) {
                Log.e("CacheThread", "IOException executing get for " + addr, e);
                failure = CacheFailure.DOWNLOAD_FAILED;
            }
        } else {
            Log.d("CacheThread", "url did not start with https://:");
            failure = CacheFailure.INSECURE_URL;
        }
        Html5Receiver.reportCacheFailure(client, this.result, addr, failure);
    }

    /**
     * Contacts a cache address to retrieve and unpack the zip into the target directory
     *
     * @param addr - url to download zip from
     * @throws IOException - on download or zip extraction failure
     */
    public void download(String addr) throws IOException {
        // access connection
        URL url = new URL(addr);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        if (connection == null) {
            throw new IOException("no response");
        }
        // get filesystem information
        try {
            File targetFile = CacheUtils.cacheFileFor(context, addr);
            // process data
            Log.d("CacheThread", String.format("loading Html5: %s to: %s", addr, targetFile.getPath()));
            long numBytes = CacheUtils.extractZip(connection.getInputStream(), targetFile);
            report.setBytesIn(numBytes);
            // add to database
            resourceDb.addResource(addr, targetFile.getAbsolutePath());
            Log.d("CacheThread", "file unzipped");
        } catch (IOException e) {
            Log.e("CacheThread", "IOException in httpGetResponse():", e);
            throw e;
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public void run() {
        while (true) {
            try {
                Log.d("CacheThread", "ready to consume");
                String addr = urls.take();
                fetchUrl(addr);
                Log.d("CacheThread", "consumption complete");
            } catch (InterruptedException e) {
                Log.e("CacheThread", "run() interrupted", e);
                urls.clear();
                return;
            }
        }
    }
}
