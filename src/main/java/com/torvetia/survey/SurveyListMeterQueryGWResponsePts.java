/*
 * Pairs survey list meter data with a CumulativeStatus as an OmpLambdaResponse.
 */
package com.torvetia.survey;

public class SurveyListMeterQueryGWResponsePts extends OmpLambdaResponse {
    SurveyListMeterQueryDataPts surveyListMeterQueryDataPts;

    public SurveyListMeterQueryGWResponsePts(SurveyListMeterQueryDataPts surveyListMeterQueryDataPts, CumulativeStatus status) {
        super(status);
        // Wraps the argument through the copy constructor, which shares its list. A null argument
        // yields a data object whose version and list are null, not a null field.
        this.surveyListMeterQueryDataPts = new SurveyListMeterQueryDataPts(surveyListMeterQueryDataPts);
    }

    public SurveyListMeterQueryDataPts getSurveyListMeterQueryDataPts() {
        return surveyListMeterQueryDataPts;
    }

    /**
     * Stores the given object itself, without the copy the constructor makes.
     */
    public void setSurveyListMeterQueryDataPts(SurveyListMeterQueryDataPts surveyListMeterQueryDataPts) {
        this.surveyListMeterQueryDataPts = surveyListMeterQueryDataPts;
    }
}
