package com.torvetia.nmp.reporting.operations.httpspeedtest.common;

/**
 * Names and log labels shared by the speed-test classes.
 */
public class ApplicationConstants {

    public enum TEST_TYPE {
        HTTP_DL_TEST
    }

    //Kind of data a BaseData carries
    public enum ObjectType {
        NETWORK_CHANGE
    }

    public static final String connectionRequestTimeLabel = "Connection request time : ";
    public static final String openInputStreamLabel = "Input stream opened time : ";
    public static final String openOutputStreamLabel = "Output stream opened time : ";
    public static final String firstByteTimeLabel = "First byte time : ";
    public static final String responseCodeRequestTimeLabel = "Response code request time : ";
    public static final String responseCodeTimeLabel = "Response code time : ";
    public static final String connectionClosedTimeLabel = "Connection closed time : ";
}
