/*
 * Holds one history entry returned with an operation status: a date string, description, price
 * text and reward reason. The display date is derived on each call from the raw date through
 * convertStringToData, which picks an output pattern from OmpUtils.getCountryCode.
 */
package com.belremex.omp.model;

import com.belremex.omp.utility.OmpUtils;
import com.torvetia.survey.AwsOperationStatus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public class SurveyHistory extends GatewayModel {
    private String surveyHistoryDate;
    private String surveyHistoryFormatDate;
    private String surveyHistoryDescription;
    private String surveyHistoryPrice;
    private String rewardReason;

    public SurveyHistory(AwsOperationStatus status) {
        super(status);
    }

    public String getSurveyHistoryDate() {
        return surveyHistoryDate;
    }

    public void setSurveyHistoryDate(String surveyHistoryDate) {
        this.surveyHistoryDate = surveyHistoryDate;
    }

    public String getSurveyHistoryFormatDate() {
        // Computed fresh each time from surveyHistoryDate, so it tracks later changes to the raw
        // date.
        return convertStringToData(surveyHistoryDate);
    }

    public void setSurveyHistoryFormatDate(String surveyHistoryFormatDate) {
        this.surveyHistoryFormatDate = surveyHistoryFormatDate;
    }

    public String getSurveyHistoryDescription() {
        return surveyHistoryDescription;
    }

    public void setSurveyHistoryDescription(String surveyHistoryDescription) {
        this.surveyHistoryDescription = surveyHistoryDescription;
    }

    public String getSurveyHistoryPrice() {
        return surveyHistoryPrice;
    }

    public void setSurveyHistoryPrice(String surveyHistoryPrice) {
        this.surveyHistoryPrice = surveyHistoryPrice;
    }

    public void setRewardReason(String rewardReason) {
        this.rewardReason = rewardReason;
    }

    public String getRewardReason() {
        return rewardReason;
    }

    /**
     * Parses the input as yyyy/MM/dd, then formats it as dd/MM/yyyy when the country code is GB or
     * MM/dd/yyyy when it is US, ignoring case; so Y/M/D becomes D/M/Y for GB and M/D/Y for US. It
     * returns null when parsing fails, when the country code is null, or for any other country.
     */
    public static String convertStringToData(String dateToConvert) {
        String formattedDate = null;
        String requestDate = dateToConvert;
        SimpleDateFormat defaultDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date dateDate = null;
        try {
            dateDate = defaultDateFormat.parse(requestDate);
        } catch (ParseException pEx) {
            // A parse failure is logged rather than thrown, leaving dateDate null so the method
            // returns null.
            Timber.e(pEx, "Failed to convert %s to a date", dateToConvert);
        }
        String countryCode = OmpUtils.getCountryCode();
        if (dateDate != null) {
            if (countryCode != null && countryCode.equalsIgnoreCase("GB")) {
                formattedDate = new SimpleDateFormat("dd/MM/yyyy").format(dateDate);
            }
            if (countryCode != null && countryCode.equalsIgnoreCase("US")) {
                formattedDate = new SimpleDateFormat("MM/dd/yyyy").format(dateDate);
            }
        }
        return formattedDate;
    }
}
