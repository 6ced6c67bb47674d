package com.torvetia.nmp.reporting.queryonly;

import android.os.Build;

import com.torvetia.nmp.payload.SS2B;
import com.torvetia.nmp.query.SS2B_Query;
import com.torvetia.nmp.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

/**
 * The version of the currently available OS firmware
 */
public class GenSS2B implements PayloadProvider {
    private final SS2B payload = new SS2B();
    private final SS2B_Query query = new SS2B_Query();

    /**
     * Both firmware values are read once here. Later queries return them without reading again.
     */
    public GenSS2B() {
        payload.setFirmwareAp(Build.DISPLAY);

        String radioVersion = "";
        String error = null;
        Exception ex = null;
        try {
            // The baseband version comes from the getprop child process, and only its first line
            // is used.
            Process process = Runtime.getRuntime().exec("getprop gsm.version.baseband");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            try {
                radioVersion = bufferedReader.readLine();
            } finally {
                bufferedReader.close();
            }
        } catch (IOException e) {
            error = "Failed to find gsm.version.baseband";
            ex = e;
        }
        if (error != null) {
            Log.e(error, ex);
        }

        // FirmwareBp is left unset when the property is missing or empty.
        if (radioVersion != null && radioVersion.compareTo("") != 0) {
            payload.setFirmwareBp(radioVersion);
        }
    }

    @Override
    public SpecificRecordBase getQuery() {
        return query;
    }

    @Override
    public SpecificRecordBase buildPayload(ByteBuffer map) {
        return payload;
    }
}
