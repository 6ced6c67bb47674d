/*
 * Holds a versioned list of survey meter records. The default constructor starts at version 1 with
 * an empty list, and records are appended through addSurveyListRecord. The copy constructor shares
 * the source's list rather than duplicating it.
 */
package com.torvetia.survey;

import com.torvetia.surveyIntfcSurveyList.SurveyIntfcSurveyListMeterRecordPts;

import java.util.ArrayList;
import java.util.List;

public class SurveyListMeterQueryDataPts {
    Integer version;
    List<SurveyIntfcSurveyListMeterRecordPts> surveyList;

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public List<SurveyIntfcSurveyListMeterRecordPts> getSurveyList() {
        return surveyList;
    }

    public void setSurveyList(List<SurveyIntfcSurveyListMeterRecordPts> surveyList) {
        this.surveyList = surveyList;
    }

    /**
     * Throws NullPointerException when surveyList is null, as happens after a copy from a null
     * source.
     */
    public void addSurveyListRecord(SurveyIntfcSurveyListMeterRecordPts pt) {
        surveyList.add(pt);
    }


    // default constructor
    public SurveyListMeterQueryDataPts() {
        this.version = 1;
        this.surveyList = new ArrayList<>();
    }

    /**
     * Copies the version and the list reference, so both objects share one list. A null source
     * leaves both fields null.
     */
    SurveyListMeterQueryDataPts(SurveyListMeterQueryDataPts source) {
        if (source != null) {
            this.version = source.getVersion();
            this.surveyList = source.getSurveyList();
        }
    }
}
