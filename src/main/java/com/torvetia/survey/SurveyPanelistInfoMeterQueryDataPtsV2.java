/*
 * Collects the data for a panelist-info query: a version, the panelist meter records, the referral
 * program rows and the program participation rows. The public constructor starts at version 1 with
 * three empty ArrayLists, so the add methods can append at once. The package-private copy
 * constructor shares the source's lists, or leaves every field null when given null.
 */
package com.torvetia.survey;

import com.torvetia.surveyIntfcPanelistInfoMeter.SurveyIntfcPanelistInfoMeterRecordPtsV2;
import com.torvetia.surveyPanelistsProgramsParticipation.SurveyPanelistsProgramsParticipationTbl;
import com.torvetia.surveyReferralPrograms.SurveyPanelistReferralProgramTblPts;

import java.util.ArrayList;
import java.util.List;

public class SurveyPanelistInfoMeterQueryDataPtsV2 {
	Integer version;
	List<SurveyIntfcPanelistInfoMeterRecordPtsV2> surveyIntfcPanelistInfoMeterRecordPtsV2;
	List<SurveyPanelistReferralProgramTblPts> surveyPanelistReferralProgramTbl;
	List<SurveyPanelistsProgramsParticipationTbl> surveyPanelistsProgramsParticipationTbl;


	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	/**
	 * Both response classes read element 0 of this list as the fallback for their FFR and RevU
	 * availability flags.
	 */
	public List<SurveyIntfcPanelistInfoMeterRecordPtsV2> getsurveyIntfcPanelistInfoMeterRecord() {
		return surveyIntfcPanelistInfoMeterRecordPtsV2;
	}

	public void setsurveyIntfcPanelistInfoMeterRecord(List<SurveyIntfcPanelistInfoMeterRecordPtsV2> surveyIntfcPanelistInfoMeterRecordPtsV2) {
		this.surveyIntfcPanelistInfoMeterRecordPtsV2 = surveyIntfcPanelistInfoMeterRecordPtsV2;
	}

	/**
	 * Appends through the getter, so it throws if the list was set to null or to an unmodifiable
	 * list.
	 */
	public void addPanelistInfoRecord(SurveyIntfcPanelistInfoMeterRecordPtsV2 pts) {
		this.getsurveyIntfcPanelistInfoMeterRecord().add(pts);
	}

	public List<SurveyPanelistReferralProgramTblPts> getSurveyPanelistReferralProgramTbl() {
		return surveyPanelistReferralProgramTbl;
	}

	public void setSurveyPanelistReferralProgramTbl(List<SurveyPanelistReferralProgramTblPts> surveyPanelistReferralProgramTbl) {
		this.surveyPanelistReferralProgramTbl = surveyPanelistReferralProgramTbl;
	}

	/**
	 * Appends one row to the referral program list, and the same list instance is what the
	 * response classes expose at top level.
	 */
	public void SurveyPanelistReferralProgramRecord(SurveyPanelistReferralProgramTblPts pts) {
		this.getSurveyPanelistReferralProgramTbl().add(pts);
	}

	public List<SurveyPanelistsProgramsParticipationTbl> getSurveyPanelistsProgramsParticipationTbl() {
		return surveyPanelistsProgramsParticipationTbl;
	}

	public void setSurveyPanelistsProgramsParticipationTbl(List<SurveyPanelistsProgramsParticipationTbl> surveyPanelistsProgramsParticipationTbl) {
		this.surveyPanelistsProgramsParticipationTbl = surveyPanelistsProgramsParticipationTbl;
	}

	/**
	 * Despite the set prefix this appends one participation row and keeps the existing list.
	 */
	public void setSurveyPanelistsProgramsParticipationRecord(SurveyPanelistsProgramsParticipationTbl pts) {
		this.getSurveyPanelistsProgramsParticipationTbl().add(pts);
	}

	public SurveyPanelistInfoMeterQueryDataPtsV2() {
		this.version = 1;
		this.surveyIntfcPanelistInfoMeterRecordPtsV2 = new ArrayList<>();
		this.surveyPanelistReferralProgramTbl = new ArrayList<>();
		this.surveyPanelistsProgramsParticipationTbl = new ArrayList<>();
	}

	/**
	 * The new object holds the same list instances as source, so records added through either
	 * object appear in both. A null source yields null version and lists, and the add methods then
	 * throw until the lists are set.
	 */
	SurveyPanelistInfoMeterQueryDataPtsV2(SurveyPanelistInfoMeterQueryDataPtsV2 source) {
		if (source != null) {
			this.version = source.getVersion();
			this.surveyIntfcPanelistInfoMeterRecordPtsV2 = source.getsurveyIntfcPanelistInfoMeterRecord();
			this.surveyPanelistReferralProgramTbl = source.getSurveyPanelistReferralProgramTbl();
			this.surveyPanelistsProgramsParticipationTbl = source.getSurveyPanelistsProgramsParticipationTbl();
		} else {
			this.version = null;
			this.surveyIntfcPanelistInfoMeterRecordPtsV2 = null;
			this.surveyPanelistReferralProgramTbl = null;
			this.surveyPanelistsProgramsParticipationTbl = null;
		}
	}
}
