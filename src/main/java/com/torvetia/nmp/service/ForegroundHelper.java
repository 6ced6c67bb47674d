package com.torvetia.nmp.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.torvetia.nmp.reporting.broadcast.HostLogger;
import com.torvetia.nmp.util.Log;

public class ForegroundHelper {
    /**
     * Built once and shared by every caller for the life of the process. Later changes to the
     * resource strings are not picked up.
     */
    private static Notification notification;

    /**
     * Channels exist only from API 26 (O); below that this does nothing. An existing channel is
     * left untouched, so a new title or text does not apply to it.
     */
    public static void ensureNotificationChannel(NotificationManager manager, String channelId, String channelTitle, String channelText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (manager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, channelTitle, NotificationManager.IMPORTANCE_LOW);
                channel.setDescription(channelText);
                manager.createNotificationChannel(channel);
                Log.d(channelId + " notification channel created");
            } else {
                Log.d(channelId + " notification channel exists");
            }
        }
    }
    /**
     * Posts the shared notification under id and promotes the service with it. If the notification
     * manager is null, startForeground is never called and only a level 5 message is logged.
     */
    public static void startForegroundNotification(Service service, int id) {
        Log.d("ForegroundHelper start");
        HostLogger.sendMeterStartEvent(service, System.currentTimeMillis(), "Inside ForegroundHelper Start");
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // buildNotification repeats this null check itself. This check only decides whether the
        // build event is logged.
        if(ForegroundHelper.notification == null) {
            HostLogger.sendMeterStartEvent(service, System.currentTimeMillis(), "Building Notification");
            ForegroundHelper.buildNotification(service);
        }
        if (manager != null) {
            HostLogger.sendMeterStartEvent(service, System.currentTimeMillis(), "Calling Notify");
            manager.notify(id, notification);
            HostLogger.sendMeterStartEvent(service, System.currentTimeMillis(), "Calling StartForeground");
            service.startForeground(id, notification);
            HostLogger.sendMeterStartEvent(service, System.currentTimeMillis(), "Finished Calling StartForeground");
        } else {
            HostLogger.logMessage(service.getApplicationContext(), 5, "Failed to call startForeground because notification manager was null");
        }
    }

    public static void buildNotification(Context service) {
        if (ForegroundHelper.notification == null) {
            String title = ResourceReader.getLongRunningNotificationTitle(service);
            String message = ResourceReader.getLongRunningNotificationText(service);
            Intent intent;
            if (ResourceReader.isNotificationLaunchActivityEnabled(service)) {
                intent = ResourceReader.getLaunchActivityIntent(service);
            } else {
                // default to displaying a message box
                intent = new Intent();
                intent.setComponent(new ComponentName(
                        service.getPackageName(),
                        "com.torvetia.nmp.service.ui.ShowMessage"));
                // only add these bundle items if using ShowMessage
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("message", ResourceReader.getForegroundNotificationText(service));
                bundle.putInt("timeout", 10);
                intent.putExtras(bundle);
            }
            // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK,
            // which only works together with NEW_TASK, replaces any existing task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The immutable flag is mandatory when targeting API 31 and later. With request code
            // 0, a matching earlier pending intent is reused.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    service,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE);

            // For the default ShowMessage intent, both package and action are null because only
            // the component is set.
            String format = String.format("Notification Tap Details:\nPackage: %s\nAction: %s", intent.getPackage(), intent.getAction());
            Log.i("ForegroundHelper", format);

            // Get notification icon
            int icon = ResourceReader.getLongRunningNotificationIcon(service);

            // build notification
            Notification.Builder builder = new Notification.Builder(service)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(icon)
                    .setContentTitle(title)
                    .setContentText(message);
            // From O on, a notification must name a channel, so the channel is created here if it
            // is missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = ResourceReader.getServiceNotificationChannelId(service);
                builder.setChannelId(channelId);
                String channelTitle = ResourceReader.getServiceNotificationChannelTitle(service);
                String channelText = ResourceReader.getServiceNotificationChannelText(service);
                NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null) {
                    ensureNotificationChannel(manager, channelId, channelTitle, channelText);
                }
            }

            ForegroundHelper.notification = builder.build();
        }
    }

    /**
     * Only cancels the notification. Leaving the foreground state is up to the caller, as
     * NMPService does with stopForeground first.
     */
    public static void stopForegroundNotification(Service service, int id) {
        Log.d("ForegroundHelper stop");
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }
}
