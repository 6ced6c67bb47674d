/*
 * Holds one panelist's participation in a program, described by a program type and a program name.
 * Every path that writes programType lowercases it, so code that compares or looks up types can
 * rely on lowercase text. The name and panelist id are stored exactly as given.
 */
package com.torvetia.surveyPanelistsProgramsParticipation;

public class SurveyPanelistsProgramsParticipationTbl {
    private String programType;
    private String programName;
    private String panelistId;

    /**
     * Lowercases o's type again, although every writer already stored it in lowercase, and copies
     * the other two references. A null o throws NullPointerException.
     */
    public SurveyPanelistsProgramsParticipationTbl(SurveyPanelistsProgramsParticipationTbl o) {
        this.programType = o.programType != null ? o.programType.toLowerCase() : null;
        this.programName = o.programName;
        this.panelistId = o.panelistId;
    }

    public SurveyPanelistsProgramsParticipationTbl() {
        this.programType = null;
        this.programName = null;
        this.panelistId = null;
    }

    /**
     * The parameter order is name, type, panelist, which differs from the field order. Swapping
     * the first two arguments would store the name, lowercased, as the type.
     */
    public SurveyPanelistsProgramsParticipationTbl(String programName, String programType, String panelistId) {
        this.programType = programType != null ? programType.toLowerCase() : null;
        this.programName = programName;
        this.panelistId = panelistId;
    }

    @Override
    public String toString() {
        return ", programType = " + (programType == null ? "null" : programType) +
                ", programName = " + (programName == null ? "null" : programName) +
                ", panelistId = " + (panelistId == null ? "null" : panelistId);
    }

    // Getters and Setters
    public String getProgramType() {
        return programType != null ? programType.toLowerCase() : null;
    }

    public void setProgramType(String programType) {
        this.programType = programType != null ? programType.toLowerCase() : null;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getPanelistId() {
        return panelistId;
    }

    public void setPanelistId(String panelistId) {
        this.panelistId = panelistId;
    }
}
