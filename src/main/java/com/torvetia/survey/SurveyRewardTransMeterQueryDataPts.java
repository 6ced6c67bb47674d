/*
 * Holds a version and a list of reward transaction rows. The public constructor starts at version
 * 1 with an empty ArrayList for addRewardRecord to fill.
 */
package com.torvetia.survey;

import com.torvetia.surveyRewardsTranactions.SurveyRewardsTranactionsTblPts;

import java.util.ArrayList;
import java.util.List;

public class SurveyRewardTransMeterQueryDataPts {
	Integer version;

	List<SurveyRewardsTranactionsTblPts> rewardTransList;

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public List<SurveyRewardsTranactionsTblPts> getRewardTransList() {
		return rewardTransList;
	}

	public void setRewardTransList(List<SurveyRewardsTranactionsTblPts> rewardTransList) {
		this.rewardTransList = rewardTransList;
	}
	/**
	 * Appends through the getter, so it throws if the list was set to null or to an unmodifiable
	 * list.
	 */
	public void addRewardRecord(SurveyRewardsTranactionsTblPts pts) {
		this.getRewardTransList().add(pts);
	}
	public SurveyRewardTransMeterQueryDataPts() {
		this.version = 1;
		this.rewardTransList=new ArrayList<SurveyRewardsTranactionsTblPts>();
	}

	/**
	 * Copies the version and shares the list instance with source. A null source throws
	 * NullPointerException.
	 */
	SurveyRewardTransMeterQueryDataPts(SurveyRewardTransMeterQueryDataPts source) {
		this.version = source.getVersion();
		this.rewardTransList=source.getRewardTransList();
	}
}
