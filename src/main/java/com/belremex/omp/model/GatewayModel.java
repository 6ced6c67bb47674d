/*
 * Base for the gateway result models: holds one operation status, given at construction or later
 * through setStatus, which getResponseStatus reads back.
 */
package com.belremex.omp.model;

import com.torvetia.survey.AwsOperationStatus;

public abstract class GatewayModel {

    private AwsOperationStatus responseStatus;

    public GatewayModel(AwsOperationStatus status) {
        this.responseStatus = status;
    }

    public GatewayModel() {

    }

    public AwsOperationStatus getResponseStatus() {
        return responseStatus;
    }

    public void setStatus(AwsOperationStatus status) {
        this.responseStatus = status;
    }
}
