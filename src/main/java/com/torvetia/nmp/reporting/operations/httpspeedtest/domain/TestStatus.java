/*
 * Holds one test outcome as a result, a reason and a message, and toTestResult copies all three
 * unchanged into the payload TestResult.
 */
package com.torvetia.nmp.reporting.operations.httpspeedtest.domain;

import com.torvetia.nmp.payload.httpspeedtest.RESULT_REASON;
import com.torvetia.nmp.payload.httpspeedtest.TEST_RESULT;
import com.torvetia.nmp.payload.httpspeedtest.TestResult;

/**
 * This class encapsulates information on the test result
 *
 */

public class TestStatus {

    //Null value indicates that test has not finished
    private TEST_RESULT result = null;

    /**
     * Kept when only setStatusText is called, so a failure recorded with text alone reports
     * UNKNOWN_ERROR unless setStatus ran before.
     */
    private RESULT_REASON reason = RESULT_REASON.UNKNOWN_ERROR;

    private String message = null;

    public String getMessage(){
        return message;
    }

    public void setStatus(TEST_RESULT result, RESULT_REASON reason) {

        this.reason = reason;


        // The reason's string form becomes the message, replacing any earlier message.
        setStatusText(result, reason.toString());

    }


    public void setStatusText(TEST_RESULT result, String message) {

        this.result = result;

        setMessage(message);

    }


    public void onMessage(String message) {
    }


    public TEST_RESULT getResult() {
        return result;
    }


    public void setMessage(String message) {

        this.message = message;

    }


    //Create payload type from this object
    public TestResult toTestResult() {

        TestResult testResult = new TestResult();
        // The result is still null here if no status has been set yet.
        testResult.setResult(result);
        testResult.setReason(reason);
        testResult.setErrorMsg(message);

        return testResult;

    }

    public RESULT_REASON getReason() {
        return this.reason;
    }
}
