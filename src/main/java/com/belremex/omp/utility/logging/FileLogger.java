package com.belremex.omp.utility.logging;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import timber.log.Timber;

/**
 * Timber tree that writes entries to a timestamped file under the app's files directory. Every
 * write and every swap to a new file is done while holding fileLock.
 */
public class FileLogger extends Timber.DebugTree {
    /**
     * UTC timestamps name the log files, stamp each line, and are parsed back by getFileStartDate.
     * Changing the pattern stops existing file names from parsing. The pattern has no " - ", which
     * the name split relies on.
     */
    public static DateTimeFormatter logDateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss_z", Locale.getDefault()).withZone(ZoneId.ofOffset("UTC", ZoneOffset.UTC));
    private static Map<Integer, String> priorityToName = new HashMap<>();
    private Context context;
    private File logfile;
    private BufferedSink logBuffer;
    private Object fileLock = new Object();

    FileLogger(Context context) {
        this.context = context;
    }

    /**
     * Must run once after planting. Until createFile sets logfile, log() drops every entry.
     */
    protected void init() {
        synchronized (fileLock) {
            createFile();
        }
    }

    @Override
    protected String createStackElementTag(StackTraceElement element) {
        // Adds the caller's line number to the class-based tag, e.g. "MainActivity:42".
        return super.createStackElementTag(element) + ":" + element.getLineNumber();
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Bail out early if our debugging log file doesn't exist
        if (logfile == null) {
            return;
        }

        // Only INFO, WARN, ERROR and ASSERT are written. The override never calls super, so
        // VERBOSE and DEBUG are dropped here entirely.
        if (priority >= Log.INFO) {
            // Line layout: timestamp, priority letter ("?" if unmapped), "/", tag, tab, message.
            log(String.format("%s %s/%s\t%s", logDateFormat.format(Instant.now()), priorityToName.containsKey(priority) ? priorityToName.get(priority) : "?", tag, message));
        }
    }

    /**
     * Callers hold fileLock. If createNewFile or opening the sink throws, logBuffer is set to null
     * and log() drops entries until a later createFile succeeds.
     */
    private void createFile() {
        String logPath = getLogPath();
        String fileDate = logDateFormat.format(Instant.now());
        logfile = new File(logPath + fileDate);
        // This DEBUG entry is below the INFO cutoff, so it never reaches the file.
        Timber.d("Proposed log file path: %s", logfile.getAbsolutePath());
        new File(logPath).mkdirs();
        try {
            logfile.createNewFile();
            logBuffer = Okio.buffer(Okio.sink(logfile));
            // Goes through log(String) and re-enters fileLock on this thread, which Java monitors
            // allow. It becomes the first line of the new file.
            Timber.i("Logging start, version name: %s (version code: %s)", "1.99", 103);
        } catch (IOException e) {
            // Error while creating file; with no sink, log() drops entries
            logBuffer = null;
        }
    }

    public File startNewLog() {
        // Logged before the swap, so this line ends up in the old file.
        Timber.i("Starting new log");
        synchronized (fileLock) {
            // Close old log
            try {
                if (logBuffer != null) {
                    logBuffer.flush();
                    logBuffer.close();
                }
            } catch (IOException e) {
            }
            createFile();
            // logger will be tied to the new file automatically since
            // we've updated the logfile and logBuffer references.
        }
        return logfile;
    }

    public void mergeLogFiles() {
        // Lists every file in the log directory, including earlier merged "start - end" files.
        List<File> files = new ArrayList<>(Arrays.asList(new File(getLogPath()).listFiles()));

        // Don't include the current log file in the compilation
        files.remove(logfile);

        // Nothing to merge when only the current log exists
        if (files.isEmpty()) {
            return;
        }

        // Sort ascending so the oldest files are first
        Collections.sort(files, (o1, o2) -> getFileStartDate(o1).compareTo(getFileStartDate(o2)));

        // Take the first one as our composition target
        File consolidatedFile = files.get(0);
        files.remove(consolidatedFile);

        try {
            // Appending keeps the oldest file's contents first and adds the newer files after it,
            // in sorted order.
            BufferedSink mergedLogBuffer = Okio.buffer(Okio.appendingSink(consolidatedFile));

            for (File f : files) {
                Timber.v("Merging log file %s into %s", f.getName(), consolidatedFile);

                BufferedSource logSource = Okio.buffer(Okio.source(f));
                // Append this file to the full log file
                logSource.readAll(mergedLogBuffer);
                logSource.close();

                // Delete the original file now that we've merged it in
                f.delete();
            }

            mergedLogBuffer.flush();
            mergedLogBuffer.close();
        } catch (Exception e) {
            Timber.e(e, "Encountered exception while merging log files");
        }

        // Rename the merged file to "start - end"
        String renamedFile =
                getLogPath() + String.format("%s - %s", logDateFormat.format(getFileStartDate(consolidatedFile)), logDateFormat.format(Instant.now()));
        Timber.d("renaming log file from %s to %s", consolidatedFile.getName(), renamedFile);
        consolidatedFile.renameTo(new File(renamedFile));
    }

    private Instant getFileStartDate(File f) {
        // Accepts both plain "start" names and merged "start - end" names.
        String dateString = f.getName().split(" - ")[0].trim();
        return Instant.from(logDateFormat.parse(dateString));
    }

    public File getLogFile() {
        return logfile;
    }

    /**
     * Flushing after each line keeps the file complete up to the last entry.
     */
    private void log(String message) {
        synchronized (fileLock) {
            if (logBuffer == null) {
                return;
            }
            try {
                logBuffer.writeUtf8(message + "\n");
                logBuffer.flush();
            } catch (IOException e) {
                // Error while writing to file
            }
        }
    }

    static {
        priorityToName.put(Log.VERBOSE, "V");
        priorityToName.put(Log.DEBUG, "D");
        priorityToName.put(Log.INFO, "I");
        priorityToName.put(Log.WARN, "W");
        priorityToName.put(Log.ERROR, "E");
        priorityToName.put(Log.ASSERT, "A");
    }

    public String getLogPath() {
        return String.format("%s/logs/", context.getFilesDir().getPath());
    }
}
