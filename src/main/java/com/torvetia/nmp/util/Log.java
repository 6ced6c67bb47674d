/*
 * Static logging front end over SLF4J, gated by one static flag that starts off false. Calls
 * without a tag go to a single shared logger, while calls with a tag look up a logger by that tag.
 * Every logging method checks shouldLog first and drops the message while the flag is off. The d,
 * i, w, v and e methods map to the debug, info, warn, trace and error levels.
 */
package com.torvetia.nmp.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Log {

    private static final String TAG = "ZissouJ";
    private static final Logger sLogger = LoggerFactory.getLogger(TAG);
    /**
     * Starts false, so nothing is logged until setLoggingEnabled(true) is called.
     */
    private static boolean sLoggingEnabled = false;

    public static void d(String msg) {
        if (shouldLog()) {
            sLogger.debug(msg);
        }
    }

    /**
     * The tagged overloads fetch a logger named after the given tag on each call instead of using
     * the shared one.
     */
    public static void d(String tag, String msg) {
        if (shouldLog()) {
            LoggerFactory.getLogger(tag).debug(msg);
        }
    }

    public static void e(String tag, String msg, Throwable throwable) {
        if (shouldLog()) {
            LoggerFactory.getLogger(tag).error(msg,throwable);
        }
    }

    public static void e(String msg, Throwable throwable) {
        if (shouldLog()) {
            sLogger.error(msg, throwable);
        }
    }

    public static boolean getLoggingEnabled() {
        return sLoggingEnabled;
    }

    public static void i(String msg) {
        if (shouldLog()) {
            sLogger.info(msg);
        }
    }

    public static void i(String tag, String msg) {
        if (shouldLog()) {
            LoggerFactory.getLogger(tag).info(msg);
        }
    }

    public static void setLoggingEnabled(boolean newLoggingEnabled) {
        // Written through the shared logger directly, without the shouldLog check, so the switch
        // is recorded even while logging is off.
        sLogger.info("Setting loggingEnabled " + sLoggingEnabled + " => " + newLoggingEnabled);
        sLoggingEnabled = newLoggingEnabled;
    }

    private static boolean shouldLog() {
        return sLoggingEnabled;
    }

    public static void v(String msg) {
        if (shouldLog()) {
            sLogger.trace(msg);
        }
    }

    public static void v(String tag, String msg) {
        if (shouldLog()) {
            LoggerFactory.getLogger(tag).trace(msg);
        }
    }

    public static void w(String msg) {
        if (shouldLog()) {
            sLogger.warn(msg);
        }
    }

    public static void w(String tag, String msg) {
        if (shouldLog()) {
            LoggerFactory.getLogger(tag).warn(msg);
        }
    }

}/* End of class Log */
