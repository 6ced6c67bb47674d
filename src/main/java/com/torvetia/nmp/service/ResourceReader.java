package com.torvetia.nmp.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.torvetia.nmp.R;

/**
 * Only static accessors for values configured in app string resources.
 */
public abstract class ResourceReader {
    public static boolean isMessageButtonLaunchActivityEnabled(Context context) {
        // Any value other than "true", in any case and including empty, reads as false.
        return "true".equalsIgnoreCase(context.getString(R.string.nmp_enable_message_button_launch_activity));
    }

    public static boolean isNotificationLaunchActivityEnabled(Context context) {
        return "true".equalsIgnoreCase(context.getString(R.string.nmp_enable_notification_launch_activity));
    }

    public static String getForegroundNotificationText(Context context) {
        return context.getString(R.string.nmp_foreground_notification_text);
    }

    /**
     * Example: package "com.example.app" gives "com.example.app.permission.IPC".
     */
    public static String getIpcPermission(Context context) {
        return context.getPackageName() + ".permission.IPC";
    }

    /**
     * An empty action falls back to the package's launcher intent, which is null when the package
     * has no launcher activity. Otherwise it returns a bare intent carrying only that action.
     */
    public static Intent getLaunchActivityIntent(Context context) {
        Intent result;
        String action = context.getString(R.string.nmp_launch_activity_action);
        if (action.isEmpty()) {
            result = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else {
            result = new Intent(action);
        }
        return result;
    }

    public static Drawable getLogoDrawable(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 for an unknown name, and getDrawable(0) throws
        // Resources.NotFoundException.
        int resId = resources.getIdentifier(getLogoName(context), "drawable", context.getPackageName());
        return resources.getDrawable(resId);
    }

    public static String getLogoName(Context context) {
        return context.getString(R.string.nmp_logo_name);
    }

    public static int getLongRunningNotificationIcon(Context context) {
        int result;
        String icon = context.getString(R.string.nmp_long_running_notification_icon);
        // An empty name selects a platform drawable. A nonempty name that does not resolve yields
        // 0.
        if (icon.isEmpty()) {
            result = android.R.drawable.checkbox_on_background;
        } else {
            Resources resources = context.getResources();
            result = resources.getIdentifier(icon, "drawable", context.getPackageName());
        }
        return result;
    }

    public static String getStandardMessageButtonText(Context context) {
        return context.getString(R.string.nmp_standard_message_button_text);
    }

    public static String getLongRunningNotificationText(Context context) {
        return context.getString(R.string.nmp_long_running_notification_text);
    }

    public static String getLongRunningNotificationTitle(Context context) {
        return context.getString(R.string.nmp_long_running_notification_title);
    }

    public static String getServiceNotificationChannelId(Context context) {
        return context.getString(R.string.nmp_service_notification_channel_id);
    }

    public static String getServiceNotificationChannelText(Context context) {
        return context.getString(R.string.nmp_service_notification_channel_text);
    }

    public static String getServiceNotificationChannelTitle(Context context) {
        return context.getString(R.string.nmp_service_notification_channel_title);
    }

    public static String getSurveyNotificationChannelId(Context context) {
        return context.getString(R.string.nmp_survey_notification_channel_id);
    }

    public static String getSurveyNotificationChannelText(Context context) {
        return context.getString(R.string.nmp_survey_notification_channel_text);
    }

    public static String getSurveyNotificationChannelTitle(Context context) {
        return context.getString(R.string.nmp_survey_notification_channel_title);
    }

    public static int getSurveyNotificationIcon(Context context) {
        int result;
        String icon = context.getString(R.string.nmp_survey_notification_icon);
        // An empty name selects a platform drawable. A nonempty name that does not resolve yields
        // 0.
        if (icon.isEmpty()) {
            result = android.R.drawable.ic_menu_help;
        } else {
            Resources resources = context.getResources();
            result = resources.getIdentifier(icon, "drawable", context.getPackageName());
        }
        return result;
    }

    public static String getWebviewSuffix(Context context) {
        return context.getString(R.string.nmp_webview_suffix);
    }
}
