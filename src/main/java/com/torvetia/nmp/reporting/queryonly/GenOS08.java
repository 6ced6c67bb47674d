package com.torvetia.nmp.reporting.queryonly;

import android.os.Environment;
import android.os.StatFs;

import com.torvetia.nmp.payload.OS08;
import com.torvetia.nmp.query.OS08_Query;
import com.torvetia.nmp.util.Log;

import java.io.File;
import java.nio.ByteBuffer;

import org.apache.avro.specific.SpecificRecordBase;

public class GenOS08 implements PayloadProvider {
    private final OS08 payload = new OS08();
    private final OS08_Query query = new OS08_Query();

    /**
     * Returns -1 when the path is null. If File.getFreeSpace throws, it falls back to StatFs,
     * which counts only blocks available to the app.
     */
    private long getFreeSpace(File path) {
        long freeSpace = -1;

        try {
            if (path != null) {
                freeSpace = path.getFreeSpace();
            }
        } catch (Exception e) {
            Log.e("OS08 Exception ", e);
            StatFs status = new StatFs(path.getAbsolutePath());
            long blockSize = status.getBlockSizeLong();
            long totalBlocks = status.getAvailableBlocksLong();
            // For example, 1,000,000 available blocks of 4096 bytes gives 4,096,000,000 bytes.
            freeSpace = totalBlocks * blockSize;
        }
        return freeSpace;
    }

    /**
     * Returns -1 when the path is null. Otherwise it works like getFreeSpace but uses the total
     * block count.
     */
    private long getTotalSpace(File path) {
        long totalSpace = -1;

        try {
            if (path != null) {
                totalSpace = path.getTotalSpace();
            }
        } catch (Exception e) {
            Log.e("OS08 Exception ", e);
            StatFs status = new StatFs(path.getAbsolutePath());
            long blockSize = status.getBlockSizeLong();
            long totalBlocks = status.getBlockCountLong();
            // For example, 2,000,000 blocks of 4096 bytes gives 8,192,000,000 bytes.
            totalSpace = totalBlocks * blockSize;
        }

        return totalSpace;
    }

    @Override
    public SpecificRecordBase getQuery() {
        return query;
    }

    @Override
    public SpecificRecordBase buildPayload(ByteBuffer map) {
        File internalFile = Environment.getDataDirectory();

        payload.setInternalFree(getFreeSpace(internalFile));
        payload.setInternalTotal(getTotalSpace(internalFile));

        // This is primary shared storage as reported by Environment, and it is queried the same
        // way as the data directory.
        File removableFile = Environment.getExternalStorageDirectory();

        payload.setRemovableFree(getFreeSpace(removableFile));
        payload.setRemovableTotal(getTotalSpace(removableFile));

        Log.d("OS08.query " + payload.toString());
        return payload;
    }
}
