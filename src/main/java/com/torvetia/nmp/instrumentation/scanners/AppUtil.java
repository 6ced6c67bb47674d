package com.torvetia.nmp.instrumentation.scanners;

import android.content.Context;

import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;

public class AppUtil {

    /**
     * Returns the app id of a package: the first 64 bits of the SHA-256 of its name, so the same
     * package gets the same id on every device; the context is not used.
     */
    public static long computeAppId(String packageName, Context context) {
        return Hashing.sha256().hashString(packageName, StandardCharsets.UTF_8).asLong();
    }
}
