/*
 * Holds a version and a list of gift-card table rows. The public constructor starts at version 1
 * with an empty ArrayList, and addGiftcardRecord appends to whatever list is currently set.
 */
package com.torvetia.survey;

import com.torvetia.surveyOfferedGiftCards.SurveyOfferedGiftCardsTblPts;

import java.util.ArrayList;
import java.util.List;

public class SurveyOfferedGiftcardsMeterQueryDataPts {
	Integer version;

	List<SurveyOfferedGiftCardsTblPts> giftcardList;

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	public List<SurveyOfferedGiftCardsTblPts> getGiftcardList() {
		return giftcardList;
	}

	public void setGiftcardList(List<SurveyOfferedGiftCardsTblPts> giftcardList) {
		this.giftcardList = giftcardList;
	}

	/**
	 * Appends through the getter, so it throws if setGiftcardList was given null or an
	 * unmodifiable list.
	 */
	public void addGiftcardRecord(SurveyOfferedGiftCardsTblPts pts) {
		this.getGiftcardList().add(pts);
	}

	public SurveyOfferedGiftcardsMeterQueryDataPts() {
		this.version = 1;
		this.giftcardList=new ArrayList<SurveyOfferedGiftCardsTblPts>();
	}

	/**
	 * Used by the gift-card response wrapper. The new object holds the same list instance as
	 * source, so a record added through either object shows up in both, and a null source throws
	 * NullPointerException.
	 */
	SurveyOfferedGiftcardsMeterQueryDataPts(SurveyOfferedGiftcardsMeterQueryDataPts source) {
		this.version = source.getVersion();
		this.giftcardList=source.getGiftcardList();
	}
}
