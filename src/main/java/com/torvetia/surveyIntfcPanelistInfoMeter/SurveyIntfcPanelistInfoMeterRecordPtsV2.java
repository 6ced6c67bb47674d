/*
 * Bundles a SurveyPanelistGroupTblPts and a SurveyPanelistInfoTblPtsV2 with two availability
 * flags. With no constructor beyond the default, every field starts null.
 */
package com.torvetia.surveyIntfcPanelistInfoMeter;

import com.torvetia.surveyPanelistGroup.SurveyPanelistGroupTblPts;
import com.torvetia.surveyPanelistInfo.SurveyPanelistInfoTblPtsV2;

public class SurveyIntfcPanelistInfoMeterRecordPtsV2 {
    /**
     * Boxed Booleans stay null until set, so unboxing them before a setter runs throws
     * NullPointerException.
     */
    Boolean FFRAvailable;
    Boolean RevUAvailable;
    SurveyPanelistGroupTblPts surveyPanelistGroupTbl;
    SurveyPanelistInfoTblPtsV2 surveyPanelistInfoTblV2;

    /**
     * The accessor names leave out the V2 suffix but read and write the surveyPanelistInfoTblV2
     * field.
     */
    public SurveyPanelistInfoTblPtsV2 getSurveyPanelistInfoTbl() {
        return surveyPanelistInfoTblV2;
    }

    public void setSurveyPanelistInfoTbl(SurveyPanelistInfoTblPtsV2 surveyPanelistInfoTblV2) {
        this.surveyPanelistInfoTblV2 = surveyPanelistInfoTblV2;
    }

    public SurveyPanelistGroupTblPts getSurveyPanelistGroupTbl() {
        return surveyPanelistGroupTbl;
    }

    public void setSurveyPanelistGroupTbl(SurveyPanelistGroupTblPts surveyPanelistGroupTbl) {
        this.surveyPanelistGroupTbl = surveyPanelistGroupTbl;
    }

    public Boolean getFFRAvailable() {
        return FFRAvailable;
    }

    public void setFFRAvailable(Boolean FFRAvailable) {
        this.FFRAvailable = FFRAvailable;
    }

    public Boolean getRevUAvailable() {
        return RevUAvailable;
    }

    public void setRevUAvailable(Boolean revUAvailable) {
        RevUAvailable = revUAvailable;
    }
}
