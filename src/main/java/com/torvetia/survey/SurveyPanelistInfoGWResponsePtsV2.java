/*
 * Builds the panelist-info response returned with a CumulativeStatus. It wraps a copy of the meter
 * query data and lifts that data's referral program list into a top-level field. It also resolves
 * two availability flags: a non-null argument wins, otherwise the value from the first meter
 * record is used, and otherwise the flag is null.
 */
package com.torvetia.survey;

import com.torvetia.surveyReferralPrograms.SurveyPanelistReferralProgramTblPts;

import java.util.List;

public class SurveyPanelistInfoGWResponsePtsV2 extends OmpLambdaResponse {
	SurveyPanelistInfoMeterQueryDataPtsV2 surveyPanelistInfoMeterQueryDataPtsV2;
	List<SurveyPanelistReferralProgramTblPts> surveyPanelistReferralProgramTblPts;
	Boolean FFRAvailable;
	Boolean RevUAvailable;
	public SurveyPanelistInfoGWResponsePtsV2( SurveyPanelistInfoMeterQueryDataPtsV2 surveyPanelistInfoMeterQueryDataPtsV2,
											  CumulativeStatus status,Boolean FFRAvailable,Boolean RevUAvailable) {
		super(status);
		this.surveyPanelistInfoMeterQueryDataPtsV2 = new SurveyPanelistInfoMeterQueryDataPtsV2(surveyPanelistInfoMeterQueryDataPtsV2);
		// Read from the caller's object rather than the copy, so the argument must not be null
		// here. Both objects hold the same list instance anyway.
		this.surveyPanelistReferralProgramTblPts=surveyPanelistInfoMeterQueryDataPtsV2.getSurveyPanelistReferralProgramTbl();

		// For example, a null FFRAvailable with one record reporting true gives true. FFRAvailable
		// false gives false whatever the records say, and an empty record list gives null.
		if( FFRAvailable != null){
			this.FFRAvailable=FFRAvailable;
		}else if( this.surveyPanelistInfoMeterQueryDataPtsV2!= null && this.surveyPanelistInfoMeterQueryDataPtsV2.getsurveyIntfcPanelistInfoMeterRecord()!=null && this.surveyPanelistInfoMeterQueryDataPtsV2.getsurveyIntfcPanelistInfoMeterRecord().size()>0){
			this.FFRAvailable=this.surveyPanelistInfoMeterQueryDataPtsV2.getsurveyIntfcPanelistInfoMeterRecord().get(0).getFFRAvailable();
		}else{
			this.FFRAvailable=null;
		}
		// RevUAvailable is resolved by the same three steps, independently of FFRAvailable, so one
		// flag can come from the argument and the other from the record.
		if( RevUAvailable != null){
			this.RevUAvailable=RevUAvailable;
		}else if(this.surveyPanelistInfoMeterQueryDataPtsV2!= null && this.surveyPanelistInfoMeterQueryDataPtsV2.getsurveyIntfcPanelistInfoMeterRecord()!=null && this.surveyPanelistInfoMeterQueryDataPtsV2.getsurveyIntfcPanelistInfoMeterRecord().size()>0){
			this.RevUAvailable=this.surveyPanelistInfoMeterQueryDataPtsV2.getsurveyIntfcPanelistInfoMeterRecord().get(0).getRevUAvailable();
		}else{
			this.RevUAvailable=null;
		}

	}
	public SurveyPanelistInfoMeterQueryDataPtsV2 getSurveyPanelistInfoMeterQueryDataPts() {
		return surveyPanelistInfoMeterQueryDataPtsV2;
	}

	/**
	 * Replaces only the data object; the referral list and flags resolved in the constructor are
	 * not recomputed from it.
	 */
	public void setSurveyPanelistInfoMeterQueryDataPts(SurveyPanelistInfoMeterQueryDataPtsV2 surveyPanelistInfoMeterQueryDataPtsV2) {
		this.surveyPanelistInfoMeterQueryDataPtsV2 = surveyPanelistInfoMeterQueryDataPtsV2;
	}
	public List<SurveyPanelistReferralProgramTblPts> getSurveyPanelistReferralProgramTblPts() {
		return surveyPanelistReferralProgramTblPts;
	}

	public void setSurveyPanelistReferralProgramTblPts(
			List<SurveyPanelistReferralProgramTblPts> surveyPanelistReferralProgramTblPts) {
		this.surveyPanelistReferralProgramTblPts = surveyPanelistReferralProgramTblPts;
	}

	public Boolean getFFRAvailable() {
		return FFRAvailable;
	}

	public void setFFRAvailable(Boolean fFRAvailable) {
		FFRAvailable = fFRAvailable;
	}

	public Boolean getRevUAvailable() {
		return RevUAvailable;
	}

	public void setRevUAvailable(Boolean revUAvailable) {
		RevUAvailable = revUAvailable;
	}

}
