package com.belremex.omp.aws;

import androidx.lifecycle.LiveData;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import standin.Backend;

/**
 * Starts the stand-in servers of stubs/server for one test, on the store that every test of this
 * JVM shares (AwsSupport and Amplify sign in once per process, so the Cognito user must stay), with
 * no panelists yet; and waits for the answers repositories post to LiveData.
 */
public final class StandIns {
    private static final File DATA = new File(new File(System.getProperty("omp.s3.dir")).getParentFile(), "backend");

    private StandIns() {}

    public static Backend start() throws Exception {
        new File(DATA, "gateway.json").delete();
        return Backend.start(new File("stubs/server"), DATA, Backend.PORT, "GB");
    }

    /** Runs the main looper, where postValue delivers, until the LiveData holds a value (at most a minute). */
    public static <T> T await(LiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 1200 && data.getValue() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return data.getValue();
    }
}
