/*
 * Holds one survey listing as a mutable bean whose fields are all String or wrapper types, so each
 * one may be null. An instance is filled either by the all-arguments constructor or by the empty
 * constructor followed by setters. It is read back through getters or flattened into text by
 * toString. Availability is the only value the class changes: its setter lowercases it on the way
 * in and its getter lowercases it again on the way out, so a non-null availability is always read
 * in lowercase whichever path stored it.
 */
package com.torvetia.surveyIntfcSurveyList;

public class SurveyIntfcSurveyListMeterRecordPts {
	
	/**
	 * Every field uses a wrapper type rather than a primitive, so an unset value is null rather
	 * than zero or false.
	 */
	private String surveyPlatformName;
	private String surveyId;
	private String surveyUrl;
	private String surveyName;
	private String surveyDesc;
	/**
	 * A fractional estimate in minutes; toString labels it minutesToComplete rather than by this
	 * field's name.
	 */
	private Float estMinutesToComplete;
	private String surveyIcon;
	private String surveyCategory;
	private Integer awardAmount;
	private String awardCurrency;
	private Long startDate;
	private Long endDate;
	private String surveyAvailability;

	/**
	 * Builds name = value pairs that start with a leading ", " and carry no class name, e.g. ",
	 * surveyPlatformName = P, surveyId = 42, ...". Any null field appears as the word null.
	 */
	@Override
	public String toString() {
		return ", surveyPlatformName = " + (getSurveyPlatformName()!= null ? getSurveyPlatformName() : "null") +
		", surveyId = " + (getSurveyId()!= null ? getSurveyId() : "null") +
		", surveyUrl = " + (getSurveyUrl()!= null ? getSurveyUrl() : "null") +
		", surveyName = " + (getSurveyName()!= null ? getSurveyName() : "null") +
		", surveyDesc = " + (getSurveyDesc()!= null ? getSurveyDesc() : "null") +
		", minutesToComplete = " + (getEstMinutesToComplete()!= null ? getEstMinutesToComplete() : "null") +
		", surveyIcon = " + (getSurveyIcon()!= null ? getSurveyIcon() : "null") +
		", surveyCategory = " + (getSurveyCategory()!= null ? getSurveyCategory() : "null") +
		", awardAmount = " + (getAwardAmount()!= null ? getAwardAmount() : "null") +
		", awardCurrency = " + (getAwardCurrency()!= null ? getAwardCurrency() : "null") +
		", startDate = " + (getStartDate()!= null ? getStartDate() : "null") +
		", endDate = " + (getEndDate()!= null ? getEndDate() : "null") +
		", surveyAvailability = " + (getSurveyAvailability()!= null ? getSurveyAvailability() : "null");
	}	
	
	/**
	 * Leaves every field null, ready to be filled piece by piece through the setters.
	 */
	public SurveyIntfcSurveyListMeterRecordPts() {
		surveyPlatformName = null;
		surveyId = null;
		surveyUrl = null;
		surveyName = null;
		surveyDesc = null;
		estMinutesToComplete = null;
		surveyIcon = null;
		surveyCategory = null;
		awardAmount = null;
		awardCurrency = null;
		startDate = null;
		endDate = null;
		surveyAvailability = null;
	}
	
	/**
	 * Stores every argument exactly as given and does not lowercase availability as
	 * setSurveyAvailability does, which is why getSurveyAvailability lowercases again on read.
	 */
	public SurveyIntfcSurveyListMeterRecordPts(
			String surveyPlatformName, 
			String surveyId, 
			String surveyUrl, 
			String surveyName, 
			String surveyDesc, 
			Float estMinutesToComplete, 
			String surveyIcon, 
			String surveyCategory, 
			Integer awardAmount, 
			String awardCurrency, 
			Long startDate, 
			Long endDate, 
			String surveyAvailability
	) {
		this.surveyPlatformName = surveyPlatformName;
		this.surveyId = surveyId;
		this.surveyUrl = surveyUrl;
		this.surveyName = surveyName;
		this.surveyDesc = surveyDesc;
		this.estMinutesToComplete = estMinutesToComplete;
		this.surveyIcon = surveyIcon;
		this.surveyCategory = surveyCategory;
		this.awardAmount = awardAmount;
		this.awardCurrency = awardCurrency;
		this.startDate = startDate;
		this.endDate = endDate;
		this.surveyAvailability = surveyAvailability;
		
	}
	

	public String getSurveyPlatformName() {
		return surveyPlatformName;
	}


	public void setSurveyPlatformName(String surveyPlatformName) {
		this.surveyPlatformName = surveyPlatformName;
	}


	public String getSurveyId() {
		return surveyId;
	}


	public void setSurveyId(String surveyId) {
		this.surveyId = surveyId;
	}


	public String getSurveyUrl() {
		return surveyUrl;
	}


	public void setSurveyUrl(String surveyUrl) {
		this.surveyUrl = surveyUrl;
	}


	public String getSurveyName() {
		return surveyName;
	}


	public void setSurveyName(String surveyName) {
		this.surveyName = surveyName;
	}


	public String getSurveyDesc() {
		return surveyDesc;
	}


	public void setSurveyDesc(String surveyDesc) {
		this.surveyDesc = surveyDesc;
	}


	public Float getEstMinutesToComplete() {
		return estMinutesToComplete;
	}


	public void setEstMinutesToComplete(Float estMinutesToComplete) {
		this.estMinutesToComplete = estMinutesToComplete;
	}


	public String getSurveyIcon() {
		return surveyIcon;
	}


	public void setSurveyIcon(String surveyIcon) {
		this.surveyIcon = surveyIcon;
	}


	public String getSurveyCategory() {
		return surveyCategory;
	}


	public void setSurveyCategory(String surveyCategory) {
		this.surveyCategory = surveyCategory;
	}


	public Integer getAwardAmount() {
		return awardAmount;
	}


	public void setAwardAmount(Integer awardAmount) {
		this.awardAmount = awardAmount;
	}


	public String getAwardCurrency() {
		return awardCurrency;
	}


	public void setAwardCurrency(String awardCurrency) {
		this.awardCurrency = awardCurrency;
	}


	public Long getStartDate() {
		return startDate;
	}


	public void setStartDate(Long startDate) {
		this.startDate = startDate;
	}


	public Long getEndDate() {
		return endDate;
	}


	public void setEndDate(Long endDate) {
		this.endDate = endDate;
	}


	/**
	 * Lowercases on read so a mixed-case value stored through the constructor still comes back
	 * lowercase, e.g. "Open" returns "open"; null stays null. String.toLowerCase here uses the
	 * default locale.
	 */
	public String getSurveyAvailability() {
		return (surveyAvailability != null) ? surveyAvailability.toLowerCase() : null;
	}


	/**
	 * Lowercases on write; null is stored as null rather than rejected.
	 */
	public void setSurveyAvailability(String surveyAvailability) {
		this.surveyAvailability = (surveyAvailability != null) ? surveyAvailability.toLowerCase() : null;
	}

}
