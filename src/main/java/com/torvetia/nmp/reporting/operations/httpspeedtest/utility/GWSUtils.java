package com.torvetia.nmp.reporting.operations.httpspeedtest.utility;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting and the download directory of the speed tests.
 */
public class GWSUtils {

    private static final String TIME_FORMAT = "yyyy/MM/dd HH:mm:ss.SSS";

    public static String formatTime(long timeInMilliSecond) {
        return new SimpleDateFormat(TIME_FORMAT, Locale.US).format(new Date(timeInMilliSecond));
    }

    public static String getTimeStamp() {
        return formatTime(System.currentTimeMillis());
    }

    //Directory that only the download test writes to; it deletes every file in it
    public static File getDownloadDir(Context context) {
        File dir = new File(context.getCacheDir(), "httpspeedtest");
        dir.mkdirs();
        return dir;
    }
}
