/*
 * Wraps a gift-card query result together with a CumulativeStatus. The constructor passes the
 * status to OmpLambdaResponse and stores a new SurveyOfferedGiftcardsMeterQueryDataPts built from
 * the argument, and that new object shares the argument's gift-card list.
 */
package com.torvetia.survey;

public class SurveyOfferedGiftcardsGWResponsePts extends OmpLambdaResponse{
	SurveyOfferedGiftcardsMeterQueryDataPts SurveyOfferedGiftcardsMeterQueryDataPts;

	public SurveyOfferedGiftcardsGWResponsePts(  SurveyOfferedGiftcardsMeterQueryDataPts SurveyOfferedGiftcardsMeterQueryDataPts, CumulativeStatus status) {
		super(status);
		// The argument must not be null, because the copy constructor calls its getters directly.
		this.SurveyOfferedGiftcardsMeterQueryDataPts = new SurveyOfferedGiftcardsMeterQueryDataPts(SurveyOfferedGiftcardsMeterQueryDataPts);
	}

	public SurveyOfferedGiftcardsMeterQueryDataPts getSurveyOfferedGiftcardsMeterQueryDataPts() {
		return SurveyOfferedGiftcardsMeterQueryDataPts;
	}

	public void setSurveyOfferedGiftcardsMeterQueryDataPts(SurveyOfferedGiftcardsMeterQueryDataPts SurveyOfferedGiftcardsMeterQueryDataPts) {
		this.SurveyOfferedGiftcardsMeterQueryDataPts = SurveyOfferedGiftcardsMeterQueryDataPts;
	}
}
