/*
 * Selects whether a survey list query returns available or completed surveys.
 */
package com.torvetia.survey;

public enum SurveyListRequestType {
    GET_AVAILABLE_SURVEYS,
    GET_COMPLETED_SURVEYS;

}
