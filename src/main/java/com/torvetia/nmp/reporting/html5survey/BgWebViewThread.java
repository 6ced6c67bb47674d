package com.torvetia.nmp.reporting.html5survey;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.torvetia.nmp.util.Log;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Background thread run to power Html5 surveys without an activity
 *
 * This takes instance tokens from a LinkedBlockingQueue and runs one test
 * at a time. Since webviews must be created on the UI thread, creation and
 * teardown are posted to the main looper, and this thread waits on a
 * condition until the webview is up. The BackgroundWebViewControl then
 * signals when the survey terminates or its timeout is exceeded.
 */
public class BgWebViewThread extends Thread {
    private final Lock lock = new ReentrantLock();
    private final Condition condition = lock.newCondition();

    // state variables for controlling webview behavior
    private volatile Html5Instance instance;
    private volatile WebView webView = null;
    private volatile BackgroundWebViewControl control;
    private volatile boolean pending = true;

    // queue to load from
    private LinkedBlockingQueue<Long> requests;
    private Context context;

    public BgWebViewThread(LinkedBlockingQueue<Long> pRequests, Context pContext) {
        requests = pRequests;
        context = pContext;
    }

    /**
     * Runs an html5 Test
     *
     * @param token - instance token to run test on
     */
    public void runTest(Long token) {
        instance = new Html5Instance(context, token);
        Handler handler = new Handler(Looper.getMainLooper());
        pending = true;
        Log.d("BgWebViewThread posting background webview creation request");
        // the webview is created on the UI thread
        handler.post(new Runnable() {
            @Override
            public void run() {
                lock.lock();

                webView = new WebView(context);
                control = new BackgroundWebViewControl(instance);
                Html5WebviewUtil.configureWebView(webView, instance, control);
                webView.loadUrl(instance.getNextRender());
                pending = false;
                condition.signalAll();
                lock.unlock();
            }
        });

        try {
            // wait for creation to complete if necessary
            lock.lock();
            try {
                while (pending) {
                    condition.await();
                }
            } finally {
                lock.unlock();
            }
            // after creation run
            Log.d("Waiting for webview to complete");
            control.awaitCompletion();
        } catch (InterruptedException e) {
            Log.w("BgWebViewThread interrupted mid test!");
            Thread.currentThread().interrupt();
        }

        Log.d("BgWebViewThread posting background webview exit");
        handler.post(new Runnable() {
            @Override
            public void run() {
                Html5WebviewUtil.destroyWebView(webView);
                webView = null;
            }
        });
        instance.clearInstance();

        // remove any queued requests for this token
        while (requests.remove(token)) {
            Log.d("BgWebViewThread removed extra requests for:" + token);
        }
    }

    @Override
    public void run() {
        while (true) {
            try {
                Log.d("BgWebViewThread for Html5 ready to consume");
                Long token = requests.take();
                runTest(token);
                Log.d("BgWebViewThread for Html5 consumption complete");
            } catch (InterruptedException e) {
                Log.e("BgWebViewThread.run() interrupted ", e);
                requests.clear();
                return;
            }
        }
    }
}
