/*
 * Hands the given CumulativeStatus unchanged to the OmpLambdaResponse constructor.
 */
package com.torvetia.survey;

public class SurveySendEmailGWResponse extends OmpLambdaResponse {
    public SurveySendEmailGWResponse(CumulativeStatus cumulativeStatus) {
        super(cumulativeStatus);
    }
}
