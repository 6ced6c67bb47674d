package com.belremex.omp.utility;

import android.net.Uri;

import com.torvetia.surveyPanelistInfo.SurveyPanelistInfoTblPtsV2;

/**
 * Reads the query parameters of the stored referral (dynamic) link, for example
 * "https://www.app-site.example/join?o=panelbase&group=default&tid=T123". A null link, or one
 * without the parameter, gives null.
 */
public class ReferralUtils {

    private static final String PANEL_SOURCE = "o";
    private static final String GROUP_NAME = "group";
    private static final String TRANSACTION_ID = "tid";

    private ReferralUtils() {
    }

    public static String getPanelSource(String referralLink) {
        return getParameter(referralLink, PANEL_SOURCE);
    }

    public static String getGroupName(String referralLink) {
        return getParameter(referralLink, GROUP_NAME);
    }

    public static String getTransactionId(String referralLink) {
        return getParameter(referralLink, TRANSACTION_ID);
    }

    /**
     * Case is ignored, so "Panelbase" matches o=panelbase.
     */
    public static boolean isSourcedFrom(String referralLink, String source) {
        return source.equalsIgnoreCase(getPanelSource(referralLink));
    }

    /**
     * Panelbase passes the panelist's details in the link, in place of the ones the standard
     * profile form asks for: email, birthyear, gender, occupation, isp and operator.
     */
    public static void setPanelbaseInfo(String referralLink, SurveyPanelistInfoTblPtsV2 info) {
        info.setEmail(getParameter(referralLink, "email"));
        String birthYear = getParameter(referralLink, "birthyear");
        Integer year = null;
        if (birthYear != null) {
            try {
                year = Integer.valueOf(birthYear);
            } catch (NumberFormatException e) {
                // Empty or not a number: leave the birth year unset.
            }
        }
        info.setBirthYear(year);
        info.setGender(getParameter(referralLink, "gender"));
        info.setOccupation(getParameter(referralLink, "occupation"));
        info.setHomeIsp(getParameter(referralLink, "isp"));
        info.setCellularServiceProvider(getParameter(referralLink, "operator"));
    }

    private static String getParameter(String referralLink, String name) {
        if (referralLink == null) {
            return null;
        }
        return Uri.parse(referralLink).getQueryParameter(name);
    }
}
