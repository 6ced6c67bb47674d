package com.belremex.omp.utility;

/**
 * Outcome of OmpUtils.checkMeterState; stored by name in the "METER" preferences.
 */
public enum MeterStartResult {
    START_OR_QUERY_MADE,
    START_OR_QUERY_IN_PROGRESS,
    MISSING_PERMISSIONS,
    USER_DISABLED
}
