package com.belremex.omp.utility;

import com.google.common.base.Strings;
import com.google.common.hash.Hashing;

import java.nio.charset.StandardCharsets;

/**
 * Derives fixed-length ids from a source id, with the recipe the meter uses for its Cognito login
 * id: the prefix plus the uppercase hex SHA-256 of the salt and the source id, cut to 24
 * characters.
 */
public class HashingUtils {

    private static final String SEED = "USER_ID_SALT_PLACEHOLDER";
    private static final int ID_LENGTH = 24;

    private HashingUtils() {
    }

    /**
     * For example generateId(advertisingId, "GWSDevic") gives "GWSDevic" plus the first 16
     * characters of the hash.
     */
    public static String generateId(String sourceId, String prefix) {
        String hash = Hashing.sha256().hashString(SEED + sourceId, StandardCharsets.UTF_8).toString().toUpperCase();
        return Strings.padEnd(prefix + hash, ID_LENGTH, '7').substring(0, ID_LENGTH);
    }
}
