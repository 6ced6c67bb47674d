/*
 * Carries the meter version for a gift-card query as a primitive int.
 */
package com.torvetia.survey;

public class SurveyOfferedGiftcardsQueryRequest {
  int meterVersion;

	public SurveyOfferedGiftcardsQueryRequest(int meterVersion) {
		this.meterVersion=meterVersion;
	}

	public Integer getMeterVersion() {
		return meterVersion;
	}

	/**
	 * The Integer is unboxed into the int field, so passing null throws NullPointerException.
	 */
	public void setMeterVersion(Integer meterVersion) {
		this.meterVersion = meterVersion;
	}
}
