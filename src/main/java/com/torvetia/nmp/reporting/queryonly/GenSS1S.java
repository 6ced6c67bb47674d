package com.torvetia.nmp.reporting.queryonly;

import com.torvetia.nmp.payload.SS1S;
import com.torvetia.nmp.query.SS1S_Query;
import com.torvetia.nmp.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * The name of the current service provider.
 */
public class GenSS1S implements PayloadProvider {
    private final SS1S payload = new SS1S();
    private final SS1S_Query query = new SS1S_Query();

    @Override
    public SpecificRecordBase getQuery() {
        return query;
    }

    /**
     * Reads the system property through a getprop child process. It sends an empty string if that
     * fails, and null if the process prints nothing.
     */
    @Override
    public SpecificRecordBase buildPayload(ByteBuffer query) {
        String serviceProvider = "";
        // This default message is used only when the SecurityException branch is taken. The
        // IOException branch replaces it.
        String error = "Permission denied when query SS1S: ";
        Exception ex = null;
        try {
            Process process = Runtime.getRuntime().exec("getprop gsm.operator.alpha");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            try {
                serviceProvider = bufferedReader.readLine();
            } finally {
                process.destroy();
                bufferedReader.close();
                process.getErrorStream().close();
                process.getOutputStream().close();
            }
        } catch (IOException e) {
            error = "Failed to find gsm.operator.alpha";
            ex = e;
        } catch (SecurityException e) {
            ex = e;
        }
        if (ex != null) {
            Log.e(error, ex);
        }

        payload.setServiceProvider(serviceProvider);

        return payload;
    }
}
