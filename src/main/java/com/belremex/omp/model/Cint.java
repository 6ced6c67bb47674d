/*
 * Carries the outcome of a gateway call together with a single URL string, which is filled in
 * after construction through its setter.
 */
package com.belremex.omp.model;

import com.torvetia.survey.AwsOperationStatus;

public class Cint extends GatewayModel {

    private String cintUrl;

    public Cint(AwsOperationStatus responseStatus) {
        super(responseStatus);
    }

    public String getCintUrl() {
        return cintUrl;
    }

    public void setCintUrl(String cintUrl) {
        this.cintUrl = cintUrl;
    }
}
