package com.torvetia.nmp.reporting.html5survey;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.torvetia.nmp.service.ForegroundHelper;
import com.torvetia.nmp.service.ResourceReader;
import com.torvetia.nmp.swig.Util;
import com.torvetia.nmp.util.Log;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * class to encapsulate the functionality required to track html survey instances
 */
public class Html5InstanceTracker {

    /**
     * The context from the first call is kept. Later calls ignore their context argument.
     */
    private static Html5InstanceTracker instance = null;
    private Context context;
    private NotificationManager notificationManager = null;
    private Html5InstanceDb db = null;


    private Html5InstanceTracker(Context context) {
        this.context = context;
        db = new Html5InstanceDb(context);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * return an instance of this object
     * @param context the context that provides access to db storage
     * @return an instance of this class
     */
    public static synchronized Html5InstanceTracker getInstance( Context context ) {
        if (instance == null) {
            instance = new Html5InstanceTracker( context );
        }
        return instance;
    }


    /**
     * load metaData for an an instance from the METADATA file
     * @param instance the instance to load metadata
     * @param directory the directory where metaData exists
     */
    private void loadDefaultMetaData(Html5Instance instance, String directory) {
        String KEY = "Html5InstanceTracker";
        String metaFile = directory + "/" + "METADATA";
        File metaData = new File(metaFile);

        if ( metaData.canRead() ) {

            Log.d(KEY, "about to loadInstanceDefaultMetaData from: " + metaData.getAbsolutePath());
            List<String> lines = Util.readLinesFromFile(metaData.getAbsolutePath());

            //non-comment lines alternate between key and value
            String key = null;
            for ( String str : lines) {
                if ((str.startsWith("#") || str.length() <= 0)){
                    continue;
                }
                if ( key != null ) {
                    Log.d(KEY, "setting default metaData from METADATA");
                    instance.setMetaData(key, str);
                    key = null;
                } else {
                    key = str;
                }
            }
            // A trailing key with no value is logged and dropped.
            if ( key != null ) {
                Log.w(KEY, "dangling metaData key with no value: " + key);
            }
        } else {
            Log.d(KEY, "METADATA defaults missing");
        }
    }

    /**
     * override default metaData for an an instance with values from a launch set
     * @param instance the instance to load metadata
     * @param metaDataSet the set of parameters to apply to metaData
     */
    private void applyLaunchParameters(Html5Instance instance, Map<String, String> metaDataSet) {
        String KEY = "Html5InstanceTracker";

        // These are applied after the METADATA file, so launch values win. A null map leaves the
        // file and default values as they are.
        if ( metaDataSet != null  ) {
            //now apply the parameters from the launch intent, to override any metadata
            for (String key : metaDataSet.keySet() ) {
                String value = metaDataSet.get(key);
                Log.d(KEY, String.format("set survey metadata %s : %s", key, value));
                instance.setMetaData(key, value);
            }

        } else {
            Log.d(KEY, "no set parameters in launch request");
        }

    }

    /**
     * get the instance token that is contained in the intent that is the launch request.
     * @param intent the launch request
     * @return the token if one could be parsed, or otherwise -2
     */
    public long getTokenFromIntent(Intent intent) {
        long token = -2L;

        try {
            //extract the reference to the instance from the intent action
            String intentId = intent.getAction();
            token = Long.parseLong(intentId);

        } catch (NumberFormatException e) {
            Log.d("Html5InstanceTracker", "unable to parse instance token: " + intent.getAction());
        }

        return token;
    }


    /**
     * create a new instance and return the instance token
     * @param parameters parameters to override for metadata, or null if no parameters are to be overridden
     * @param directory the metaData directory
     * @param locationStr location of the content for this instance
     * @return the token that identifies this instnace
     */
    public long createInstance(Map<String, String> parameters, String directory, String locationStr) {
        String KEY = "Html5InstanceTracker";

        // Order matters: defaults first, then the METADATA file, then launch parameters, then the
        // fixed keys below. Each later step overrides the earlier ones.
        long token = db.createInstance();
        //create an html5Instance to be configured
        Html5Instance instance = new Html5Instance(context, token);
        instance.setDefaults();

        loadDefaultMetaData(instance, directory );
        applyLaunchParameters(instance, parameters );

        // These are written after the launch parameters, so a caller cannot override them.
        instance.setMetaData("SURVEYURL", locationStr);
        instance.setMetaData("LOCATION", directory);

        String renderLocation = directory + "/" + instance.getMetaData("HTMLSTART");
        File htmlFile = new File(renderLocation);
        if ( htmlFile.exists() && htmlFile.canRead() ) {
            // NEXTRENDER is always rebuilt here from HTMLSTART, replacing any value set by
            // METADATA or launch parameters.
            instance.setMetaData("NEXTRENDER", "file://" + renderLocation );		//local file full uri
        } else {
            String msg = "Unable to read: " + renderLocation;
            Log.w(KEY, msg );
            // If the start page is unreadable, the instance rows are deleted and -2 is returned in
            // place of the token.
            instance.clearInstance();
            token = -2L;
        }
        return token;
    }

    /**
     * create an intent to launch the activity for the survey with an instance token
     * @param instanceId the instance ID
     * @return the launch intent
     */
    public Intent createLaunchIntent(long instanceId) {
        String KEY = "Html5InstanceTracker";

        String thisPackageName = context.getApplicationContext().getPackageName();

        final Intent launchIntent = new Intent();
        launchIntent.setClassName(thisPackageName, "com.torvetia.nmp.reporting.html5survey.Html5Activity" );

        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        //pass in the instanceId to the activity via the intent action
        launchIntent.setAction(Long.toString(instanceId));

        Log.d( KEY, "creating intent for: " + instanceId );
        return launchIntent;
    }


    /**
     * clear all instance related state
     */
    public void deleteAllInstances() {
        //clean up all data & instances

        long[] instances = db.getInstanceIds();
        for ( long ix: instances ) {
            db.deleteInstance(ix);
        }
    }

    /**
     * post notifications for all stored instances
     */
    public void showDeferredNotifications() {

        long[] instances = db.getInstanceIds();

        for ( long ix: instances ) {
            // Skips the -2 invalid marker.
            if ( ix != -2L ) {
                postNotification(ix);
            }
        }
    }

    /**
     * post a notification for the instance to be launched
     * @param instanceToken the instance reference to be used to construct the instance
     */
    public synchronized void postNotification(long instanceToken) {
        String KEY = "Html5InstanceTracker";

        //get an instance of HtmlInstance for the instanceId
        Html5Instance instance = new Html5Instance(context, instanceToken);
        String notifTitle = instance.getMetaData("NOTIFICATIONTITLE");
        String notifText = instance.getMetaData("NOTIFICATIONTEXT");

        String logMsg;
        // Background surveys are deleted instead of being announced.
        if ( instance.isRunTypeBackground() ) {
            instance.clearInstance();
            logMsg = String.format("deleting instance data for background survey: title = %s text = %s token = %d", notifTitle, notifText, instanceToken);
        } else {

            // Marks the next trigger event as a resume from a deferred notification.
            instance.setMetaData("TRIGGERSTRING", "Resumed_from_Deferred");

            final int icon = ResourceReader.getSurveyNotificationIcon(context);

            //construct the activity launch request
            final Intent launchIntent = createLaunchIntent(instanceToken);

            //construct the notification pending intent with the launchIntent containing the instance reference
            final PendingIntent pendingIntent = PendingIntent.getActivity(
                    context,
                    (int) instanceToken,
                    launchIntent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

            Notification.Builder builder = new Notification.Builder(context)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(icon)
                    .setContentText(notifText)
                    .setContentTitle(notifTitle);

            /*On Android 8.0 and higher it is required to send the notification to a notification channel*/
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.d(KEY, "create notification channel for: " + instanceToken);
                /*create channel ID, name and description*/
                final String channelID = ResourceReader.getSurveyNotificationChannelId(context);
                final String channelName = ResourceReader.getSurveyNotificationChannelTitle(context);
                final String channelDescription = ResourceReader.getSurveyNotificationChannelText(context);

                /*create the notification channel.*/
                ForegroundHelper.ensureNotificationChannel(notificationManager, channelID, channelName, channelDescription);

                /*set notification to new channel*/
                builder.setChannelId(channelID);
            }

            Notification notification = builder.build();

            notification.defaults |= Notification.DEFAULT_SOUND;
            notification.defaults |= Notification.DEFAULT_LIGHTS;
            // FLAG_NO_CLEAR keeps the notification through "clear all", so it goes away only when
            // tapped or cancelled.
            notification.flags |= Notification.FLAG_NO_CLEAR;

            // Send the notification.
            notificationManager.notify((int) instanceToken, notification);

            logMsg = "place notification for: " + instanceToken;
        }

        Log.d(KEY, logMsg);
    }

    /**
     * cancel the notifications of all stored instances
     */
    public void cancelAllNotifications() {
        long[] instances = db.getInstanceIds();
        for ( long ix: instances ) {
            cancelNotification(ix);
        }
    }

    /**
     * cancel a notification
     * @param instanceToken the token reference for the instance to cancel, also used as the notification id
     */
    public synchronized void cancelNotification(long instanceToken) {
        String KEY = "Html5InstanceTracker";
        Log.d(KEY, "cancel notification for: " + instanceToken);
        // Must use the same (int) cast of the token as postNotification, or a different
        // notification id would be cancelled.
        notificationManager.cancel((int)instanceToken);
    }


}
