/*
 * Carries one panelist-info access request: a meter version, the PanelistInfoAction to perform,
 * panelist and group identifiers, an optional V2 panelist table row, onboarding first-open, event
 * and postback payloads, referral details and the request's originator. Every field is plain
 * mutable state with a matching getter and setter, and none of them is checked or copied.
 */
package com.torvetia.survey;

import com.torvetia.survey.onboardingLogging.OnboardingEvent;
import com.torvetia.survey.onboardingLogging.OnboardingFirstOpen;
import com.torvetia.survey.onboardingLogging.OnboardingPostback;
import com.torvetia.surveyPanelistInfo.SurveyPanelistInfoTblPtsV2;

public class SurveyPanelistInfoAccessRequestPtsV2 {
	/**
	 * Boxed, so unlike the int in SurveyOfferedGiftcardsQueryRequest it can hold null.
	 */
	Integer meterVersion;
	PanelistInfoAction panelistInfoAction;
	String panelistId;
	String panelistGroupName;
	/**
	 * Panelist table row sent with the request; it stays null when the one-argument constructor is
	 * used and no setter is called.
	 */
	SurveyPanelistInfoTblPtsV2 surveyPanelistInfoTblPtsV2;
	OnboardingFirstOpen onboardingFirstOpen;
	OnboardingEvent onboardingEvent;
	OnboardingPostback onboardingPostback;
	/**
	 * The referrer's panelist id is kept as a separate string from panelistId, so a request can
	 * name both the acting panelist and the one who referred them.
	 */
	String referrerPanelistId;
	String referalProgramName;
	/**
	 * Stored exactly as given, with no format or value check.
	 */
	String requestOriginator;

	/**
	 * Sets only the meter version, and every other field stays null until a setter fills it in.
	 */
	public SurveyPanelistInfoAccessRequestPtsV2(Integer meterVersion) {
		super();
		this.meterVersion = meterVersion;
	}

	/**
	 * Assigns each argument to the field of the same name with no null checks. Objects passed in
	 * are stored by reference, so the caller and this request share them.
	 */
	public SurveyPanelistInfoAccessRequestPtsV2(Integer meterVersion,
			PanelistInfoAction panelistInfoAction, String panelistId,
			String panelistGroupName,
			SurveyPanelistInfoTblPtsV2 surveyPanelistInfoTblPtsV2,
			OnboardingFirstOpen onboardingFirstOpen,
			OnboardingEvent onboardingEvent,
			OnboardingPostback onboardingPostback,
			String referrerPanelistId, String referalProgramName, String requestOriginator) {
		super();
		this.meterVersion = meterVersion;
		this.panelistInfoAction = panelistInfoAction;
		this.panelistId = panelistId;
		this.panelistGroupName = panelistGroupName;
		this.surveyPanelistInfoTblPtsV2 = surveyPanelistInfoTblPtsV2;
		this.onboardingFirstOpen = onboardingFirstOpen;
		this.onboardingEvent = onboardingEvent;
		this.onboardingPostback = onboardingPostback;
		this.referrerPanelistId = referrerPanelistId;
		this.referalProgramName = referalProgramName;
		this.requestOriginator = requestOriginator;
	}

	public Integer getMeterVersion() {
		return meterVersion;
	}

	public void setMeterVersion(Integer meterVersion) {
		this.meterVersion = meterVersion;
	}

	public PanelistInfoAction getPanelistInfoAction() {
		return panelistInfoAction;
	}

	public void setPanelistInfoAction(PanelistInfoAction panelistInfoAction) {
		this.panelistInfoAction = panelistInfoAction;
	}

	public String getPanelistId() {
		return panelistId;
	}

	public void setPanelistId(String panelistId) {
		this.panelistId = panelistId;
	}

	public String getPanelistGroupName() {
		return panelistGroupName;
	}

	public void setPanelistGroupName(String panelistGroupName) {
		this.panelistGroupName = panelistGroupName;
	}

	public SurveyPanelistInfoTblPtsV2 getSurveyPanelistInfoTblPtsV2() {
		return surveyPanelistInfoTblPtsV2;
	}

	public void setSurveyPanelistInfoTblPtsV2(SurveyPanelistInfoTblPtsV2 surveyPanelistInfoTblPtsV2) {
		this.surveyPanelistInfoTblPtsV2 = surveyPanelistInfoTblPtsV2;
	}

	public OnboardingFirstOpen getOnboardingFirstOpen() {
		return onboardingFirstOpen;
	}

	public void setOnboardingFirstOpen(OnboardingFirstOpen onboardingFirstOpen) {
		this.onboardingFirstOpen = onboardingFirstOpen;
	}

	public OnboardingEvent getOnboardingEvent() {
		return onboardingEvent;
	}

	public void setOnboardingEvent(OnboardingEvent onboardingEvent) {
		this.onboardingEvent = onboardingEvent;
	}

	public OnboardingPostback getOnboardingPostback() {
		return onboardingPostback;
	}

	public void setOnboardingPostback(OnboardingPostback onboardingPostback) {
		this.onboardingPostback = onboardingPostback;
	}

	public String getReferrerPanelistId() {
		return referrerPanelistId;
	}

	public void setReferrerPanelistId(String referrerPanelistId) {
		this.referrerPanelistId = referrerPanelistId;
	}

	public String getReferalProgramName() {
		return referalProgramName;
	}

	public void setReferalProgramName(String referalProgramName) {
		this.referalProgramName = referalProgramName;
	}

	public String getRequestOriginator() {
		return requestOriginator;
	}

	public void setRequestOriginator(String requestOriginator) {
		this.requestOriginator = requestOriginator;
	}
}
