/*
 * Base response carrying a CumulativeStatus.
 */
package com.torvetia.survey;

public abstract class OmpLambdaResponse {

    CumulativeStatus cumulativeStatus;

    /**
     * Stores a copy of the argument; a null argument throws NullPointerException. The setter, by
     * contrast, stores the reference it is given.
     */
    public OmpLambdaResponse(CumulativeStatus cumulativeStatus) {
        this.cumulativeStatus = new CumulativeStatus(cumulativeStatus);
    }

    public OmpLambdaResponse() {}

    public CumulativeStatus getCumulativeStatus() {
        return cumulativeStatus;
    }

    public void setCumulativeStatus(CumulativeStatus cumulativeStatus) {
        this.cumulativeStatus = cumulativeStatus;
    }
} // end OmpLambdaResponse
