/*
 * Holds the settings of one panelist group as a mutable bean: an identifier, a reward currency, a
 * daily meter rate, a minimum pay amount, two initial reward amounts, a pay-survey flag and a
 * points-to-currency ratio. Unlike the gift-card record, it has no all-arguments constructor.
 * Callers therefore either start from the empty constructor and use setters, or copy an existing
 * instance. A public constant, also returned by a static getter, supplies the group name
 * "default".
 */
package com.torvetia.surveyPanelistGroup;

public class SurveyPanelistGroupTblPts {
	
	/**
	 * Public so callers can name the default group without an instance;
	 * getDefaultPanelistGroupname returns this same value.
	 */
	public static final String DEFAULT_PANELIST_GROUPNAME = "default";
	
	private String panelistGroupId;
	private String rewardCurrencyType;
	private Integer dailyMeterRate;
	private Integer minPayAmount;
	private Integer initialReward1Amount;
	private Integer initialReward2Amount;
	/**
	 * A Boolean rather than a boolean, so it has three states: true, false and unset (null).
	 * Unboxing a null value into a boolean throws NullPointerException.
	 */
	private Boolean paySurvey;
	private Integer pointsToCurrencyRatio;

	
	/**
	 * Copies field by field. Every field is an immutable String, Integer or Boolean, so the copy
	 * and pts can afterwards be changed independently. Passing null throws NullPointerException.
	 */
	public SurveyPanelistGroupTblPts(SurveyPanelistGroupTblPts pts) {
		this.panelistGroupId = pts.panelistGroupId;
		this.rewardCurrencyType = pts.rewardCurrencyType;
		this.dailyMeterRate = pts.dailyMeterRate;
		this.minPayAmount = pts.minPayAmount;
		this.initialReward1Amount = pts.initialReward1Amount;
		this.initialReward2Amount = pts.initialReward2Amount;
		this.paySurvey = pts.paySurvey;
		this.pointsToCurrencyRatio = pts.pointsToCurrencyRatio;
	}
	
	public SurveyPanelistGroupTblPts() {
		this.panelistGroupId = null;
		this.rewardCurrencyType = null;
		this.dailyMeterRate = null;
		this.minPayAmount = null;
		this.initialReward1Amount = null;
		this.initialReward2Amount = null;
		this.paySurvey = null;
		this.pointsToCurrencyRatio = null;
	}

	/**
	 * The label reads SurveyPanelistGroupTbl, not the class name. Each value is quoted and
	 * comma-terminated, so a fresh instance renders as SurveyPanelistGroupTbl
	 * {panelistGroupId="null",...,pointsToCurrencyRatio="null",}.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(1000);
		builder.append("SurveyPanelistGroupTbl {");
		builder.append("panelistGroupId=").append("\"").append(panelistGroupId).append("\",");
		builder.append("rewardCurrencyType=").append("\"").append(rewardCurrencyType).append("\",");
		builder.append("dailyMeterRate=").append("\"").append(dailyMeterRate).append("\",");
		builder.append("minPayAmount=").append("\"").append(minPayAmount).append("\",");
		builder.append("initialReward1Amount=").append("\"").append(initialReward1Amount).append("\",");
		builder.append("initialReward2Amount=").append("\"").append(initialReward2Amount).append("\",");
		builder.append("paySurvey=").append("\"").append(paySurvey).append("\",");
		builder.append("pointsToCurrencyRatio=").append("\"").append(pointsToCurrencyRatio).append("\",");
		builder.append("}");
		return builder.toString();
	}

	public String getRewardCurrencyType() {
		return rewardCurrencyType;
	}

	public void setRewardCurrencyType(String rewardCurrencyType) {
		this.rewardCurrencyType = rewardCurrencyType;
	}

	public Integer getDailyMeterRate() {
		return dailyMeterRate;
	}

	public void setDailyMeterRate(Integer dailyMeterRate) {
		this.dailyMeterRate = dailyMeterRate;
	}

	public Integer getMinPayAmount() {
		return minPayAmount;
	}

	public void setMinPayAmount(Integer minPayAmount) {
		this.minPayAmount = minPayAmount;
	}

	public String getPanelistGroupId() {
		return panelistGroupId;
	}

	public void setPanelistGroupId(String panelistGroupId) {
		this.panelistGroupId = panelistGroupId;
	}

	public Integer getInitialReward1Amount() {
		return initialReward1Amount;
	}

	public void setInitialReward1Amount(Integer initialReward1Amount) {
		this.initialReward1Amount = initialReward1Amount;
	}

	public Integer getInitialReward2Amount() {
		return initialReward2Amount;
	}

	public void setInitialReward2Amount(Integer initialReward2Amount) {
		this.initialReward2Amount = initialReward2Amount;
	}

	public Boolean getPaySurvey() {
		return paySurvey;
	}

	public void setPaySurvey(Boolean paySurvey) {
		this.paySurvey = paySurvey;
	}

	public Integer getPointsToCurrencyRatio() {
		return pointsToCurrencyRatio;
	}

	public void setPointsToCurrencyRatio(Integer pointsToCurrencyRatio) {
		this.pointsToCurrencyRatio = pointsToCurrencyRatio;
	}
	
	/**
	 * Static accessor for the constant, usable without an instance.
	 */
	public static String getDefaultPanelistGroupname() {
		return DEFAULT_PANELIST_GROUPNAME;
	}

}
