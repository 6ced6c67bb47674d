package com.torvetia.nmp.reporting.html5survey;

import android.content.Context;

import com.torvetia.nmp.payload.webview.CacheFailure;
import com.torvetia.nmp.payload.webview.CacheSuccess;
import com.torvetia.nmp.payload.webview.WebviewCacheRequest;
import com.torvetia.nmp.payload.webview.WebviewCacheResetComplete;
import com.torvetia.nmp.payload.webview.WebviewCacheResetRequest;
import com.torvetia.nmp.payload.webview.WebviewCacheResult;
import com.torvetia.nmp.payload.webview.WebviewLaunchRequest;
import com.torvetia.nmp.reporting.IMetricSource;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.swig.SwigCallback;
import com.torvetia.nmp.util.BufferHandler;
import com.torvetia.nmp.util.Log;
import com.torvetia.nmp.util.RemoteClient;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Takes the agent's HTML5 requests and reports their results back through the client
 *
 * WebviewCacheRequest queues a zip url for the CacheThread, WebviewCacheResetRequest
 * empties the cache and the stored instances, and WebviewLaunchRequest makes a survey
 * instance from a cached zip and announces it with a notification, or hands it to the
 * BgWebViewThread when it runs in the background. Survey records go out through the
 * static reporter, which forwards to the client while this source is initialized.
 */
public class Html5Receiver implements IMetricSource {
    public static final RemoteClient reporter = new RemoteClient();

    private final WebviewCacheRequest cacheRequest = new WebviewCacheRequest();
    private final WebviewCacheResetRequest resetRequest = new WebviewCacheResetRequest();
    private final WebviewLaunchRequest launchRequest = new WebviewLaunchRequest("", new HashMap<String, String>());
    private final WebviewCacheResult result = new WebviewCacheResult();
    private final LinkedBlockingQueue<String> urls = new LinkedBlockingQueue<>();
    private final LinkedBlockingQueue<Long> backgroundTokens = new LinkedBlockingQueue<>();
    private final long[] handles = new long[3];
    private Context context;
    private Client client;
    private CacheThread cacheThread;
    private BgWebViewThread bgThread;

    public Html5Receiver(Context context, Client client) {
        this.context = context;
        this.client = client;
        cacheRequest.setUrl("");
    }

    public static void reportCacheSuccess(Client client, WebviewCacheResult result, String url, CacheSuccess success) {
        synchronized (result) {
            result.setUrl(url);
            result.setSuccess(success);
            result.setFailure(null);
            Log.d("WebviewCacheResult " + result);
            client.submitRecord(result);
        }
    }

    public static void reportCacheFailure(Client client, WebviewCacheResult result, String url, CacheFailure failure) {
        synchronized (result) {
            result.setUrl(url);
            result.setSuccess(null);
            result.setFailure(failure);
            Log.d("WebviewCacheResult " + result);
            client.submitRecord(result);
        }
    }

    /**
     * queue a zip for download unless its folder is already there
     */
    private synchronized void onCacheRequest(ByteBuffer buffer) {
        try {
            BufferHandler.decodeRecord(buffer, cacheRequest);
        } catch (IOException e) {
            Log.e("Html5Receiver bad WebviewCacheRequest", e);
            reportCacheFailure(client, result, "", CacheFailure.MALFORMED_REQUEST);
            return;
        }
        String url = cacheRequest.getUrl();
        if (CacheUtils.cacheFileFor(context, url).isDirectory()) {
            reportCacheSuccess(client, result, url, CacheSuccess.ALREADY_CACHED);
        } else {
            urls.add(url);
        }
    }

    /**
     * drop every stored instance, its notification and the whole cache
     */
    private synchronized void onCacheReset() {
        Html5InstanceTracker tracker = Html5InstanceTracker.getInstance(context);
        tracker.cancelAllNotifications();
        tracker.deleteAllInstances();
        urls.clear();
        CacheUtils.deleteRecursively(context.getDir("html5", Context.MODE_PRIVATE));
        context.deleteDatabase("html5Resource.db");
        client.submitRecord(new WebviewCacheResetComplete());
    }

    /**
     * make an instance from the cached zip of the request's url and start it
     */
    private synchronized void onLaunchRequest(ByteBuffer buffer) {
        try {
            BufferHandler.decodeRecord(buffer, launchRequest);
        } catch (IOException e) {
            Log.e("Html5Receiver bad WebviewLaunchRequest", e);
            return;
        }
        String url = launchRequest.getUrl();
        Html5InstanceTracker tracker = Html5InstanceTracker.getInstance(context);
        String directory = CacheUtils.cacheFileFor(context, url).getAbsolutePath();
        long token = tracker.createInstance(launchRequest.getParameters(), directory, url);
        if (token == -2L) {
            Log.w("Html5Receiver no survey to start for:" + url);
            return;
        }
        Html5Instance instance = new Html5Instance(context, token);
        if (!instance.isActivated()) {
            instance.clearInstance();
        } else if (instance.isRunTypeBackground()) {
            backgroundTokens.add(token);
        } else {
            tracker.postNotification(token);
        }
    }

    @Override
    public void initialize() {
        reporter.setClient(client);
        reporter.registerAll();
        handles[0] = client.registerRecord(cacheRequest, new SwigCallback() {
            @Override
            public void call(ByteBuffer buffer) {
                onCacheRequest(buffer);
            }
        });
        handles[1] = client.registerRecord(resetRequest, new SwigCallback() {
            @Override
            public void call(ByteBuffer buffer) {
                onCacheReset();
            }
        });
        handles[2] = client.registerRecord(launchRequest, new SwigCallback() {
            @Override
            public void call(ByteBuffer buffer) {
                onLaunchRequest(buffer);
            }
        });
        cacheThread = new CacheThread(urls, new Html5ResourceDb(context), context, client);
        cacheThread.start();
        bgThread = new BgWebViewThread(backgroundTokens, context);
        bgThread.start();
    }

    @Override
    public void cleanup() {
        for (long handle : handles) {
            client.unregisterCallback(handle);
        }
        cacheThread.interrupt();
        bgThread.interrupt();
        reporter.unregisterAll();
    }
}
