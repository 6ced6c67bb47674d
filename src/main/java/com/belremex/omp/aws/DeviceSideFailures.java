/*
 * Kinds of device-side request failure, whose names DeviceSideFailure returns as its status text.
 */
package com.belremex.omp.aws;

public enum DeviceSideFailures
{
    BAD_HTTP_STATUS_CODE,
    EXCEPTION_DURING_REQUEST,
    FAILED_TO_GET_JWT_TOKEN,
    COGNITO_SIGN_IN_FAILED,
    MISSING_STATUS_RESULT,
    RESPONSE_DESERIALIZATION_FAILURE
}
