package com.belremex.omp.common;

import com.belremex.omp.utility.HashingUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.Locale;

/**
 * Preference keys of the "ompPref" file, the panelist id and the app's number and date formats.
 */
public class ApplicationConstants {

    public static final String IS_FIRST_LAUNCH = "IS_FIRST_LAUNCH";
    public static final String FIRST_LAUNCH_TIME = "FIRST_LAUNCH_TIME";
    public static final String IS_ONBOARDING_COMPLETE = "IS_ONBOARDING_COMPLETE";
    public static final String IS_NEW_USER = "IS_NEW_USER";
    public static final String IS_FFR_FIRST_LAUNCH = "IS_FFR_FIRST_LAUNCH";
    public static final String FIRST_OPEN_DATA_SUBMITTED = "FIRST_OPEN_DATA_SUBMITTED";

    /**
     * After a return from a survey the shortened list is shown for this long before the list is
     * fetched again.
     */
    private static final Duration SURVEY_LIST_REFRESH_INTERVAL = Duration.ofMinutes(5);
    private static Instant surveyListCalledAt = null;

    public enum Response {
        SUCCESS
    }

    private ApplicationConstants() {
    }

    /**
     * The panelist id is derived from the stored email, so onboarding again with the same email on
     * any device gives the same panelist. It is empty until an email is stored.
     */
    public static String getPanelID() {
        String email = AppSharedPreference.getInstance().getData("email", "");
        if (email == null || email.trim().isEmpty()) {
            return "";
        }
        return HashingUtils.generateId(email.trim().toLowerCase(Locale.ROOT), "GWSPanel");
    }

    /**
     * Two decimals, no grouping and a '.' separator in every locale, so the text parses back with
     * Float.parseFloat. For example 25.5f gives "25.50".
     */
    public static String getCurrencyDecimalFormat(float amount) {
        return new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(amount);
    }

    public static String getCurrSymbol(String currType) {
        return "USD".equalsIgnoreCase(currType) ? "$" : "\u00a3";
    }

    /**
     * Grouped whole number, for example 12500 gives "12,500".
     */
    public static String getAccountingFormat(int points) {
        return new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US)).format(points);
    }

    public static String getUKDate(Long epochMs) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.UK).format(new Date(epochMs));
    }

    public static String getUSDate(Long epochMs) {
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date(epochMs));
    }

    /**
     * "yyyy/MM/dd", the pattern SurveyHistory parses and the order the history list sorts by.
     */
    public static String getSurveyCompletedDate(Long epochMs) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date(epochMs));
    }

    public static Long getRedeemTransactionTime(Long epochMs) {
        return epochMs;
    }

    /**
     * The backend sends an ISO-8601 time ("2025-03-31T23:59:59Z"); it is shown as a UK or US date
     * by the stored country. Any other text is shown as sent.
     */
    public static String getRedeemUrlExpireTime(String expireTime) {
        if (expireTime == null) {
            return null;
        }
        try {
            long epochMs = OffsetDateTime.parse(expireTime).toInstant().toEpochMilli();
            String countryCode = AppSharedPreference.getInstance().getData("COUNTRY_CODE", null);
            return "US".equalsIgnoreCase(countryCode) ? getUSDate(epochMs) : getUKDate(epochMs);
        } catch (DateTimeParseException e) {
            return expireTime;
        }
    }

    public static synchronized boolean canCallSurveyList(Instant now) {
        return surveyListCalledAt == null || !now.isBefore(surveyListCalledAt.plus(SURVEY_LIST_REFRESH_INTERVAL));
    }

    public static synchronized void setCalledSurveyList(Instant calledAt) {
        surveyListCalledAt = calledAt;
    }
}
