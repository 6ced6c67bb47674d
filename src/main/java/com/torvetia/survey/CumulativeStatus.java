/*
 * A status whose code is a SurveyHandlerStatus value. It counts as a success only when the code is
 * the success constant.
 */
package com.torvetia.survey;

public class CumulativeStatus extends AwsOperationStatus {

    SurveyHandlerStatus responseStatusCode;

    public SurveyHandlerStatus getResponseStatusCode() {
        return responseStatusCode;
    }

    public void setResponseStatusCode(SurveyHandlerStatus responseStatusCode) {
        this.responseStatusCode = responseStatusCode;
    }

    /**
     * Defaults to success with empty text.
     */
    public CumulativeStatus() {
        super("");
        responseStatusCode = SurveyHandlerStatus.SURVEY_HANDLER_STATUS_SUCCESS;
    }

    public CumulativeStatus(SurveyHandlerStatus responseStatusCode, String responseStatusText) {
        super(responseStatusText);
        this.responseStatusCode = responseStatusCode;
    }

    /**
     * Copies both the code and the text, so setter calls on the copy leave the source unchanged.
     */
    public CumulativeStatus(CumulativeStatus cumulativeStatus) {
        super(cumulativeStatus.responseStatusText);
        this.responseStatusCode = cumulativeStatus.responseStatusCode;
    }

    @Override
    public String getResponseStatusCodeText() {
        // Uses the enum constant's name and throws NullPointerException if the code was set to
        // null.
        return responseStatusCode.name();
    }

    @Override
    public boolean isSuccess() {
        return responseStatusCode == SurveyHandlerStatus.SURVEY_HANDLER_STATUS_SUCCESS;
    }
}
