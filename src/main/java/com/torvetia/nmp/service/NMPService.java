package com.torvetia.nmp.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Looper;

import com.torvetia.nmp.reporting.MetricGen;
import com.torvetia.nmp.reporting.broadcast.HostLogger;
import com.torvetia.nmp.service.support.ResetRequestHandler;
import com.torvetia.nmp.service.support.ShutdownReceiver;
import com.torvetia.nmp.swig.Agent;
import com.torvetia.nmp.swig.AgentLauncher;
import com.torvetia.nmp.util.Log;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Foreground service that hosts the agent. Every start, stop and reset goes through one queue
 * processed in order by a single thread, which is the only writer of the status.
 */
public class NMPService extends Service implements LongRunningService {
    // Time the service was created
    private static long createTime = 0;

    // Time the agent was created
    private static long agentStartTime = 0;

    private enum StatusRequest {
        START,
        STOP,
        RESET,
        SHUTDOWN
    }

    private enum Status {
        STOPPED,
        STARTING,
        STARTED,
        STOPPING,
        RESETTING
    }

    /**
     * Holds at most 100 requests. put waits when full, so callers on the main thread would block
     * until the processor drains it.
     */
    private final ArrayBlockingQueue<StatusRequest> requestQueue = new ArrayBlockingQueue<>(100);
    /**
     * Keeps posting and removing the foreground notification from interleaving.
     */
    private final Object lock = new Object();

    private ShutdownReceiver shutdownReceiver;
    private QueueProcessor queueProcessor;

    private void broadcastStatus(Status status) {
        Intent intent = new Intent("com.torvetia.nmp.METER_RUNNING_STATUS");
        intent.putExtra("Status", status);
        BroadcastHelper.broadcastToAllReceivers(this, intent);
    }

    private void enqueueRequest(StatusRequest status) {
        try {
            Log.d("NMPService requesting status: " + status.name());
            // If interrupted while waiting for space, the request is dropped and only logged.
            this.requestQueue.put(status);
        } catch (InterruptedException e) {
            Log.w("NMPService exception for " + status + ": " + e);
        }
    }

    /**
     * Zero until an agent has been created since the service started, and reset to zero in
     * onDestroy.
     */
    public static long getAgentStartTime() { return agentStartTime; }

    public static long getCreateTime() { return createTime; }

    private void startNotification() {
        Log.d("NMPService startNotification");
        synchronized (this.lock) {
            // The same id must be passed when stopping the notification.
            ForegroundHelper.startForegroundNotification(this, 86753);
            enqueueRequest(StatusRequest.START);
        }
    }

    private void stopNotification() {
        Log.d("NMPService stopNotification");
        synchronized (this.lock) {
            stopForeground(true);
            ForegroundHelper.stopForegroundNotification(this, 86753);
        }
    }

    @Override
    public void cleanShutdown() {
        Log.d("NMPService cleanShutdown");
        enqueueRequest(StatusRequest.STOP);
    }

    public void reset() {
        Log.d("NMPService reset");
        enqueueRequest(StatusRequest.RESET);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("NMPService onBind");
        return null;
    }

    @Override
    public void onCreate() {
        HostLogger.sendMeterStartEvent(this, System.currentTimeMillis(), "Reached onCreate");
        this.createTime = System.currentTimeMillis();
        Log.d("NMPService onCreate");
        // early lifecycle
        startNotification();
        this.shutdownReceiver = new ShutdownReceiver(this);
        this.shutdownReceiver.register(this);
        this.queueProcessor = new QueueProcessor(this);
        this.queueProcessor.start();
    }

    @Override
    public void onDestroy() {
        Log.d("NMPService onDestroy");
        this.shutdownReceiver.unregister(this);
        Status currentStatus = this.queueProcessor.status;
        // STOP is only added when the agent may still be running. SHUTDOWN always follows, so the
        // processor exits and join returns.
        if (currentStatus != Status.STOPPED && currentStatus != Status.STOPPING) {
            enqueueRequest(StatusRequest.STOP);
        }
        enqueueRequest(StatusRequest.SHUTDOWN);
        try {
            // Blocks until every queued request up to SHUTDOWN has been handled.
            this.queueProcessor.join();
        } catch (InterruptedException e) {
            Log.w("NMPService onDestroy exception: " + e);
        }
        Log.d("NMPService onDestroy done");
        this.createTime = 0;
        this.agentStartTime = 0;
    }

