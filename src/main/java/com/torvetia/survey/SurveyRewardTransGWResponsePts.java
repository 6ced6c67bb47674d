/*
 * Wraps reward-transaction query data and a list of referral transaction rows together with a
 * status. The constructor passes the status to OmpLambdaResponse and stores a copy of the query
 * data that shares its reward list. It keeps the referral transaction list reference exactly as
 * given.
 */
package com.torvetia.survey;

import com.torvetia.surveyReferralTransactions.SurveyPanelistReferralTransactionsTblPts;

import java.util.List;

public class SurveyRewardTransGWResponsePts  extends OmpLambdaResponse{
	SurveyRewardTransMeterQueryDataPts surveyRewardTransMeterQueryDataPts;
	List<SurveyPanelistReferralTransactionsTblPts> surveyPanelistReferralTransactionsTblPts;
	public SurveyRewardTransGWResponsePts( 	SurveyRewardTransMeterQueryDataPts pts, CumulativeStatus status,
											List<SurveyPanelistReferralTransactionsTblPts> surveyPanelistReferralTransactionsTblPts) {
		super(status);
		// pts must not be null, because the copy constructor calls its getters directly.
		this.surveyRewardTransMeterQueryDataPts = new SurveyRewardTransMeterQueryDataPts(pts);
		// The list is not copied, so later changes to the caller's list show up in this response,
		// and a null list stays null.
		this.surveyPanelistReferralTransactionsTblPts=surveyPanelistReferralTransactionsTblPts;
	}


	public SurveyRewardTransMeterQueryDataPts getSurveyRewardTransMeterQueryDataPts() {
		return surveyRewardTransMeterQueryDataPts;
	}


	/**
	 * Swaps the data object without touching the referral transaction list.
	 */
	public void setSurveyRewardTransMeterQueryDataPts(SurveyRewardTransMeterQueryDataPts surveyRewardTransMeterQueryDataPts) {
		this.surveyRewardTransMeterQueryDataPts = surveyRewardTransMeterQueryDataPts;
	}
	public List<SurveyPanelistReferralTransactionsTblPts> getSurveyPanelistReferralTransactionsTblPts() {
		return surveyPanelistReferralTransactionsTblPts;
	}
	public void setSurveyPanelistReferralTransactionsTblPts(
			List<SurveyPanelistReferralTransactionsTblPts> surveyPanelistReferralTransactionsTblPts) {
		this.surveyPanelistReferralTransactionsTblPts = surveyPanelistReferralTransactionsTblPts;
	}

}
