/*
 * Status for a request that failed on the device: isSuccess() always returns false, and the status
 * text is the stored DeviceSideFailures constant's name.
 */
package com.belremex.omp.aws;

import com.torvetia.survey.AwsOperationStatus;

public class DeviceSideFailure extends AwsOperationStatus
{
    DeviceSideFailures failure;
    public DeviceSideFailure(DeviceSideFailures failure, String msg)
    {
        super(msg);
        this.failure=failure;
    }
    @Override
    public boolean wasServerReached() {
        // Starts true, so only the three listed failures report the server as unreached; a null
        // failure makes this switch throw NullPointerException.
        boolean reached=true;
        switch (this.failure)
        {
            case FAILED_TO_GET_JWT_TOKEN:
            case COGNITO_SIGN_IN_FAILED:
            case EXCEPTION_DURING_REQUEST:
                reached=false;
                break;
        }
        return reached;
    }

    @Override
    public boolean isSuccess() {
        return false;
    }

    @Override
    public String getResponseStatusCodeText() {
        return failure.name();
    }
}
