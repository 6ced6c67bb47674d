/*
 * String constants meant to be passed as log tags, so each area of the app writes under one fixed
 * name that logs can be filtered on.
 */
package com.belremex.omp.utility.logging;

public class LoggingTags {
    public final static String PERMISSION_CHECK_TAG = "PermissionCheck";
    public final static String USER_STATE_TAG = "UserState";
    public final static String COUNTRY_DETECTION_TAG = "CountryDetection";
    public final static String API_GATEWAY_TAG = "ApiGateway";
    public final static String METER_LOG_TAG = "MeterLog";
    public final static String METER_STATUS_TAG = "MeterStatus";
    public final static String AWS_SUMMARY = "AwsSummary";
    public final static String METER_STATE_TAG = "MeterState";
    public final static String METER_ENABLE_UPDATE_TAG = "MeterEnableUpdate";
}
