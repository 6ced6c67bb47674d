/*
 * Gives a redeem outcome as success, no response, or error.
 */
package com.torvetia.survey;

public enum SimplifiedRedeemResponseStatus {
    SUCCESS,
    NO_RESPONSE,
    ERROR;
}
