/*
 * Carries the meter version, verification code and recipient email address for a send-email
 * request, built with either just the version or all three values.
 */
package com.torvetia.survey;

public class SurveySendEmailRequest {
    Integer meterVersion;
    String verificationCode;
    String toEmailAddr;

    /**
     * Leaves verificationCode and toEmailAddr null until their setters run.
     */
    public SurveySendEmailRequest(Integer meterVersion){
        this.meterVersion = meterVersion;
    }

    public Integer getMeterVersion() {
        return meterVersion;
    }

    public void setMeterVersion(Integer meterVersion) {
        this.meterVersion = meterVersion;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getToEmailAddr() {
        return toEmailAddr;
    }

    public void setToEmailAddr(String toEmailAddr) {
        this.toEmailAddr = toEmailAddr;
    }

    /**
     * Sets all three fields at once, storing nulls as given.
     */
    public SurveySendEmailRequest(Integer meterVersion, String verificationCode, String toEmailAddr){
        this.meterVersion = meterVersion;
        this.verificationCode = verificationCode;
        this.toEmailAddr = toEmailAddr;
    }
}
