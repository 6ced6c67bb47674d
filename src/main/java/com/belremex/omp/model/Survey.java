/*
 * Describes one survey entry for display: identifier, name, description, link, icon, amount,
 * category, currency, duration and a button color resource. Unlike the gateway models it carries
 * no operation status. All text fields start null; the button color starts at the purple_700 color
 * resource.
 */
package com.belremex.omp.model;

import com.belremex.omp.R;

public class Survey {
    private String surveyDuration = null;
    /**
     * Holds a color resource id, not a resolved color value, so it must be resolved through a
     * Context before drawing.
     */
    private int surveyButtonColor = R.color.purple_700;
    private String mSurveyID = null;
    private String mSurveyName = null;
    private String mSurveyDescription = null;
    private String mSurveyURL = null;
    private String mSurveyIcon = null;
    private String mSurveyAmt = null;
    private String mSurveyCategory = null;
    private String mSurveyCurrencyType = null;
    private String mSurveyStartDate = null;
    private String mSurveyEndDate = null;

    //getters
    public String getSurveyDescription(){ return mSurveyDescription;}
    public String getSurveyDuration() {
        // Wraps the stored minutes for display, so a stored "15" becomes "(15 Min.)"; the raw
        // value has no getter.
        return "(" + surveyDuration + " Min.)";
    }
    public int getSurveyColor(){ return surveyButtonColor; }
    public  String getSurveyID(){ return mSurveyID; }
    public String getSurveyName() { return mSurveyName; }
    public String getSurveyURL() { return mSurveyURL; }
    public String getSurveyIcon(){ return mSurveyIcon; }
    /**
     * Price accessors read and write the mSurveyAmt field.
     */
    public String getSurveyPrice(){ return mSurveyAmt; }
    public String getSurveyCategory(){ return mSurveyCategory; }
    public  String getSurveyCurrencyType(){ return mSurveyCurrencyType; }

    //setters
    public void setSurveyDescription(String survey_description) {  mSurveyDescription = survey_description; }
    public void setSurveyDuration(String surveyDuration) {
        this.surveyDuration = surveyDuration;
    }
    /**
     * Expects a color resource id, matching the default.
     */
    public void setSurveyButtonColor(int buttonColor) {
        this.surveyButtonColor = buttonColor;
    }
    public void setSurveyID(String surveyID){ mSurveyID = surveyID; }
    public void setSurveyName(String surveyName){ mSurveyName = surveyName; }
    public void setSurveyURL(String surveyURL){ mSurveyURL = surveyURL; }
    public void setSurveyIcon(String surveyIcon){ mSurveyIcon = surveyIcon; }
    public void setSurveyPrice(String surveyPrice){ mSurveyAmt = surveyPrice;}
    public void setSurveyCategory(String surveyCategory){ mSurveyCategory = surveyCategory; }
    public void setSurveyCurrencyType(String surveyCurrencyType){ mSurveyCurrencyType = surveyCurrencyType; }
}