    @Override
    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        HostLogger.sendMeterStartEvent(this, System.currentTimeMillis(), "Reached onStartCommand");
        Log.d(String.format("NMPService onStartCommand - flags: %s, startId: %s", flags, startId));
        startNotification();
        // Asks the system to restart the service after it is killed.
        return START_STICKY;
    }

    /**
     * Single consumer of requestQueue and the only thread that changes status.
     */
    private class QueueProcessor extends Thread {
        private final Service service;
        volatile Status status = Status.STOPPED;

        QueueProcessor(Service service) {
            this.setName(service.getClass().getSimpleName());
            this.service = service;
        }

        private void doCleanup() {
            Log.d("NMPService doCleanup");
            try {
                boolean deleted;
                deleted = this.service.getDatabasePath("html5Instance.db").delete();
                if (!deleted) {
                    Log.w("NMPService failed to delete html5Instance.db");
                }
                deleted = this.service.getDatabasePath("html5Resource.db").delete();
                if (!deleted) {
                    Log.w("NMPService failed to delete html5Resource.db");
                }
                File file;
                file = this.service.getDir("agent", MODE_PRIVATE);
                deleted = deleteRecursively(file);
                if (!deleted) {
                    Log.w("NMPService failed to delete app_agent");
                }
                file = this.service.getDir("html5", MODE_PRIVATE);
                deleted = deleteRecursively(file);
                if (!deleted) {
                    Log.w("NMPService failed to delete app_html5");
                }
                file = this.service.getDir("webview", MODE_PRIVATE);
                deleted = deleteRecursively(file);
                if (!deleted) {
                    Log.w("NMPService failed to delete app_webview");
                }
            } catch (Exception e) {
                Log.w("NMPService Exception thrown when deleting files: " + e);
            }
            Log.d("NMPService doCleanup done");
        }

        private void doStart() {
            Log.d("NMPService doStart");
            // call AgentLauncher.createAgent once
            if (agent == null) {
                started = false;
                // Taken before the thread starts, so the runnable's signal cannot happen before
                // await releases the lock.
                lock.lock();
                Runnable runnable = new Runnable() {
                    public void run() {
                        Log.d("NMPService instrumentation run");
                        agent =
                                AgentLauncher.createAgent(service.getDir("agent", MODE_PRIVATE).getAbsolutePath());
                        agentStartTime = System.currentTimeMillis();
                        // The instrumentation thread gets its own looper before MetricGen and the
                        // reset handler are created on it. loop() then blocks until doStop quits
                        // it.
                        Looper.prepare();
                        looper = Looper.myLooper();
                        metricGen = new MetricGen(service, agent);
                        metricGen.start();
                        resetHandler = new ResetRequestHandler(outerService(), agent);
                        // Get the default config
                        SharedPreferences settings = getApplicationContext().getSharedPreferences("ompPref", Context.MODE_PRIVATE);
                        String countryCode = settings.getString("COUNTRY_CODE", "");
                        Log.i(String.format("Looking for the country code to get the default config... found %s", countryCode));
                        String defaultConfig = "defaultTasking.zip";
                        // Example: a stored code "US" gives "defaultTasking_us.zip", and an empty
                        // code gives "defaultTasking.zip". Trimming happens after the emptiness
                        // check, so " " gives "defaultTasking_.zip".
                        if (!countryCode.isEmpty()) {
                            defaultConfig = String.format("defaultTasking_%s.zip", countryCode.toLowerCase().trim());
                        }
                        Log.i(String.format("Passing in %s as the default config", defaultConfig));
                        ConfigExtraction.sendDefaultTasking(service, agent, defaultConfig);
                        started = true;
                        lock.lock();
                        try {
                            startedCondition.signal();
                        } finally {
                            lock.unlock();
                        }
                        Log.d("NMPService instrumentation run loop");
                        Looper.loop();
                        Log.d("NMPService instrumentation run done");
                    }
                };
                Thread instrumentation = new Thread(runnable, "Instrumentation");
                instrumentation.start();
                try {
                    // The loop guards against spurious wakeups. On interrupt it returns early, and
                    // run still marks the status STARTED.
                    while (!started) {
                        this.startedCondition.await();
                    }
                } catch (InterruptedException ignore) {
                    // just return
                } finally {
                    lock.unlock();
                }
            }
            Log.d("NMPService doStart done");
        }

        /**
         * Written on the instrumentation thread and read on the queue thread.
         */
        private Agent agent;
        private MetricGen metricGen;
        private ResetRequestHandler resetHandler;
        private Looper looper;
        private boolean started;
        private final Lock lock = new ReentrantLock();
        private final Condition startedCondition = lock.newCondition();

        private void doStop() {
            Log.d("NMPService doStop");
            if (this.agent != null) {
                // Users of the agent are unregistered and stopped before the agent is released.
                if (this.resetHandler != null) {
                    this.resetHandler.unregister();
                }
                this.metricGen.stop();
                if (this.looper != null) {
                    // Ends Looper.loop, letting the instrumentation thread finish.
                    this.looper.quit();
                }
                this.agent.release();
                this.agent = null;
            }
            Log.d("NMPService doStop done");
        }

        /**
         * Depth first. Stops at the first entry that cannot be deleted and leaves the rest. An
         * exception propagates to doCleanup's catch, which skips the remaining deletions.
         */
        public boolean deleteRecursively(File filename) {
            if (filename.isDirectory()) {
                for (File file: filename.listFiles()) {
                    if (!this.deleteRecursively(file)) {
                        return false;
                    }
                }
            }
            return filename.delete();
        }

        @Override
        public void run() {
            Log.d("NMPService QueueProcessor run, starting from state " + this.status.name());
            StatusRequest request;
            try {
                while (true) {
                    request = requestQueue.take();
                    // SHUTDOWN skips the per-request broadcast; a null status is broadcast after
                    // the loop instead.
                    if (request.equals(StatusRequest.SHUTDOWN)) {
                        break;
                    }
                    Log.d("NMPService QueueProcessor request state " + request.name());
                    switch (request) {
                        // A request that does not fit the current status is ignored, but the
                        // unchanged status is still broadcast.
                        case START:
                            if (this.status.equals(Status.STOPPED)) {
                                this.status = Status.STARTING;
                                doStart();
                                this.status = Status.STARTED;
                            }
                            break;
                        case STOP:
                            if (this.status.equals(Status.STARTED)) {
                                this.status = Status.STOPPING;
                                doStop();
                                stopNotification();
                                // The status stays STOPPING until stopSelf returns, so onDestroy
                                // does not queue a second STOP.
                                service.stopSelf();
                                this.status = Status.STOPPED;
                            }
                            break;
                        case RESET:
                            if (this.status.equals(Status.STARTED)) {
                                this.status = Status.RESETTING;
                                doStop();
                                // Runs after doStop, so the agent no longer uses the files being
                                // deleted. This also removes the extracted default tasking, so the
                                // next start copies it again.
                                doCleanup();
                                stopNotification();
                                service.stopSelf();
                                this.status = Status.STOPPED;
                            }
                            break;
                    }
                    broadcastStatus(this.status);
                }
                // SHUTDOWN - send a null status
                broadcastStatus(null);
            } catch (InterruptedException e) {
                Log.w("NMPService QueueProcessor run exception: " + e);
                // An interrupt ends the loop and broadcasts whatever status was reached.
                broadcastStatus(this.status);
            }
            Log.d("NMPService QueueProcessor run done");
        }

        final NMPService outerService() {
            return NMPService.this;
        }
    }
}
