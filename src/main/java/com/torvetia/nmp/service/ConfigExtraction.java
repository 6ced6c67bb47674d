package com.torvetia.nmp.service;

import android.content.Context;

import com.torvetia.nmp.payload.DefaultTaskingEvent;
import com.torvetia.nmp.swig.Agent;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ConfigExtraction {

    /**
     * Copies the named zip from the "lua-config" assets folder into agent/default-tasking and
     * returns it. On any exception it returns a File named "invalid" rather than null, so callers
     * always get a path.
     */
    private static File copyConfigFromAssets(Context context, String configZip) {
        File config = new File("invalid");
        try {
            File agentDir = context.getDir("agent", Context.MODE_PRIVATE);
            File tasksDir = new File(agentDir, "default-tasking");
            boolean success = tasksDir.mkdirs();

            File zip = new File(tasksDir, configZip);

            // Copies only when the directory was just created or the file is missing or empty. An
            // existing nonempty file is kept, even if the asset has since changed.
            if (success || !zip.isFile() || zip.length() == 0) {
                FileOutputStream fileOutputStream = new FileOutputStream(zip);
                InputStream inputStream = context.getAssets().open("lua-config/"+ configZip);

                final int size = 1024;
                int count;
                byte[] data = new byte[size];
                while ((count = inputStream.read(data, 0, size)) > 0) {
                    fileOutputStream.write(data, 0, count);
                }
                inputStream.close();

                fileOutputStream.close();
            }
            // Set even when no copy was needed.
            config = zip;
        } catch (Exception e) {
            Log.e("Exception copying config from assets", e);
        }
        return config;
    }

    /**
     * Sends the archive's canonical path with a fixed program name. An IOException from resolving
     * the path or sending is only logged.
     */
    public static void sendDefaultTasking(Context context, Agent agent, String configZip) {
        DefaultTaskingEvent event = new DefaultTaskingEvent();
        File zip = copyConfigFromAssets(context, configZip);
        try {
            event.setArchiveName(zip.getCanonicalPath());
            event.setTaskingProgramName("defaultTasking.lua");
            Client client = agent.newClient();
            client.sendRecord(event);
            client.release();
        } catch (IOException e) {
            Log.w(e.toString());
        }
    }
}
