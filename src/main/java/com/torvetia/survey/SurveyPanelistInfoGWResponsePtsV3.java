/*
 * Builds the panelist-info response with two more fields than the V2 response, a Cint availability
 * flag and an entry URL, and both are stored exactly as passed. The meter data is copied and its
 * referral list is lifted out. The FFR and RevU flags are each resolved in the same order: a
 * non-null argument first, then the first meter record's value, then null.
 */
package com.torvetia.survey;

import com.torvetia.surveyReferralPrograms.SurveyPanelistReferralProgramTblPts;

import java.util.List;

public class SurveyPanelistInfoGWResponsePtsV3 extends OmpLambdaResponse {
	SurveyPanelistInfoMeterQueryDataPtsV2 surveyPanelistInfoMeterQueryDataPtsV2;
	List<SurveyPanelistReferralProgramTblPts> surveyPanelistReferralProgramTblPts;
	Boolean FFRAvailable;
	Boolean RevUAvailable;
	Boolean CintAvailable;
	String EntryURL;
	public SurveyPanelistInfoGWResponsePtsV3( SurveyPanelistInfoMeterQueryDataPtsV2 surveyPanelistInfoMeterQueryDataPtsV2,
											  CumulativeStatus status,Boolean FFRAvailable,Boolean RevUAvailable,Boolean CintAvailable,String EntryURL) {
		super(status);
		this.surveyPanelistInfoMeterQueryDataPtsV2 = new SurveyPanelistInfoMeterQueryDataPtsV2(surveyPanelistInfoMeterQueryDataPtsV2);
		// The referral list comes from the argument itself, so a null argument throws here even
		// though the copy constructor would accept it.
		this.surveyPanelistReferralProgramTblPts=surveyPanelistInfoMeterQueryDataPtsV2.getSurveyPanelistReferralProgramTbl();

		// Example: FFRAvailable null and a first record reporting false gives false, while
		// FFRAvailable true overrides a record reporting false.
		if( FFRAvailable != null){
			this.FFRAvailable=FFRAvailable;
		}else if( this.surveyPanelistInfoMeterQueryDataPtsV2!= null && this.surveyPanelistInfoMeterQueryDataPtsV2.getsurveyIntfcPanelistInfoMeterRecord()!=null && this.surveyPanelistInfoMeterQueryDataPtsV2.getsurveyIntfcPanelistInfoMeterRecord().size()>0){
			this.FFRAvailable=this.surveyPanelistInfoMeterQueryDataPtsV2.getsurveyIntfcPanelistInfoMeterRecord().get(0).getFFRAvailable();
		}else{
			this.FFRAvailable=null;
		}
		if( RevUAvailable != null){
			this.RevUAvailable=RevUAvailable;
		}else if(this.surveyPanelistInfoMeterQueryDataPtsV2!= null && this.surveyPanelistInfoMeterQueryDataPtsV2.getsurveyIntfcPanelistInfoMeterRecord()!=null && this.surveyPanelistInfoMeterQueryDataPtsV2.getsurveyIntfcPanelistInfoMeterRecord().size()>0){
			this.RevUAvailable=this.surveyPanelistInfoMeterQueryDataPtsV2.getsurveyIntfcPanelistInfoMeterRecord().get(0).getRevUAvailable();
		}else{
			this.RevUAvailable=null;
		}
		// Unlike the FFR and RevU flags, a null CintAvailable stays null, because nothing is read
		// from the meter records for it.
		this.CintAvailable=CintAvailable;
		// Stored as given, with no check that it is a well-formed URL.
		this.EntryURL=EntryURL;
	}
	/**
	 * This getter and setter pair and the V2-suffixed pair below both read and write the same
	 * field. Either setter replaces the object without recomputing the referral list or the flags.
	 */
	public SurveyPanelistInfoMeterQueryDataPtsV2 getSurveyPanelistInfoMeterQueryDataPts() {
		return surveyPanelistInfoMeterQueryDataPtsV2;
	}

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


	public SurveyPanelistInfoMeterQueryDataPtsV2 getSurveyPanelistInfoMeterQueryDataPtsV2() {
		return surveyPanelistInfoMeterQueryDataPtsV2;
	}
	public void setSurveyPanelistInfoMeterQueryDataPtsV2(
			SurveyPanelistInfoMeterQueryDataPtsV2 surveyPanelistInfoMeterQueryDataPtsV2) {
		this.surveyPanelistInfoMeterQueryDataPtsV2 = surveyPanelistInfoMeterQueryDataPtsV2;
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
	public Boolean getCintAvailable() {
		return CintAvailable;
	}
	public void setCintAvailable(Boolean cintAvailable) {
		CintAvailable = cintAvailable;
	}
	public String getEntryURL() {
		return EntryURL;
	}
	public void setEntryURL(String entryURL) {
		EntryURL = entryURL;
	}


}
