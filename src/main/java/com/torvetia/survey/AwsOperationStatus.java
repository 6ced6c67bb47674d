/*
 * Base type for an operation result that holds a mutable status text, while subclasses supply the
 * code text and the success test. toString joins the two as "CODE: text". wasServerReached returns
 * true unless a subclass overrides it.
 */
package com.torvetia.survey;

public abstract class AwsOperationStatus {

    String responseStatusText;

    abstract public String getResponseStatusCodeText();

    public AwsOperationStatus(String responseStatusText) {
        this.responseStatusText = responseStatusText;
    }

    public String getResponseStatusText() {
        return responseStatusText;
    }

    public void setResponseStatusText(String responseStatusText) {
        this.responseStatusText = responseStatusText;
    }

    abstract public boolean isSuccess();

    public boolean wasServerReached() { return true; }

    @Override
    public String toString() {
        return String.format("%s: %s", getResponseStatusCodeText(), getResponseStatusText());
    }
}
